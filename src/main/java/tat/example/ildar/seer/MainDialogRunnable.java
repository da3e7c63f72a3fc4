/*
 * Shows start-up prompts or a sending progress dialog on the UI thread, chosen by type. Type 0
 * treats target as Main_Activity and marks startDialogsShown. Depending on launchCount, it may
 * then show a tell-friends dialog, a first like-app dialog and a repeated like-app dialog. Any
 * other type treats target as a SendProgressHolder, stores a new ProgressDialog in it and shows
 * it. Each prompt is built only while the activity is not finishing, right after prepareDialog. A
 * BadTokenException is swallowed, so a dead window skips that dialog instead of crashing.
 */
package tat.example.ildar.seer;

import android.app.ProgressDialog;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import tat.example.ildar.seer.cities.City_Create_Message_Activity;

public final class MainDialogRunnable implements Runnable {

    public final int type;
    public final Object target;

    public MainDialogRunnable(final int type, final Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {

        switch (type) {
            case 0:
                final Main_Activity activity = (Main_Activity)target;
                // Set first because ServerStatusCallback checks this flag before queuing this
                // runnable, so later status replies don't queue it again.
                activity.startDialogsShown = true;

        if (!activity.tellDialogShown) {
            final int launchCount = activity.launchCount;
            // Due on launches 8, 18, 28 and so on up to 78; the | operators simply OR the eight
            // comparisons, so launch 88 shows nothing.
            final boolean tellDue = launchCount == 78 | launchCount == 8 | launchCount == 18 | launchCount == 28
                    | launchCount == 38 | launchCount == 48 | launchCount == 58 | launchCount == 68;

            if (tellDue && !activity.isFinishing()){
                try {
                    // Each repeated isFinishing check guards the step after it, so a finishing
                    // activity neither builds nor shows the dialog.
                    if (!activity.isFinishing()) {
                        activity.prepareDialog();
                        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(R.string.title_tell);
                        builder.setMessage(activity.getResources().getString(R.string.tell_alert_text));
                        builder.setPositiveButton(R.string.title_tell, new TellFriendsClickListener(activity))
                                .setNegativeButton(R.string.cancel_button_text, new TellCancelListener(activity));
                        if (!activity.isFinishing()) {
                            final AlertDialog tellDialog = builder.create();
                            // Not cancelable, so the dialog closes only through its two buttons.
                            tellDialog.setCancelable(false);
                            tellDialog.show();
                        }
                    }
                } catch (WindowManager.BadTokenException ignore) {
                }
            }
        }

        // Launch 4 gets a separate first like-app dialog with yes and no buttons, and it ignores
        // likeDialogEnabled and likeDialogShown.
        if (activity.launchCount == 4) {
            try {
                if (!activity.isFinishing()) {
                    activity.prepareDialog();

                    final AlertDialog.Builder likeDialogBuilder = new AlertDialog.Builder(activity);
                    likeDialogBuilder.setTitle(R.string.like_app_title);
                    likeDialogBuilder.setMessage(R.string.first_like_app_message);
                    likeDialogBuilder.setPositiveButton(R.string.yes,
                            new DialogActionListener(activity, 0))
                            .setNegativeButton(R.string.no,
                                    new DialogDismissListener(activity, 0));
                    likeDialogBuilder.setCancelable(false);

                    final AlertDialog likeDialog = likeDialogBuilder.create();
                    likeDialog.show();
                }
            } catch (WindowManager.BadTokenException ignore) {
            }
        }

        if (activity.likeDialogEnabled && !activity.likeDialogShown) {
            final int launchCount = activity.launchCount;
            // Due only on launches 5, 15, 25 and 35, and only while likeDialogEnabled is set and
            // likeDialogShown is not.
            final boolean likeDue = launchCount == 35 | launchCount == 5 | launchCount == 15 | launchCount == 25;

            if (likeDue && !activity.isFinishing()) {
                try {
                    if (!activity.isFinishing()) {
                        activity.prepareDialog();
                        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(R.string.like_app_title);
                        builder.setMessage(R.string.like_app_message);

                        builder.setPositiveButton(R.string.ok_button_text,
                                new DialogActionListener(activity, 0))
                                .setNegativeButton(R.string.cancel_button_text,
                                        new DialogDismissListener(activity, 0));
                        builder.setCancelable(false);

                        final AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                } catch (WindowManager.BadTokenException ignore) {
                }
            }
        }
                // Returns rather than breaks; nothing follows the switch, so the effect is the
                // same.
                return;

            default:
                final City_Create_Message_Activity.SendProgressHolder param = (City_Create_Message_Activity.SendProgressHolder)target;
                // Stored in the holder before it is shown, so the holder's progressDialog refers
                // to the dialog on screen.
                param.progressDialog = new ProgressDialog(param.activity);
                param.progressDialog.setMessage(param.activity.getResources().getString(R.string.image_sending));
                param.progressDialog.show();
        }
    }
}
