// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): an internal type that the
// given SDK files name; it carries nothing here.
package com.google.android.gms.internal.ads;

public class jt2 {
}
