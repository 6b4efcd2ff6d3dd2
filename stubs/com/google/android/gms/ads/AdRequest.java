// Stand-in for Google Mobile Ads' AdRequest: an ad request carries nothing here.
package com.google.android.gms.ads;

public final class AdRequest {
    /** The error code a failed load reports: the network had no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
