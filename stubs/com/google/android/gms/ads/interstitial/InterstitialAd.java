// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): an interstitial ad. Loads
// answer "no fill" unless a test made them fill (AdRequestConfig.setFill); the placeholder ad shows
// the plain AdActivity, which reports shown, clicked and dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.AdActivity;

import ad.AdLoadFailure;
import ad.AdRequestConfig;
import ad.ContentCallback;

public class InterstitialAd {
    public abstract static class LoadCallback {
        public abstract void onLoaded(InterstitialAd ad);

        public abstract void onLoadFailed(AdLoadFailure loadAdError);
    }

    private ContentCallback contentCallback;

    public static void load(Activity activity, String adUnitId, AdRequestConfig request, LoadCallback callback) {
        AdRequestConfig.answer(() -> callback.onLoaded(new InterstitialAd()), callback::onLoadFailed);
    }

    public void setContentCallback(ContentCallback callback) {
        contentCallback = callback;
    }

    public void show(Activity activity) {
        AdActivity.show(activity, contentCallback);
    }
}
