// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): an internal type that the
// given SDK files name: a proxy to a remote p00.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public class n00 implements p00 {
    private final IBinder remote;

    public n00(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
