/*
 * Reads one string under the key value in the private preferences file value_store; when nothing
 * is stored there, the caller's default comes back.
 */
package store;

import android.content.Context;

/** A saved text value of the app, in its own preferences file. */
public final class ValueStore {
    private static final String FILE = "value_store";
    private static final String KEY = "value";

    private ValueStore() {
    }

    public static String get(Context context, String defaultValue) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(KEY, defaultValue);
    }
}
