// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): an internal type that the
// given SDK files name: something that supplies a value.
package com.google.android.gms.internal.ads;

public interface ox3 {
    Object a();
}
