// Stand-in for Google Mobile Ads' com.google.android.gms.ads.LoadAdError: the error every load reports.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    /** The one answer this stand-in gives: no ad is served here. */
    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
