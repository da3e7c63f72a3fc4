// Stand-in for the callback side of RuStore app's payment-info service (the RuStore app is not rebuilt): a binder the
// connection hands to the provider; the service answers through it with the payment info (transaction 1) or an error
// message (transaction 2).
package ru.vk.store.provider;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class PaymentInfoProviderCallback extends Binder implements IInterface {
    public abstract void onSuccess(String paymentInfo);

    public abstract void onError(String message);

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1 && code != 2) return super.onTransact(code, data, reply, flags);
        data.enforceInterface("ru.vk.store.provider.RuStorePaymentInfoProviderCallback");
        if (code == 1) onSuccess(data.readString()); else onError(data.readString());
        return true;
    }
}
