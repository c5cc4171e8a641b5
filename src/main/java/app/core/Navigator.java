/*
 * Each call builds a new router request for MAIN_PAGE, which the main group maps to MainActivity.
 */
package app.core;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norrilor.component.commonsdk.core.RouterHub;

/** Opens the app's screens through the router. */
public class Navigator {
    public void navigateToMain() {
        ARouter.getInstance().build(RouterHub.MAIN_PAGE).navigation();
    }
}
