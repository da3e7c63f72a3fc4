// Stand-in for com.google.android.gms.auth.api.signin.internal.SignInHubActivity (Google Sign-In's
// sign-in screen): signs the one local account in at once and returns it as its result. The
// account's id, e-mail, name and photo URL are read from SharedPreferences
// "google_sign_in_stand_in" (keys below; the defaults when unset).
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

public class SignInHubActivity extends Activity {
    public static final String SETTINGS = "google_sign_in_stand_in";
    public static final String SIGNED_IN = "signed_in";
    public static final String ID = "id";
    public static final String EMAIL = "email";
    public static final String NAME = "name";
    public static final String PHOTO_URL = "photo_url";
    public static final String DEFAULT_ID = "100000000000000000001";
    public static final String DEFAULT_EMAIL = "driver@example.com";
    public static final String DEFAULT_NAME = "Driver";

    public static SharedPreferences settings(Context context) {
        return context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences settings = settings(this);
        settings.edit().putBoolean(SIGNED_IN, true).apply();
        setResult(RESULT_OK, new Intent()
                .putExtra(ID, settings.getString(ID, DEFAULT_ID))
                .putExtra(EMAIL, settings.getString(EMAIL, DEFAULT_EMAIL))
                .putExtra(NAME, settings.getString(NAME, DEFAULT_NAME))
                .putExtra(PHOTO_URL, settings.getString(PHOTO_URL, null)));
        finish();
    }
}
