package r1;

import android.content.res.Resources;

/** The status bar's height in pixels, from the system's dimension. */
public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    public static int getHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
