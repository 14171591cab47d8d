// Stand-in for the Google Mobile Ads SDK (not served by any registry): serves no ads.
package com.google.android.gms.ads;

/** A request for an ad; it carries nothing. */
public final class AdRequest {
    /** The error code of a load that found no ad to serve, as in the real SDK. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
