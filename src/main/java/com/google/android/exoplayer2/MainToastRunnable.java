/*
 * Shows a message as Main_Activity's custom toast. It cancels the toast stored in the activity's
 * toast field, stores the new one there and shows it.
 */
package com.google.android.exoplayer2;

import tat.example.ildar.seer.Main_Activity;

/** UI runnable; kind 1: Main_Activity shows a message in its own toast, replacing the one on screen. */
public final class MainToastRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final String message;

    public MainToastRunnable(Object target, int kind, String message) {
        this.target = target;
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                Main_Activity activity = (Main_Activity) target;
                // A finishing activity gets no toast, so nothing is shown over a closing screen.
                if (activity.isFinishing()) return;
                if (activity.toast != null) activity.toast.cancel();
                activity.toast = Main_Activity.CustomToast.makeCustomToast(activity, message);
                activity.toast.show();
                break;
            }
        }
    }
}
