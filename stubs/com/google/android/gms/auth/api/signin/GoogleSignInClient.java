// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (Google Sign-In): the
// sign-in intent opens the stand-in's own SignInHubActivity inside the app.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Context context;

    /**
     * Options are ignored in this stub; the real client asks for what they request.
     */
    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context.getApplicationContext();
    }

    public Intent getSignInIntent() {
        return new Intent(context, SignInHubActivity.class);
    }

    public Task<Void> signOut() {
        SignInHubActivity.settings(context).edit().putBoolean(SignInHubActivity.SIGNED_IN, false).apply();
        return Tasks.forResult(null);
    }
}
