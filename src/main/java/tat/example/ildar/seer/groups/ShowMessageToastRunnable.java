/*
 * Shows a message as a long, centred toast in Group_Messages_List_Activity and is meant to run on
 * the UI thread. Any earlier toast stored in the activity is cancelled first so only one is on
 * screen. Nothing is shown while the activity is finishing, and a BadTokenException from a closing
 * window is swallowed.
 */
package tat.example.ildar.seer.groups;

import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

public final class ShowMessageToastRunnable implements Runnable {
    public final Group_Messages_List_Activity activity;
    public final String message;

    public ShowMessageToastRunnable(Group_Messages_List_Activity holder, String message) {
        this.activity = holder;
        this.message = message;
    }

    @Override
    public final void run() {
        String msg = message;
        Group_Messages_List_Activity holder = activity;
        try {
            if (!holder.isFinishing()) {
                if (holder.toast != null) {
                    holder.toast.cancel();
                }
                holder.toast = Toast.makeText(holder, msg, Toast.LENGTH_LONG);
                holder.toast.setGravity(Gravity.CENTER, 0, 0);
                holder.toast.show();
            }
        } catch (WindowManager.BadTokenException ignored) {
        }
    }
}
