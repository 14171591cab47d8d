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

import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.j;
import com.google.android.gms.ads.p;
import com.google.android.gms.ads.q;
import com.briribex_keyboard.R;

public class AdPreference extends Preference {
    public j nativeAd;
    FrameLayout adPlaceholder;

    public AdPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdPreference(Context context) {
        super(context, null);
    }

    public void populateAdView(j nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.e());


        if (nativeAd.c() == null) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.c());
        }

        if (nativeAd.d() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.d());
        }

        if (nativeAd.f() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.f().a());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.h() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.h());
        }

        if (nativeAd.j() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.j());
        }

        if (nativeAd.i() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        }

        if (nativeAd.b() != null) {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
        }
        adView.getAdvertiserView().setVisibility(View.GONE);

        adView.setNativeAd(nativeAd);

        p vc = nativeAd.k();
        if (vc.a()) {
            vc.a(new p.a_2() {
                @Override
                public void a() {
                    super.a();
                }
            });
        }
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        super.onCreateView(parent);
        LayoutInflater inflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.ad_layout, null, true);
        c_2.a_2 builder = new c_2.a_2(getContext(), getContext().getResources().getString(R.string.native_advance));
        adPlaceholder = view.findViewById(R.id.fl_adplaceholder);
        builder.a(new j.a_2() {
            @Override
            public void a(j nativeAd) {
                // Release the previously shown ad before replacing it
                if (AdPreference.this.nativeAd != null) {
                    AdPreference.this.nativeAd.a();
                }
                AdPreference.this.nativeAd = nativeAd;
                FrameLayout frameLayout =
                        view.findViewById(R.id.fl_adplaceholder);
                UnifiedNativeAdView adView =
                        (UnifiedNativeAdView)LayoutInflater.from(getContext())
                                .inflate(R.layout.ad_unified, null);
                populateAdView(nativeAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });


        com.google.android.gms.ads.formats.c_2.a_2 adOptionsBuilder = new com.google.android.gms.ads.formats.c_2.a_2();

        q.a_2 objAdVideoOptions = new q.a_2();
        objAdVideoOptions.a(true);

        adOptionsBuilder.a(objAdVideoOptions.a());
        builder.a(adOptionsBuilder.a());

        com.google.android.gms.ads.b_2 adListener = new b_2() {
            @Override
            public void a(int i) {
                adPlaceholder.setVisibility(View.GONE);
            }
            @Override
            public void d() {
                super.d();
                adPlaceholder.setVisibility(View.VISIBLE);
            }
        };
        builder.a(adListener);
        builder.a().a(new d_2.a_2().a());
        return view;
    }
}
