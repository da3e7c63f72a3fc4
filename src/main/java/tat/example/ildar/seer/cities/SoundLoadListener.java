/*
 * Sets soundLoaded on the owning activity once the SoundPool finishes loading. The kind field
 * chooses the cast: 0 means a Cities_List_Activity and any other value a Menu_Activity.
 */
package tat.example.ildar.seer.cities;

import android.media.SoundPool;

import androidx.appcompat.app.AppCompatActivity;

import tat.example.ildar.seer.menu.Menu_Activity;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    /**
     * If the kind does not match the target's class, the cast throws ClassCastException when
     * loading completes.
     */
    public final int kind;
    public final AppCompatActivity target;

    public SoundLoadListener(AppCompatActivity target, int kind){
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        switch (kind) {
            case 0:
                ((Cities_List_Activity)target).soundLoaded = true;
                break;
            default:
                ((Menu_Activity)target).soundLoaded = true;
                break;
        }

    }
}
