package tat.example.ildar.seer.groups;

import android.media.SoundPool;

public final class SoundLoadListener2 implements SoundPool.OnLoadCompleteListener {

    public final Group_Followers_List_Activity activity;

    public SoundLoadListener2(Group_Followers_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        activity.soundLoaded = true;
    }
}
