// Stand-in for the Google Mobile Ads SDK (not served by any registry): serves no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A banner ad view: an empty FrameLayout whose every load answers "no fill". */
public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        NoFill.post(() -> adListener);
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }
}
