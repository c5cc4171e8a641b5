/*
 * Maps a Bitmap input to a vz. The bitmap is wrapped in a BitmapDrawable bound to the system
 * Resources, and the stored string a is parsed as a Uri and passed with b, c and d.
 */
package com.google.android.gms.internal.ads;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

public final class ll1 implements x23
{
    public final String a;
    public final double b;
    public final int c;
    public final int d;
    
    public ll1(final String a, final double b, final int c, final int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
    
    @Override
    public final Object apply(final Object o) {
        // The input must be a Bitmap; any other object makes the cast throw ClassCastException.
        return new vz(new BitmapDrawable(Resources.getSystem(), (Bitmap)o), Uri.parse(this.a), this.b, this.c, this.d);
    }
}
