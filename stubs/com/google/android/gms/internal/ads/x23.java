// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): an internal type that the
// given SDK files name: a function of one value.
package com.google.android.gms.internal.ads;

public interface x23 {
    Object apply(Object o);
}
