// Stand-in for the user-profile SDK's callback binder (RuStore app's profile service, not rebuilt), under the name
// UserProfileProvider writes.
package ru.rustore.sdk.user.profile;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class d$a extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
