// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): an internal type that the
// given SDK files name: a binder-backed interface implementation.
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class ng extends Binder implements IInterface {
    protected ng(String descriptor) {
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
