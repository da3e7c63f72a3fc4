// Stand-in for the user-profile SDK's callback binder (RuStore app's profile service, not rebuilt), as
// UserProfileProvider writes it.
package ru.rustore.sdk.user.profile;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class UserProfileProviderCallback extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
