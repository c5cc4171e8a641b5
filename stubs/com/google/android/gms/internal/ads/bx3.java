// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): an internal type that the
// given SDK files name: a provider of a value.
package com.google.android.gms.internal.ads;

public interface bx3 {
    Object a();
}
