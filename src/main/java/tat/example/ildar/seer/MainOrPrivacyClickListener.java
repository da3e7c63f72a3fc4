/*
 * Reacts to a click in one of two screens, picked by type. Privacy_Activity plays its click sound
 * straight from its SoundPool, and Main_Activity plays its sound and selects option1 under the key
 * "1".
 */
package tat.example.ildar.seer;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.menu.Privacy_Activity;

/**
 * Click listener shared by Main_Activity (type 0) and Privacy_Activity (other types).
 */
public final class MainOrPrivacyClickListener implements View.OnClickListener {

    public final FragmentActivity fragment;
    public final int type;

    public MainOrPrivacyClickListener(FragmentActivity fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            default:
                Privacy_Activity activity = (Privacy_Activity) fragment;
                // Playback is skipped until soundLoaded is true, so a click before loading
                // finishes makes no sound.
                if (activity.soundLoaded) {
                    // Volume 0.12 on both channels, priority 1, no loop and normal rate.
                    activity.soundPool.play(activity.clickSoundId, 0.12f, 0.12f, 1, 0, 1);
                }
                break;
            case 0:
                Main_Activity resMain = (Main_Activity) fragment;
                resMain.playClickSound();
                resMain.selectOption(resMain.option1, "1");
        }
    }
}
