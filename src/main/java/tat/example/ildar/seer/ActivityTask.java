package tat.example.ildar.seer;

import android.speech.tts.TextToSpeech;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/** The app's background tasks that screens start on a thread of their own; kind picks the task and the activity's type. */
public final class ActivityTask implements Runnable {
    public final Object target;
    public final int kind;

    public ActivityTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Main_Activity activity = (Main_Activity) target;
                // Voice alerts were switched on: the engine starts asynchronously, wait up to five seconds for TtsInitListener.
                for (int i = 0; i < 50 && !activity.ttsReady && !activity.isClosing; i++) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                if (activity.ttsReady && activity.textToSpeech != null) {
                    activity.textToSpeech.speak(activity.getResources().getString(R.string.voice_enabled_text),
                            TextToSpeech.QUEUE_FLUSH, null, "voice_on");
                }
                break;
            }
            case 2:
                // The user left the group: the server hears of it.
                ((Group_Messages_List_Activity) target).sendFollow(0);
                break;
        }
    }
}
