// Stand-in for the callback side of RuStore app's payment-info service (the RuStore app is not rebuilt): a binder the
// connection hands to the provider.
package ru.vk.store.provider;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class PaymentInfoProviderCallback extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
