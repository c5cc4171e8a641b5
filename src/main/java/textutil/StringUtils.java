/*
 * Offers a null-safe emptiness test: both null and a zero-length sequence count as empty.
 */
package textutil;

/** Text checks the dialogs use. */
public final class StringUtils {
    private StringUtils() {
    }

    /** Null or no characters. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
