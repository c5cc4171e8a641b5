/*
 * ARouter reads this map when it starts. The key is the priority that orders interceptors, and
 * LoginInterceptor, the only entry, sees navigations along with each route's extra.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.norrilor.fast.app.LoginInterceptor;

import java.util.Map;

/** The app's route interceptors, by priority. */
public class ARouter$$Interceptors$$app implements IInterceptorGroup {
    @Override
    public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
        interceptors.put(1, LoginInterceptor.class);
    }
}
