/*
 * Mirrors text-to-speech progress into the activity's isSpeaking flag, setting it when an
 * utterance starts and clearing it when one finishes.
 */
package tat.example.ildar.seer;

import android.speech.tts.UtteranceProgressListener;

public final class SpeechProgressListener extends UtteranceProgressListener {

    public final Main_Activity activity;

    public SpeechProgressListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(String utteranceId) {
        // These callbacks may run off the UI thread.
        activity.isSpeaking = true;
    }

    @Override
    public void onDone(String utteranceId) {
        activity.isSpeaking = false;
    }

    @Override
    public void onError(String utteranceId) {

    }
}
