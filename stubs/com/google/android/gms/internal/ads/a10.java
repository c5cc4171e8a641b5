// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): an internal type that the
// given SDK files name: the media content's view host; the stand-in keeps no remote view.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface a10 {
    boolean a0(Object view) throws RemoteException;
}
