// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): wraps an object
// to hand it across the SDK's binder calls.
package com.google.android.gms.dynamic;

public final class ObjectWrapper {
    private ObjectWrapper() {
    }

    /**
     * Returns the object itself, unlike the SDK, which returns an IObjectWrapper around it.
     */
    public static Object wrap(Object object) {
        return object;
    }
}
