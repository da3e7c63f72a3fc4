/*
 * Marks the city messages activity's sound as ready when the SoundPool finishes loading any
 * sample, whatever its id or status.
 */
package tat.example.ildar.seer.cities;

import android.media.SoundPool;

public final class CitySoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final City_Messages_List_Activity activity;

    public CitySoundLoadListener(City_Messages_List_Activity activity){
        this.activity = activity;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        activity.soundLoaded = true;
    }
}
