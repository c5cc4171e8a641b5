// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): why an ad did not load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /**
     * Only a message here, unlike the SDK's LoadAdError, which also takes a code, a domain and
     * response info.
     */
    public LoadAdError(String message) {
        super(message);
    }
}
