/*
 * Collection helpers that accept null: a null collection has size 0 and counts as empty.
 */
package app.util;

import java.util.Collection;

public class CollectionUtils {

    public static int sizeOf(Collection<?> collection) {
        if (collection != null) {
            return collection.size();
        }
        return 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
