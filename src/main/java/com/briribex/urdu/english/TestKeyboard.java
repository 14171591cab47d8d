/*
 * Screen using the activity_test layout. On creation it requests one native ad. When the ad
 * arrives, the layout's ad views are filled with its headline and media, plus the body, icon and
 * call to action when present; views whose asset is missing are hidden.
 */
package com.briribex.urdu.english;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.briribex_keyboard.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TestKeyboard extends AppCompatActivity {
    /**
     * Each of the six views is looked up by id in activity_test, so the layout must contain them
     * all. setNativeAd is called only after the media and call-to-action views are registered, and
     * the container is made visible at the end.
     */
    private void populateNativeAdView(UnifiedNativeAd nativeAdd) {
        UnifiedNativeAdView adView = this.findViewById(R.id.nativeAdview);
        TextView headline = this.findViewById(R.id.tvAdTitle);
        CircleImageView icon = this.findViewById(R.id.ivAdIcon);
        final TextView body = this.findViewById(R.id.tvAdBody);
        Button callAction = this.findViewById(R.id.ad_call_to_action);
        MediaView mediaView = this.findViewById(R.id.ad_media);
        headline.setText(nativeAdd.getHeadline());
        adView.setMediaView(mediaView);
        mediaView.setOnHierarchyChangeListener(
                new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        // The media view adds an ImageView for image creatives; center-crop makes
                        // the image fill the frame.
                        if (child instanceof ImageView) {
                            ImageView imageView = (ImageView) child;
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                    }
                });

        // A null body, icon or call to action hides that view rather than showing empty content.
        if (nativeAdd.getBody() != null) {
            body.setText(nativeAdd.getBody());
        } else {
            body.setVisibility(View.GONE);
        }

        if (nativeAdd.getIcon() == null) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setVisibility(View.VISIBLE);
            icon.setImageDrawable(nativeAdd.getIcon().getDrawable());
        }

        if (nativeAdd.getCallToAction() == null) {
            callAction.setVisibility(View.GONE);
        } else {
            callAction.setVisibility(View.VISIBLE);
            callAction.setText(nativeAdd.getCallToAction());
            adView.setCallToActionView(callAction);
        }

        adView.setNativeAd(nativeAdd);
        adView.setVisibility(View.VISIBLE);
    }

    /**
     * Builds an AdLoader for adID that passes each unified native ad to adsListener, with the
     * given aspect ratio and AdChoices placement, then requests noOfAds ads.
     */
    public void loadNativeAd(Context mContext, int noOfAds, String adID, int adChoicePlacement, UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adsListener){
        AdLoader.Builder builder = new AdLoader.Builder(mContext, adID);

        builder.forUnifiedNativeAd(adsListener);
        com.google.android.gms.ads.formats.NativeAdOptions adOption = new com.google.android.gms.ads.formats.NativeAdOptions.Builder().setMediaAspectRatio(2).setAdChoicesPlacement(adChoicePlacement).build();
        builder.withNativeAdOptions(adOption);
        AdLoader adLoader = builder.build();
        com.google.android.gms.ads.AdRequest request = new com.google.android.gms.ads.AdRequest.Builder().build();
        adLoader.loadAds(request, noOfAds);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        // Asks for 1 ad with placement 0. The listener fills the views only when an ad is actually
        // delivered.
        loadNativeAd(this,1,getString(R.string.native_advance), 0, new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener () {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAdd) {
                populateNativeAdView(nativeAdd);
            }
        });

    }
}
