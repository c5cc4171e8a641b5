// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): an internal type that the
// given SDK files name: the four values l11 builds it from.
package com.google.android.gms.internal.ads;

public class m62 {
    public final jt2 a;
    public final i93 b;
    public final e62 c;
    public final v22 d;

    public m62(jt2 a, i93 b, e62 c, v22 d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
