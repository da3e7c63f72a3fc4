/*
 * Opens the shared preferences file named metrics_sdk_sp in private mode during construction and
 * keeps that handle in a final field.
 */
package ru.rustore.sdk.metrics.internal;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesProvider {

    public final SharedPreferences preferences;

    public PreferencesProvider(Context context) {
        preferences = context.getSharedPreferences("metrics_sdk_sp", Context.MODE_PRIVATE);
    }
}
