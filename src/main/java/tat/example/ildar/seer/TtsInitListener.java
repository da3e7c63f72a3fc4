/*
 * TextToSpeech init listener for the main activity. On SUCCESS with an engine present, it sets the
 * default locale, then either marks ttsReady or posts a NoSpeechEngineRunnable to the UI thread,
 * and attaches a SpeechProgressListener. Any other status does nothing.
 */
package tat.example.ildar.seer;

import android.speech.tts.TextToSpeech;

import com.yandex.mobile.ads.impl.NoSpeechEngineRunnable;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {

    public final Main_Activity activity;

    public TtsInitListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInit(int status) {
        // Missing language data and an unsupported language post the same runnable, and only
        // other results set ttsReady. The progress listener is attached in every case.
        if (status == TextToSpeech.SUCCESS) {
            if (activity.textToSpeech != null) {
                // setLanguage is called once for each check, so a supported locale is set twice.
                // Any result other than LANG_MISSING_DATA or LANG_NOT_SUPPORTED, such as
                // LANG_AVAILABLE, counts as ready.
                if (activity.textToSpeech.setLanguage(Locale.getDefault()) != TextToSpeech.LANG_MISSING_DATA) {
                    if (activity.textToSpeech.setLanguage(Locale.getDefault()) == TextToSpeech.LANG_NOT_SUPPORTED) {
                        activity.runOnUiThread(new NoSpeechEngineRunnable(1, activity));
                    } else {
                        activity.ttsReady = true;
                    }
                } else {
                    activity.runOnUiThread(new NoSpeechEngineRunnable(1, activity));
                }
                activity.textToSpeech.setOnUtteranceProgressListener(new SpeechProgressListener(activity));
            }
            return;
        }
    }
}
