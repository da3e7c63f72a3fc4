/*
 * Client side of a Binder request for an install identifier. Proxy packs the interface token, the
 * app ID and the callback's binder into a parcel and sends them to mRemote as transaction 1. No
 * result is returned, so replies can only travel through the callback object passed along.
 */
package ru.vk.store.sdk.install.identifier;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;


public interface InstallIdentifierProvider extends IInterface {
    void requestInstallIdentifier(String appId, InstallIdentifierCallback callback) throws RemoteException;

    public static abstract class Stub extends Binder implements InstallIdentifierProvider {
        public static final int a = 0;
        /**
         * Transaction code the Proxy sends. A receiving stub has to dispatch on this same value
         * for the call to reach it.
         */
        public static final int TRANSACTION_requestInstallIdentifier = 1;

        /**
         * Client side of requestInstallIdentifier. mRemote must be set before the first call.
         */
        public static final class Proxy implements InstallIdentifierProvider {
            public IBinder mRemote;

            @Override
            public final IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public final void requestInstallIdentifier(String appId, InstallIdentifierCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("ru.vk.store.sdk.install.identifier.InstallIdentifierProvider");
                    _data.writeString(appId);
                    // writeStrongInterface writes the callback's binder, so the remote side can
                    // call back into this process.
                    _data.writeStrongInterface(callback);
                    // Flags 0: a blocking call that waits for the reply.
                    this.mRemote.transact(TRANSACTION_requestInstallIdentifier, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
