// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): an internal type that the
// given SDK files name: the native ad view delegate creator.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface p00 extends IInterface {
}
