/*
 * getServerDialog builds a new ServerListFragment on every call. refresh navigates to
 * MAIN_BOOSTING, which the main route group maps to BoostingActivity.
 */
package app.core;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norrilor.component.commonsdk.core.RouterHub;
import com.norrilor.fast.module.main.ui.fragment.ServerListFragment;

/** The user's VPN account: its server choice sheet and its connection's boosting screen. */
public class Account {
    public ServerListFragment getServerDialog() {
        return new ServerListFragment();
    }

    /** Opens the boosting screen, which starts the connection. */
    public void refresh() {
        ARouter.getInstance().build(RouterHub.MAIN_BOOSTING).navigation();
    }
}
