/*
 * Pairs an Android Context with a UserProfile in an immutable holder; the constructor sets both,
 * and they are read through public final fields.
 */
package ru.rustore.sdk.pay.internal.network.session.authorized;

import android.content.Context;

import ru.rustore.sdk.user.profile.model.UserProfile;

public final class AuthorizedSessionContext {

    public AuthorizedSessionContext(Context context, UserProfile userProfile) {
        this.context = context;
        this.userProfile = userProfile;
    }
    public final Context context;
    public final UserProfile userProfile;

    /**
     * Returns the same UserProfile passed to the constructor; nothing is looked up or created.
     */
    public final UserProfile getUserProfileProvider() {
        return userProfile;
    }
}
