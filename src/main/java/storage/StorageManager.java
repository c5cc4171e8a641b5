package storage;

/** One of the managers that LoginManager holds. */
public class StorageManager {
}
