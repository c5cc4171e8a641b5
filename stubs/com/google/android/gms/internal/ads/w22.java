// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): an internal type that the
// given SDK files name: a supplier of v22.
package com.google.android.gms.internal.ads;

public class w22 implements ox3 {
    @Override
    public v22 a() {
        return new v22();
    }
}
