/*
 * Sets Other_Profile_Activity.soundLoaded to true when SoundPool reports that a sample has
 * finished loading.
 */
package tat.example.ildar.seer.profile;

import android.media.SoundPool;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final Other_Profile_Activity activity;

    public SoundLoadListener(Other_Profile_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // The flag is set whatever sampleId or status is reported.
        this.activity.soundLoaded = true;
    }
}
