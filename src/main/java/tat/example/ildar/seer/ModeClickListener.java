/*
 * Click handler whose action depends on the mode and the activity given at construction. Mode 0
 * posts a GroupOpenOrMarkerGoneRunnable to the main activity's UI thread, and mode 1 plays the
 * click sound and selects thirdOption. Any other mode starts a comment in
 * Group_Comments_List_Activity, going through sign-in and terms checks first.
 */
package tat.example.ildar.seer;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class ModeClickListener implements View.OnClickListener {

    public final int mode;

    public final androidx.fragment.app.FragmentActivity target;

    public ModeClickListener(androidx.fragment.app.FragmentActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        switch (this.mode) {
            case 0:
                Main_Activity activity = (Main_Activity)target;
                activity.runOnUiThread(new com.google.firebase.installations.GroupOpenOrMarkerGoneRunnable(1, activity));
                break;
            case 1:
                Main_Activity mainActivity = (Main_Activity)target;
                mainActivity.playClickSound();
                mainActivity.selectOption(mainActivity.thirdOption);
                break;
            default:
                Group_Comments_List_Activity commentsActivity = (Group_Comments_List_Activity)target;
                // Without an account, the user gets an alert telling them to sign in, and its OK
                // button is handled by CommentOrProfileDialogListener in mode 1.
                if (commentsActivity.account != null) {
                    // The comment dialog opens only when the stored termsofuse value is exactly 1;
                    // a missing key or any other value shows the terms dialog instead.
                    if (commentsActivity.prefs.contains("termsofuse") && commentsActivity.prefs.getInt("termsofuse", 0) == 1) {
                        commentsActivity.showCommentDialog();
                    } else {
                        commentsActivity.showTermsDialog();
                    }
                } else {
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(commentsActivity);
                    builder.setTitle(R.string.standart_alert_title);
                    String message = commentsActivity.getResources().getString(R.string.alert_dont_sign_in);
                    builder.setMessage(message);
                    builder.setPositiveButton(R.string.ok_button_text, new CommentOrProfileDialogListener(commentsActivity, 1));
                    builder.create().show();
                }
        }
    }
}
