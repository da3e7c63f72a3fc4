/*
 * Runs off the UI thread, waits four seconds unless skipDelay is set, then posts an
 * EmptyAvatarRunnable with code 2 to Main_Activity's UI thread.
 */
package tat.example.ildar.seer;

import android.app.Activity;

public final class DelayedUiRunnable implements Runnable {
    public final Main_Activity activity;
    public final boolean skipDelay;

    public DelayedUiRunnable(Main_Activity activity, boolean skipDelay) {
        this.activity = activity;
        this.skipDelay = skipDelay;
    }

    @Override
    public void run() {
        if (!skipDelay) {
            try {
                Thread.sleep(4000);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early and restores the interrupt flag, and the UI
                // work is still posted.
                Thread.currentThread().interrupt();
            }
        }
        activity.runOnUiThread(new com.yandex.div.core.view2.EmptyAvatarRunnable(2, activity));
    }
}
