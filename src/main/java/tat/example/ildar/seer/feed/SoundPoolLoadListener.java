/*
 * Marks a screen's click sound as ready when its SoundPool reports a finished load. One listener
 * type serves two activities, and kind picks which activity's soundEnabled field is set.
 */
package tat.example.ildar.seer.feed;

import android.media.SoundPool;

import tat.example.ildar.seer.profile.My_Profile_Activity;

/** Sets the click sound's flag once it has loaded; kind 1 is My_Profile_Activity, kind 2 Group_Comments_List_Activity. */
public final class SoundPoolLoadListener implements SoundPool.OnLoadCompleteListener {
    public final Object activity;
    public final int kind;

    public SoundPoolLoadListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Only kind 2 casts to Group_Comments_List_Activity. Every other kind, not just 1, falls
        // to My_Profile_Activity, and a mismatched activity throws ClassCastException. sampleId
        // and status are not read.
        switch (kind) {
            case 2:
                ((tat.example.ildar.seer.groups.Group_Comments_List_Activity) activity).soundEnabled = true;
                return;
            default:
                ((My_Profile_Activity) activity).soundEnabled = true;
        }
    }
}
