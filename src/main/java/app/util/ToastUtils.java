package app.util;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    private static Context appContext;

    public static void init(Application context) {
        // Only the application context is kept, taken from the argument.
        appContext = context.getApplicationContext();
    }

    /** Shows a long toast; does nothing until {@link #init(Application)} has been called. */
    public static void showLong(String str) {
        Context context = appContext;
        if (context != null) {
            // 1 is Toast.LENGTH_LONG.
            Toast.makeText(context, str, 1).show();
        }
    }
}
