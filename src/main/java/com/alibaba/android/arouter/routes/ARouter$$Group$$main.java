/*
 * ARouter fills its table from loadInto on the first navigation to a main path. After that,
 * MAIN_SPLASH, MAIN_BOOSTING and MAIN_PAGE resolve to their activities, which Account.refresh and
 * Navigator.navigateToMain rely on.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norrilor.component.commonsdk.core.RouterHub;
import com.norrilor.fast.module.main.ui.activity.BoostingActivity;
import com.norrilor.fast.module.main.ui.activity.MainActivity;
import com.norrilor.fast.module.main.ui.activity.SplashActivity;

import java.util.Map;

/** The main screens; none needs a session (extra EXTRA_NO_LOGIN). */
public class ARouter$$Group$$main implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // These routes have no field map, so these screens take no autowired values from a URI.
        atlas.put(RouterHub.MAIN_SPLASH, RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, RouterHub.MAIN_SPLASH, "main", -1, RouterHub.EXTRA_NO_LOGIN));
        atlas.put(RouterHub.MAIN_BOOSTING, RouteMeta.build(RouteType.ACTIVITY, BoostingActivity.class, RouterHub.MAIN_BOOSTING, "main", -1, RouterHub.EXTRA_NO_LOGIN));
        atlas.put(RouterHub.MAIN_PAGE, RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, RouterHub.MAIN_PAGE, "main", -1, RouterHub.EXTRA_NO_LOGIN));
    }
}
