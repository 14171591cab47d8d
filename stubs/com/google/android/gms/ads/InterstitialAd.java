// Stand-in for the Google Mobile Ads SDK (not served by any registry): serves no ads.
package com.google.android.gms.ads;

import android.content.Context;

/** A full-screen ad that never loads: every load answers "no fill", and show() shows nothing. */
public final class InterstitialAd {
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        NoFill.post(() -> adListener);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }
}
