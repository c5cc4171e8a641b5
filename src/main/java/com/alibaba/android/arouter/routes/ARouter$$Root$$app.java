/*
 * ARouter reads this table when it starts and keeps only the group classes. A group's routes are
 * loaded from its class when a path of that group is first used, so each key must equal the group
 * string in that group's RouteMeta entries.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/** The app's route groups (the table ARouter's compiler writes from @Route). */
public class ARouter$$Root$$app implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("main", ARouter$$Group$$main.class);
        routes.put("common", ARouter$$Group$$common.class);
        routes.put("mine", ARouter$$Group$$mine.class);
    }
}
