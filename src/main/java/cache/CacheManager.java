package cache;

/** One of the managers that LoginManager holds. */
public class CacheManager {
}
