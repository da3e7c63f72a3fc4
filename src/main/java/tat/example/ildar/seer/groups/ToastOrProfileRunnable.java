/*
 * Runnable with two behaviours chosen by kind. Kind 0 treats target as a Groups_List_Activity and
 * shows message as a long, centred toast, cancelling the previous one. Any other kind treats
 * target as a NameChangeCallback and passes its changeName's outer activity and the message to
 * My_Profile_Activity.syncProfileUser. The caller must pair target with the matching kind, or the
 * cast throws ClassCastException.
 */
package tat.example.ildar.seer.groups;

import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import tat.example.ildar.seer.profile.My_Profile_Activity;
import tat.example.ildar.seer.profile.NameChangeCallback;

public final class ToastOrProfileRunnable implements Runnable {
    public final int kind;
    /**
     * Declared as Object because its real class depends on kind.
     */
    public final Object target;
    public final String message;

    public ToastOrProfileRunnable(Object owner, String message, int kind) {
        this.kind = kind;
        this.target = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Groups_List_Activity holder = (Groups_List_Activity) target;
                String msg = message;
                try {
                    // Nothing is shown while the activity is finishing, and a BadTokenException
                    // from a closing window is swallowed below.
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
                // The return keeps case 0 from falling through into the profile branch.
                return;
            }
            default:
                NameChangeCallback holder = (NameChangeCallback) target;
                My_Profile_Activity.syncProfileUser(holder.changeName.outer, message);
        }
    }
}
