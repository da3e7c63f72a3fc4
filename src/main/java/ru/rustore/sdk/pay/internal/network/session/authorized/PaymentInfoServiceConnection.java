/*
 * Acts as the ServiceConnection for a payment info provider service and, once connected, asks it
 * for payment info for one package name. onServiceConnected turns the IBinder into a
 * RuStorePaymentInfoProvider, wraps the two handlers in a PaymentInfoProviderCallback and calls
 * requestPaymentInfo with the forceRefresh flag. A success string goes to paymentInfoCallback. Any
 * Throwable raised while connecting or requesting, an error string from the provider, and a
 * disconnect all go to errorHandler.
 */
package ru.rustore.sdk.pay.internal.network.session.authorized;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import ru.rustore.sdk.pay.model.PackageName;
import ru.vk.store.provider.PaymentInfoProviderCallback;
import ru.vk.store.provider.RuStorePaymentInfoProvider;

public final class PaymentInfoServiceConnection implements ServiceConnection {

    public PaymentInfoServiceConnection(PackageName packageName, boolean forceRefresh, ConnectionReleaseOnSuccess paymentInfoCallback, ConnectionReleaseOnError errorHandler) {
        this.packageName = packageName;
        this.forceRefresh = forceRefresh;
        this.paymentInfoCallback = paymentInfoCallback;
        this.errorHandler = errorHandler;

    }

    public final boolean forceRefresh;
    public final ConnectionReleaseOnError errorHandler;
    public final ConnectionReleaseOnSuccess paymentInfoCallback;
    public final PackageName packageName;;

    @Override public final void onServiceConnected(ComponentName name, IBinder service) {
        try {
            int transactionCode = RuStorePaymentInfoProvider.Stub.transactionCode;
            RuStorePaymentInfoProvider paymentProviderService;
            // Resolve the provider interface from the binder: local instance or a remote proxy
            if (service == null) {
                // A null binder leaves the provider null, so requestPaymentInfo below throws
                // NullPointerException, and the catch block hands it to the error handler.
                paymentProviderService = null;
            } else {
                // queryLocalInterface returns an object only when the service lives in this
                // process, so it can be called directly without a proxy.
                IInterface localInterface = service.queryLocalInterface("ru.vk.store.provider.RuStorePaymentInfoProvider");
                if (localInterface != null && localInterface instanceof RuStorePaymentInfoProvider) {
                    paymentProviderService = (RuStorePaymentInfoProvider) localInterface;
                } else {
                    // Otherwise each call goes through a proxy over the binder, and the proxy's
                    // remote field must be set before it is used.
                    RuStorePaymentInfoProvider.Stub.Proxy proxy = new RuStorePaymentInfoProvider.Stub.Proxy();
                    paymentProviderService = proxy;
                    proxy.remote = service;
                }
            }
            PaymentInfoProviderCallback callback = new PaymentInfoProviderCallback() {
                {
                    // Registers this callback under its interface descriptor before it is passed
                    // to the provider across the binder.
                    attachInterface(this, "ru.vk.store.provider.RuStorePaymentInfoProviderCallback");
                }

                @Override
                public void onSuccess(String paymentInfo) {
                    paymentInfoCallback.invoke(paymentInfo);
                }

                @Override
                public void onError(String message) {
                    // The provider's error text is wrapped in a RuntimeException, so the error
                    // handler always receives a Throwable, whichever path failed.
                    errorHandler.invoke(new RuntimeException(message));
                }
            };
            paymentProviderService.requestPaymentInfo(packageName.getValue(), forceRefresh, callback);
        } catch (Throwable t) {
            // Catching Throwable routes every failure here to the error handler, including a
            // RemoteException from the binder call and the NullPointerException from a null
            // service.
            errorHandler.invoke(t);
        }
    }

    @Override public final void onServiceDisconnected(ComponentName name) {
        // A dropped connection is reported as an error without checking whether a result has
        // already been delivered.
        RuntimeException e = new RuntimeException("onServiceDisconnected");
        errorHandler.invoke(e);
    }
}
