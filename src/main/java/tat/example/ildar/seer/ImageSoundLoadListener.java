/*
 * SoundPool load listener that sets Open_Image_Activity.soundLoaded as soon as any sample
 * finishes, without checking the sample id or the status.
 */
package tat.example.ildar.seer;

import android.media.SoundPool;

public final class ImageSoundLoadListener implements SoundPool.OnLoadCompleteListener {

    public final Open_Image_Activity activity;

    public ImageSoundLoadListener(Open_Image_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        this.activity.soundLoaded = true;
    }
}
