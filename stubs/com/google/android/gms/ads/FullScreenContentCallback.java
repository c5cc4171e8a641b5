// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): what a full-screen ad reports.
package com.google.android.gms.ads;

/**
 * Not abstract here, unlike the SDK's class, so the stub can create a callback that does nothing.
 */
public class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
