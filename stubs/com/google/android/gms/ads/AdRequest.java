// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): an ad request. It loads no
// real ad: every load answers "no fill", unless a test's own call to setFill(true) makes loads
// return a plain placeholder ad.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {
    private static boolean fill;

    /** For tests only: whether loads fill with a placeholder ad. */
    public static void setFill(boolean fill) {
        AdRequest.fill = fill;
    }

    /** Answers a load later on the main thread, as the SDK does: the ad, or "no fill". */
    public static void answer(Runnable filled, java.util.function.Consumer<LoadAdError> failed) {
        boolean filling = fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (filling) {
                filled.run();
            } else {
                failed.accept(new LoadAdError("No fill."));
            }
        });
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
