/*
 * Builds an m62 each time a() is called. It reads one value from each of the four held ox3 fields
 * and passes them to the m62 constructor, with the c and d values swapped in argument order.
 */
package com.google.android.gms.internal.ads;

public final class l11 implements bx3
{
    private final ox3 a;
    private final ox3 b;
    private final ox3 c;
    private final ox3 d;
    
    public l11(final ox3 a, final ox3 b, final ox3 c, final ox3 d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
    
    @Override
    public final Object a() {
        final jt2 jtValue = (jt2)this.a.a();
        final i93 iValue = (i93)this.b.a();
        // The c and d fields must really be w22 and f62, or these casts throw ClassCastException.
        final v22 vValue = ((w22)this.c).a();
        final e62 eValue = ((f62)this.d).a();
        return new m62(jtValue, iValue, eValue, vValue);
    }
}
