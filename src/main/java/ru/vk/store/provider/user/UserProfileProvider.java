/*
 * Client side of a Binder call to a remote user profile provider. Proxy writes the interface
 * token, the app ID and the callback's binder into a parcel and sends them to mRemote as
 * transaction 1. The call returns nothing, so any answer has to come back through the callback
 * object the remote side receives.
 */
package ru.vk.store.provider.user;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ru.rustore.sdk.user.profile.UserProfileProviderCallback;

/**
 * Client interface with one call, requestUserProfile, sent as transaction code 1.
 */
public interface UserProfileProvider extends IInterface {
    void requestUserProfile(String appId, UserProfileProviderCallback callback) throws RemoteException;

    public static abstract class Stub extends Binder implements UserProfileProvider {
        public static final int a = 0;

        /**
         * Client side of the call. mRemote must be set before requestUserProfile is used.
         */
        public static final class Proxy implements UserProfileProvider {
            /**
             * The remote binder that every call is sent to. It is never assigned here, so the
             * creator of a Proxy has to set it.
             */
            public IBinder mRemote;

            @Override
            public final void requestUserProfile(String appId, UserProfileProviderCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("ru.vk.store.provider.user.UserProfileProvider");
                    _data.writeString(appId);
                    _data.writeStrongInterface(callback);
                    this.mRemote.transact(1, _data, _reply, 0);
                    // readException rethrows an exception that the remote side wrote into the
                    // reply. The finally block below recycles both parcels even when transact or
                    // readException throws.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                return this.mRemote;
            }
        }
    }
}
