/*
 * Runnable that writes one boolean under key into the private mysettings preferences, and also
 * stores that preferences object in the activity's settings field.
 */
package tat.example.ildar.seer;

import android.content.Context;
import android.content.SharedPreferences;

public final class SettingsSaver implements Runnable {

    public final boolean value;

    public final Main_Activity activity;

    public final String key;

    public SettingsSaver(Main_Activity activity, String key, boolean value) {
        this.activity = activity;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        activity.settings = activity.getSharedPreferences("mysettings", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = activity.settings.edit();
        ed.putBoolean(this.key, this.value);
        // apply() updates memory at once and writes to disk asynchronously, so run() returns
        // without waiting for the write.
        ed.apply();
    }
}
