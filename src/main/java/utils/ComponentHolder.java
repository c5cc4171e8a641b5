/*
 * Hands out one process-wide holder whatever context is passed, so every screen shares the same
 * CacheManager.
 */
package utils;

import android.content.Context;

import cache.CacheManager;

/** What a screen reaches through its context: the cache manager. */
public final class ComponentHolder {
    private static final ComponentHolder INSTANCE = new ComponentHolder();
    /**
     * Created once, when the class loads, along with INSTANCE, and never replaced.
     */
    private final CacheManager cacheManager = new CacheManager();

    private ComponentHolder() {
    }

    /**
     * The context is not consulted, so any context, even null, returns the same holder.
     */
    public static ComponentHolder of(Context context) {
        return INSTANCE;
    }

    public CacheManager getCacheManager() {
        return cacheManager;
    }
}
