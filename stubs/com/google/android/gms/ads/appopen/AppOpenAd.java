// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): an app-open ad. Loads answer
// "no fill" unless a test made them fill (AdRequest.setFill); the placeholder ad shows the
// plain AdActivity, which reports shown, clicked and dismissed.
package com.google.android.gms.ads.appopen;

import android.app.Activity;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {
    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAdLoaded(AppOpenAd ad);

        public abstract void onAdFailedToLoad(LoadAdError loadAdError);
    }

    private FullScreenContentCallback contentCallback;

    /**
     * The ad unit id, request and orientation are all ignored here, unlike the SDK, which requests
     * an ad for that unit.
     */
    public static void load(Activity activity, String adUnitId, AdRequest request, int orientation, AppOpenAdLoadCallback callback) {
        AdRequest.answer(() -> callback.onAdLoaded(new AppOpenAd()), callback::onAdFailedToLoad);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        contentCallback = callback;
    }

    public void show(Activity activity) {
        AdActivity.show(activity, contentCallback);
    }
}
