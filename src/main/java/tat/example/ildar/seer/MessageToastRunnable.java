/*
 * Shows a centered custom toast with the given message on one of two hosts, chosen by kind. Kind 0
 * uses Main_Activity with its CustomToast, and any other kind uses Group_HashTag_Map_Activity with
 * My_Profile_Activity.CustomToast. Each host keeps its current toast in a field, and that toast is
 * cancelled before the new one replaces it, so each host has at most one toast of its own showing.
 */
package tat.example.ildar.seer;

import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.groups.Group_HashTag_Map_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class MessageToastRunnable implements Runnable {
    public final int kind;
    public final FragmentActivity activity;
    public final String message;

    public MessageToastRunnable(FragmentActivity activity, String message, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                Main_Activity mainActivity = (Main_Activity) this.activity;
                try {
                    // Nothing is shown while the activity is finishing. BadTokenException, thrown
                    // by the window manager when the window is gone, is swallowed so a late toast
                    // does not crash the app.
                    if (!mainActivity.isFinishing()) {
                        Toast toast = mainActivity.toast;
                        if (toast != null) toast.cancel();
                        mainActivity.toast = Main_Activity.CustomToast.makeCustomToast(mainActivity, message);
                        mainActivity.toast.setGravity(Gravity.CENTER, 0, 0);
                        mainActivity.toast.show();
                        // Only the Main_Activity path clears toastText after showing.
                        mainActivity.toastText = "";
                    }
                } catch (WindowManager.BadTokenException ignored) {
                }
                return;
            default:
                Group_HashTag_Map_Activity mapActivity = (Group_HashTag_Map_Activity) this.activity;
                try {
                    if (!mapActivity.isFinishing()) {
                        Toast toastPoint = mapActivity.toast;
                        if (toastPoint != null) toastPoint.cancel();
                        mapActivity.toast = My_Profile_Activity.CustomToast.makeCustomToast(mapActivity, message);
                        mapActivity.toast.setGravity(Gravity.CENTER, 0, 0);
                        mapActivity.toast.show();
                    }
                } catch (WindowManager.BadTokenException ignored) {
                }
        }
    }
}
