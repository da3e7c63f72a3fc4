/*
 * SoundPool listener that marks the activity's sound as loaded on any load completion, whatever
 * sampleId or status is reported.
 */
package tat.example.ildar.seer.groups;

import android.media.SoundPool;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {

    public final Group_Messages_List_Activity activity;

    public SoundLoadListener(Group_Messages_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        activity.soundLoaded = true;
    }
}
