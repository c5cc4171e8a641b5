// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): starting the SDK. There is
// nothing to start here; the callback is told on the main thread, as the SDK does.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    /**
     * The context goes unused here, whereas the SDK uses it to start its services.
     */
    public static void initialize(Context context, OnInitializationCompleteListener callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onInitializationComplete(new InitializationStatus()));
    }
}
