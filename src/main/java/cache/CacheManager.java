/*
 * Every scope gets the same cache: the app component's extras, looked up again on each call
 * through the application from Utils.getApp.
 */
package cache;

import com.blankj.utilcode.util.Utils;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.utils.ArmsUtils;

/** Hands out the app's caches by scope. */
public class CacheManager {
    public Cache<String, Object> get(CacheScope scope) {
        return ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).extras();
    }
}
