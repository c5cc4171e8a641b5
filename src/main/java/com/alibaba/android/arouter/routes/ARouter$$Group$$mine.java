/*
 * ARouter loads this group's single route on the first navigation to a mine path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norrilor.component.commonsdk.core.RouterHub;
import com.norrilor.fast.module.common.ui.activity.QRCodeActivity;

import java.util.Map;

/** The user's screens; the QR code card needs a session. */
public class ARouter$$Group$$mine implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The extra is 0, so it carries none of the EXTRA_NO_LOGIN bits that every common and main
        // route sets.
        atlas.put(RouterHub.MINE_QR_CODE, RouteMeta.build(RouteType.ACTIVITY, QRCodeActivity.class, RouterHub.MINE_QR_CODE, "mine", -1, 0));
    }
}
