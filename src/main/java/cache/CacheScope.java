/*
 * Names the scope that CacheManager.get takes; APP is the only value.
 */
package cache;

/** Which cache a part of the app asks for. */
public enum CacheScope {
    APP
}
