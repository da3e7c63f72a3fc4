/*
 * Hands My_Profile_Activity the sign-in Task that GoogleSignIn builds from the returned Intent,
 * and the activity reads the account from it.
 */
package com.google.firebase.heartbeatinfo;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import tat.example.ildar.seer.profile.My_Profile_Activity;

/** Activity result: the account that Google sign-in returns to My_Profile_Activity. */
public final class SignInResultCallback implements ActivityResultCallback<ActivityResult> {
    public final My_Profile_Activity activity;

    public SignInResultCallback(My_Profile_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // The result code is not checked here, so a cancelled sign-in also reaches
        // handleSignInResult, as a Task built from whatever data came back.
        activity.handleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(result.getData()));
    }
}
