// Stand-in for the Google Mobile Ads SDK (not served by any registry): serves no ads.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Answers every load with "no fill", posted on the main looper as a network answer would be. */
final class NoFill {
    /** Gives the listener that is set at the time the answer arrives (callers may set it after loading). */
    interface ListenerSource {
        AdListener currentListener();
    }

    private NoFill() {
    }

    static void post(final ListenerSource source) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = source.currentListener();
            if (listener != null) {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }
}
