// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): an internal type that the
// given SDK files name: the SDK's log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class kj0 {
    private kj0() {
    }

    public static void e(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
