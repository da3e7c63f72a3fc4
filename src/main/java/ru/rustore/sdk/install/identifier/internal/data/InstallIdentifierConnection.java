/*
 * Acts as a service connection that, once bound, resolves an identifier provider from the binder,
 * asks it for an identifier for packageName, and passes the outcome to the two stored handlers. A
 * remote success hands over the identifier string, and a remote error message is wrapped in a
 * RuntimeException. Any throwable raised while resolving or requesting goes to onError, and so
 * does a disconnect.
 */
package ru.rustore.sdk.install.identifier.internal.data;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import ru.vk.store.sdk.install.identifier.InstallIdentifierCallback;
import ru.vk.store.sdk.install.identifier.InstallIdentifierProvider;

public final class InstallIdentifierConnection implements ServiceConnection {

    public final String packageName;
    public final Function1<String, Unit> onSuccess;
    public final Function1<Throwable, Unit> onError;

    public InstallIdentifierConnection(
        String packageName,
        IdentifierSuccessHandler onSuccess,
        IdentifierErrorHandler onError
    ) {
        this.packageName = packageName;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        try {
            InstallIdentifierProvider provider;

            // Resolves the provider interface, using a proxy for a remote binder
            if (service == null) {
                // With a null binder the provider stays null, so the request call below throws
                // NullPointerException, which the catch turns into an onError call.
                provider = null;
            } else {
                // queryLocalInterface returns the in-process implementation when one is attached
                // for this descriptor; otherwise the binder is wrapped in a Proxy whose mRemote
                // carries the call across processes.
                IInterface iInterface = service.queryLocalInterface("ru.vk.store.sdk.install.identifier.InstallIdentifierProvider");
                if (!(iInterface instanceof InstallIdentifierProvider)) {
                    InstallIdentifierProvider.Stub.Proxy proxy = new InstallIdentifierProvider.Stub.Proxy();
                    proxy.mRemote = service;
                    provider = proxy;
                } else {
                    provider = (InstallIdentifierProvider) iInterface;
                }
            }

            // Creates callback that will receive the identifier result
            InstallIdentifierCallback callback = new InstallIdentifierCallback() {
                {
                    // attachInterface ties this callback object to its descriptor, so a lookup for
                    // that descriptor in this process resolves straight to it.
                    attachInterface(this, "ru.vk.store.sdk.install.identifier.InstallIdentifierCallback");
                }

                @Override
                public void onSuccess(String identifier) {
                    InstallIdentifierConnection.this.onSuccess.invoke(identifier);
                }

                @Override
                public void onError(String message) {
                    // The remote side reports a failure only as a message; wrapping it keeps
                    // onError receiving a Throwable in every case.
                    InstallIdentifierConnection.this.onError.invoke(new RuntimeException(message));
                }
            };

            // Requests the identifier from the remote process
            provider.requestInstallIdentifier(packageName, callback);
        } catch (Throwable error) {
            // Catches every throwable, including the NullPointerException from a null provider and
            // exceptions from the request, so failures reach the caller only through onError.
            onError.invoke(error);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // This runs whenever the service disconnects, so onError can follow an earlier onSuccess
        // for the same connection.
        onError.invoke(new RuntimeException("onServiceDisconnected"));
    }
}
