/*
 * SoundPool load listener that sets Main_Activity.soundLoaded as soon as any sample finishes,
 * ignoring the sample id and the status.
 */
package tat.example.ildar.seer;

import android.media.SoundPool;

public final class MainSoundLoadListener implements SoundPool.OnLoadCompleteListener {

    public final Main_Activity activity;

    public MainSoundLoadListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        this.activity.soundLoaded = true;
    }
}
