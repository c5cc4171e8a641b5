// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): an app-open ad. Loads answer
// "no fill" unless a test made them fill (AdRequestConfig.setFill); the placeholder ad shows the
// plain AdActivity, which reports shown, clicked and dismissed.
package openad;

import android.app.Activity;

import com.google.android.gms.ads.AdActivity;

import ad.AdLoadFailure;
import ad.AdRequestConfig;
import ad.ContentCallback;

public class OpenAd {
    public abstract static class LoadCallback {
        public abstract void onLoaded(OpenAd ad);

        public abstract void onLoadFailed(AdLoadFailure loadAdError);
    }

    private ContentCallback contentCallback;

    public static void load(Activity activity, String adUnitId, AdRequestConfig request, int orientation, LoadCallback callback) {
        AdRequestConfig.answer(() -> callback.onLoaded(new OpenAd()), callback::onLoadFailed);
    }

    public void setContentCallback(ContentCallback callback) {
        contentCallback = callback;
    }

    public void show(Activity activity) {
        AdActivity.show(activity, contentCallback);
    }
}
