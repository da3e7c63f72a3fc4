// Stand-in for the client side of RuStore app's payment-info service (the RuStore app is not rebuilt): one call,
// requestPaymentInfo, sent to the bound binder as transaction 1.
package ru.vk.store.provider;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RuStorePaymentInfoProvider extends IInterface {
    void requestPaymentInfo(String packageName, boolean forceRefresh, PaymentInfoProviderCallback callback) throws RemoteException;

    /**
     * Stub declares neither onTransact nor asInterface, so a binder extending it leaves the call
     * to Binder's default handling, which does not run requestPaymentInfo; an AIDL-generated Stub
     * reads each transaction and runs the method.
     */
    abstract class Stub extends Binder implements RuStorePaymentInfoProvider {
        public static final int transactionCode = 1;

        public static final class Proxy implements RuStorePaymentInfoProvider {
            public IBinder remote;

            @Override
            public void requestPaymentInfo(String packageName, boolean forceRefresh, PaymentInfoProviderCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("ru.vk.store.provider.RuStorePaymentInfoProvider");
                    data.writeString(packageName);
                    data.writeInt(forceRefresh ? 1 : 0);
                    data.writeStrongInterface(callback);
                    remote.transact(transactionCode, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
