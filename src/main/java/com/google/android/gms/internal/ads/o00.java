/*
 * Turns an IBinder into a p00. A null binder gives null, a same-process object that already
 * implements p00 is returned directly, and anything else is wrapped in an n00.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

public abstract class o00 extends ng implements p00
{
    public static p00 d5(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        // A local object is returned only when it was registered under this exact descriptor; any
        // other binder falls through to the n00 wrapper.
        final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator");
        if (queryLocalInterface instanceof p00) {
            return (p00)queryLocalInterface;
        }
        return new n00(binder);
    }
    
    protected o00() {
        super(null);
    }
}
