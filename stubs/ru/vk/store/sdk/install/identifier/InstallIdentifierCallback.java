// Stand-in for the callback side of RuStore app's install-identifier service (the RuStore app is not rebuilt): a binder the
// connection hands to the provider.
package ru.vk.store.sdk.install.identifier;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class InstallIdentifierCallback extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
