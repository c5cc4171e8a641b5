// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): starting the SDK. There is
// nothing to start here; the callback is told on the main thread, as the SDK does.
package sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import callback.InitCallback;
import callback.InitResult;

public final class SdkInitializer {
    private SdkInitializer() {
    }

    public static void initialize(Context context, InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onComplete(new InitResult()));
    }
}
