package tat.example.ildar.seer;

import android.speech.tts.TextToSpeech;

import com.yandex.mobile.ads.impl.M5;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {

    public final Main_Activity activity;

    public TtsInitListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInit(int status) {
        // Status 0 is TextToSpeech.SUCCESS. Language results -1 (missing data) and -2 (not
        // supported) post the same runnable, and only other results set ttsReady. The progress
        // listener is attached in every case.
        if (status == 0) {
            if (activity.textToSpeech != null) {
                if (activity.textToSpeech.setLanguage(Locale.getDefault()) != -1) {
                    if (activity.textToSpeech.setLanguage(Locale.getDefault()) == -2) {
                        activity.runOnUiThread(new M5(1, activity));
                    } else {
                        activity.ttsReady = true;
                    }
                } else {
                    activity.runOnUiThread(new M5(1, activity));
                }
                activity.textToSpeech.setOnUtteranceProgressListener(new SpeechProgressListener(activity));
            }
            return;
        }
    }
}
