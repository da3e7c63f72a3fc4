/*
 * Marks the activity's text-to-speech engine ready once it has started and accepts the device's
 * default locale. On any other result ttsReady is left as it was and nothing is shown.
 */
package tat.example.ildar.seer;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

public final class SilentTtsInitListener implements TextToSpeech.OnInitListener {
    public final Main_Activity activity;

    public SilentTtsInitListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int initStatus) {
        if (initStatus == TextToSpeech.SUCCESS) {
            // textToSpeech may still be null when this callback runs, and then ttsReady is not
            // set.
            if (activity.textToSpeech != null) {
                // the TTS is ready only when the default language is available
                if (activity.textToSpeech.setLanguage(Locale.getDefault()) != TextToSpeech.LANG_MISSING_DATA
                        && activity.textToSpeech.setLanguage(Locale.getDefault()) != TextToSpeech.LANG_NOT_SUPPORTED) {
                    activity.ttsReady = true;
                }
            }
        }
    }


}
