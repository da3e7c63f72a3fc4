/*
 * Sets Group_Followers_List_Activity.soundLoaded to true when its SoundPool reports a finished
 * load. The flag is set whatever the status, and sampleId and status are not read.
 */
package tat.example.ildar.seer.groups;

import android.media.SoundPool;

public final class FollowersSoundLoadListener implements SoundPool.OnLoadCompleteListener {

    public final Group_Followers_List_Activity activity;

    public FollowersSoundLoadListener(Group_Followers_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        activity.soundLoaded = true;
    }
}
