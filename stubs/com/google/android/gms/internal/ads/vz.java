// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): an internal type that the
// given SDK files name: a native ad image (drawable, uri, scale, size).
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public class vz {
    public final Drawable a;
    public final Uri b;
    public final double c;
    public final int d;
    public final int e;

    public vz(Drawable a, Uri b, double c, int d, int e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
