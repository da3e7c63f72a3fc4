package ru.vk.store.provider.analytics;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ru.rustore.sdk.analytics.AnalyticsRequest;
import ru.rustore.sdk.core.exception.RuStoreException;

/**
 * Receives callbacks on the AnalyticsProviderCallback interface. onTransact casts this to
 * AnalyticsRequest.CallbackBinder, so every subclass must be one.
 */
public abstract class AnalyticsProviderCallback extends Binder implements IInterface {
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only user codes carry an interface token, so system codes skip the check.
        if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface("ru.vk.store.provider.analytics.AnalyticsProviderCallback");
        }
        // Reply with the descriptor so the caller can verify the interface.
        if (code == IBinder.INTERFACE_TRANSACTION) {
            reply.writeString("ru.vk.store.provider.analytics.AnalyticsProviderCallback");
            return true;
        }
        if (code == 1) {
            ((AnalyticsRequest.CallbackBinder) this).request.onSuccess.invoke();
            reply.writeNoException();
            return true;
        } else if (code == 2) {
            // The leading int is read only to step past it, because the message string follows it.
            data.readInt();
            String message = data.readString();
            ((AnalyticsRequest.CallbackBinder) this).request.onError.invoke(new RuStoreException(message == null ? "" : message));
            reply.writeNoException();
            return true;
        } else {
            return super.onTransact(code, data, reply, flags);
        }
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
