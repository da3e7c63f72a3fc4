package ru.vk.store.provider.analytics;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ru.rustore.sdk.analytics.d$a;
import ru.rustore.sdk.core.exception.RuStoreException;

/**
 * Receives callbacks on the AnalyticsProviderCallback interface. onTransact casts this to d$a, so
 * every subclass must be one.
 */
public abstract class b extends Binder implements IInterface {
    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only user codes 1 to 16777215 carry an interface token, so system codes skip the check.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface("ru.vk.store.provider.analytics.AnalyticsProviderCallback");
        }
        // INTERFACE_TRANSACTION: reply with the descriptor so the caller can verify the interface.
        if (code == 1598968902) {
            reply.writeString("ru.vk.store.provider.analytics.AnalyticsProviderCallback");
            return true;
        }
        if (code == 1) {
            ((d$a) this).this$0.d.invoke();
            reply.writeNoException();
            return true;
        } else if (code == 2) {
            // The leading int is read only to step past it, because the message string follows it.
            data.readInt();
            String message = data.readString();
            ((d$a) this).this$0.e_3.invoke(new RuStoreException(message == null ? "" : message));
            reply.writeNoException();
            return true;
        } else {
            return super.onTransact(code, data, reply, flags);
        }
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }
}
