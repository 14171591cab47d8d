/*
 * Starts Google Mobile Ads loads for native and interstitial ads and hands the results back
 * through the caller's listeners. Native ads go through an AdLoader built with fixed media options
 * and the caller's AdChoices placement. Each loaded ad reaches the UnifiedNativeAd listener, and
 * load events reach the optional AdListener. The interstitial is returned as soon as its load has
 * started, so it may not be ready yet.
 */
package app.ads.admob.manager;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class AdManager {

    private AdManager() {
    }

    public static void loadNativeAd(Context mContext, int noOfAds, String adID, int adChoicePlacement, UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adsListener) {
        // Passes no AdListener, so a failed load is not reported to the caller.
        loadNativeAd(mContext, noOfAds, adID, adChoicePlacement, adsListener, null);
    }

    public static void loadNativeAd(Context mContext, int noOfAds, String adID, int adChoicePlacement, UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adsListener, AdListener adListener) {
        AdLoader.Builder builder = new AdLoader.Builder(mContext, adID);

        builder.forUnifiedNativeAd(adsListener);
        NativeAdOptions adOption = new NativeAdOptions.Builder().setMediaAspectRatio(2).setAdChoicesPlacement(adChoicePlacement).build();
        builder.withNativeAdOptions(adOption);
        if (adListener != null) {
            builder.withAdListener(adListener);
        }
        AdLoader adLoader = builder.build();
        AdRequest request = new AdRequest.Builder().build();
        adLoader.loadAds(request, noOfAds);
    }

    public static InterstitialAd loadInterstitialAd(Context context, String adUnitId) {
        InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        return interstitialAd;
    }
}
