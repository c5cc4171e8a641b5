/*
 * ARouter calls loadInto the first time a path in the common group is used, and adds each path's
 * RouteMeta to its route table.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.enums.TypeKind;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norrilor.component.commonsdk.core.RouterHub;
import com.norrilor.fast.module.common.ui.activity.PreviewImageActivity;
import com.norrilor.fast.module.common.ui.activity.WebActivity;

import java.util.Map;

/** The shared screens; none needs a session (extra EXTRA_NO_LOGIN). */
public class ARouter$$Group$$common implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The arguments are the route type, target class, path, group, the kinds of the autowired
        // fields, the priority -1 and the extra. The group string must match the key that
        // ARouter$$Root$$app gives this class.
        atlas.put(RouterHub.COMMON_WEB, RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, RouterHub.COMMON_WEB, "common", new java.util.HashMap<String, Integer>() {{
            // The fields that WebActivity$$ARouter$$Autowired fills, by TypeKind: a URI's query values reach only these.
            put("url", TypeKind.STRING.ordinal());
            put("show_exit_ad", TypeKind.INT.ordinal());
        }}, -1, RouterHub.EXTRA_NO_LOGIN));
        // Built without a field map, so no value from a URI is copied into PreviewImageActivity.
        atlas.put(RouterHub.COMMON_PREVIEW_IMAGE, RouteMeta.build(RouteType.ACTIVITY, PreviewImageActivity.class, RouterHub.COMMON_PREVIEW_IMAGE, "common", -1, RouterHub.EXTRA_NO_LOGIN));
    }
}
