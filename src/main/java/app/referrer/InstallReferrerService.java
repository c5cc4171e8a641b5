/*
 * Binder interface for asking a remote service for install referrer data as a Bundle. Callers get
 * an implementation from Stub.asInterface. A binder in the same process is used directly. Any
 * other binder is wrapped in a Proxy, which writes the request into a Parcel, makes a blocking
 * transaction and reads the reply Bundle back.
 */
package app.referrer;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

    public static abstract class Stub extends Binder implements InstallReferrerService {

        /** Forwards calls to the remote service over the binder. */
        private static class Proxy implements InstallReferrerService {
            /**
             * Every call is sent through this binder.
             */
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must match the descriptor the receiving side checks; asInterface
                    // uses the same string.
                    data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                    // A 1 or 0 flag goes before the bundle so the receiver knows whether a bundle
                    // follows; a null bundle sends only the 0.
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Transaction code 1 with flags 0 is a synchronous call that blocks until the
                    // reply is filled.
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows any exception the remote side wrote into the reply, so no result is
                    // read after a failure.
                    reply.readException();
                    // The reply uses the same flag-then-bundle layout; a 0 flag returns null.
                    return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
                } finally {
                    // Runs even when transact or readException throws, so both pooled parcels are
                    // always returned.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static InstallReferrerService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A non-null local interface means the service lives in this process and can be called
            // without marshalling.
            IInterface localInterface = obj.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            return (localInterface == null || !(localInterface instanceof InstallReferrerService)) ? new Proxy(obj) : (InstallReferrerService) localInterface;
        }
    }
}
