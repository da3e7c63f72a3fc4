/*
 * Sets the privacy activity's soundLoaded flag when SoundPool reports a finished sample load; the
 * sample id and load status are not checked.
 */
package tat.example.ildar.seer.menu;

import android.media.SoundPool;

public final class PrivacySoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final Privacy_Activity activity;

    public PrivacySoundLoadListener(Privacy_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        this.activity.soundLoaded = true;
    }
}
