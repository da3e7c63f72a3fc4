/*
 * Sets a create-message activity's soundLoaded flag to true when SoundPool reports a load
 * complete. mode picks the activity type: 0 for City_Create_Message_Activity, anything else for
 * Group_Create_Message_Activity. sampleId and status are not read, so any completion callback sets
 * the flag.
 */
package tat.example.ildar.seer.cities;

import android.media.SoundPool;

import androidx.appcompat.app.AppCompatActivity;

import tat.example.ildar.seer.groups.Group_Create_Message_Activity;

// SoundPool.OnLoadCompleteListener for the create-message activities
// 0=City_Create_Message_Activity, otherwise Group_Create_Message_Activity
public final class SoundLoadedListener implements SoundPool.OnLoadCompleteListener {
    public final int mode;
    public final AppCompatActivity activity;

    public SoundLoadedListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        if (mode == 0) {
            City_Create_Message_Activity act = (City_Create_Message_Activity) activity;
            act.soundLoaded = true;
        } else {
            Group_Create_Message_Activity act = (Group_Create_Message_Activity) activity;
            act.soundLoaded = true;
        }
    }
}
