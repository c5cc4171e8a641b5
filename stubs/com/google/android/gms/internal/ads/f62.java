// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): an internal type that the
// given SDK files name: a supplier of e62.
package com.google.android.gms.internal.ads;

public class f62 implements ox3 {
    @Override
    public e62 a() {
        return new e62();
    }
}
