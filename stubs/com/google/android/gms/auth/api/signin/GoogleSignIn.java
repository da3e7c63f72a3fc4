// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (Google Sign-In, a service that
// can't be had here): one local account whose id, e-mail, name and photo URL come from the
// stand-in's settings (SharedPreferences "google_sign_in_stand_in", see internal.SignInHubActivity).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    // GoogleSignInStatusCodes.SIGN_IN_CANCELLED in the SDK.
    private static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    // The account while signed in, else null.
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences settings = SignInHubActivity.settings(context);
        if (!settings.getBoolean(SignInHubActivity.SIGNED_IN, false)) return null;
        return new GoogleSignInAccount(settings.getString(SignInHubActivity.ID, SignInHubActivity.DEFAULT_ID),
                settings.getString(SignInHubActivity.EMAIL, SignInHubActivity.DEFAULT_EMAIL),
                settings.getString(SignInHubActivity.NAME, SignInHubActivity.DEFAULT_NAME),
                settings.getString(SignInHubActivity.PHOTO_URL, null));
    }

    // Reads the result that SignInHubActivity returned; no data means the user cancelled.
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || !data.hasExtra(SignInHubActivity.ID)) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        return Tasks.forResult(new GoogleSignInAccount(data.getStringExtra(SignInHubActivity.ID),
                data.getStringExtra(SignInHubActivity.EMAIL), data.getStringExtra(SignInHubActivity.NAME),
                data.getStringExtra(SignInHubActivity.PHOTO_URL)));
    }
}
