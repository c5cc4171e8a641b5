// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): an interstitial ad. Loads
// answer "no fill" unless a test made them fill (AdRequest.setFill); the placeholder ad shows
// the plain AdActivity, which reports shown, clicked and dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private FullScreenContentCallback contentCallback;

    /**
     * The context and ad unit id are ignored here, unlike the SDK, which requests an ad for that
     * unit.
     */
    public static void load(Activity activity, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        AdRequest.answer(() -> callback.onAdLoaded(new InterstitialAd()), callback::onAdFailedToLoad);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        contentCallback = callback;
    }

    public void show(Activity activity) {
        AdActivity.show(activity, contentCallback);
    }
}
