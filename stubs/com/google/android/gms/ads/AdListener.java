// Stand-in for the Google Mobile Ads SDK (not served by any registry): serves no ads.
package com.google.android.gms.ads;

/** Receives the answers to an ad load; the stand-in only ever answers onAdFailedToLoad(no fill). */
public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }
}
