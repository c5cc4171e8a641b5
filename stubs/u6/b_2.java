// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): an internal type that the
// given SDK files name: wraps an object to hand it across the SDK's binder calls.
package u6;

public final class b_2 {
    private b_2() {
    }

    public static Object u2(Object object) {
        return object;
    }
}
