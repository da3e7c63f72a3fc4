/*
 * Runnable that shows a centered custom toast with the message on the activity; showToast posts it
 * to the UI thread. Finishing activities are skipped, and a BadTokenException from a vanished
 * window is swallowed. The generator is stored and passed along but never read while showing.
 */
package tat.example.ildar.seer.service;

import android.app.Activity;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import tat.example.ildar.seer.Main_Activity;

public final class ToastTask implements Runnable {
    public final ShortUrlGenerator generator;
    public final String message;
    public final Activity activity;

    public ToastTask(ShortUrlGenerator gen, Activity act, String msg) {
        generator = gen;
        activity = act;
        message = msg;
    }

    public void run() {
        show(generator, activity, message);
    }

    private static void show(final ShortUrlGenerator generator, final Activity activity, final String message) {
        try {
            // A finishing activity would drop the toast or fail to attach it, so it is skipped.
            if (!activity.isFinishing()) {
                Toast toast = Main_Activity.CustomToast.makeCustomToast(activity, message);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        } catch (WindowManager.BadTokenException e) {
            // the activity's window is already gone
        }
    }
}
