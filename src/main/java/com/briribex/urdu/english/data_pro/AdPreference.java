/*
 * Settings preference that shows a native ad. onCreateView inflates ad_layout and requests an ad
 * with the unit id taken from a string resource. When an ad arrives, the previous ad is destroyed
 * and the new one is stored. A fresh UnifiedNativeAdView is then filled by populateAdView and
 * swapped into the placeholder frame. A separate listener hides the placeholder when loading fails
 * and shows it when an ad loads. Each call to onCreateView starts a new request.
 */
package com.briribex.urdu.english.data_pro;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.briribex_keyboard.R;

public class AdPreference extends Preference {
    /**
     * Holds the ad currently on screen so it can be destroyed when the next one replaces it.
     */
    public UnifiedNativeAd nativeAd;
    /**
     * Assigned in every onCreateView; the listener callbacks read this field, so they always act
     * on the most recently created view.
     */
    FrameLayout adPlaceholder;

    public AdPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds the preference with no XML attributes.
     */
    public AdPreference(Context context) {
        super(context, null);
    }

    /**
     * Registers each asset view by id first, then fills or hides it; setNativeAd comes last so the
     * ad is bound to views that are already populated.
     */
    public void populateAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());


        // A missing body uses GONE, which collapses its space, while a missing call to action and
        // a missing price below use INVISIBLE, which keeps their space in the layout.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // The drawable is set before the icon is made visible, so it never shows empty.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        // The star rating is only hidden when absent; it is never filled or made visible here, so
        // otherwise it keeps its layout visibility.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        }

        if (nativeAd.getAdvertiser() != null) {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        }
        // The advertiser text is set when one is present, but the view is set to GONE in every
        // case.
        adView.getAdvertiserView().setVisibility(View.GONE);

        adView.setNativeAd(nativeAd);

        VideoController vc = nativeAd.getVideoController();
        // Video callbacks are attached only when the ad carries video; the end callback just
        // defers to the default behaviour.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        // The default view built by super is discarded; the inflated ad_layout is returned
        // instead.
        super.onCreateView(parent);
        LayoutInflater inflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.ad_layout, null, true);
        // The loader is configured step by step and only sends its request at the end of this
        // method.
        AdLoader.Builder builder = new AdLoader.Builder(getContext(), getContext().getResources().getString(R.string.native_advance));
        adPlaceholder = view.findViewById(R.id.fl_adplaceholder);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                // Release the previously shown ad before replacing it
                if (AdPreference.this.nativeAd != null) {
                    AdPreference.this.nativeAd.destroy();
                }
                AdPreference.this.nativeAd = nativeAd;
                // Looks the frame up again from this call's view, so a load always lands in the
                // view that issued the request, even if adPlaceholder now points at a newer one.
                FrameLayout frameLayout =
                        view.findViewById(R.id.fl_adplaceholder);
                UnifiedNativeAdView adView =
                        (UnifiedNativeAdView)LayoutInflater.from(getContext())
                                .inflate(R.layout.ad_unified, null);
                populateAdView(nativeAd, adView);
                // Clearing the frame first keeps exactly one ad view inside it after each load.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });


        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();

        VideoOptions.Builder objAdVideoOptions = new VideoOptions.Builder();
        // Video ads start muted.
        objAdVideoOptions.setStartMuted(true);

        adOptionsBuilder.setVideoOptions(objAdVideoOptions.build());
        builder.withNativeAdOptions(adOptionsBuilder.build());

        com.google.android.gms.ads.AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                // On any load error the whole placeholder is hidden; it is shown again only if a
                // later request loads.
                adPlaceholder.setVisibility(View.GONE);
            }
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adPlaceholder.setVisibility(View.VISIBLE);
            }
        };
        builder.withAdListener(adListener);
        // Sends the request; the results arrive through the listeners registered above.
        builder.build().loadAd(new AdRequest.Builder().build());
        return view;
    }
}
