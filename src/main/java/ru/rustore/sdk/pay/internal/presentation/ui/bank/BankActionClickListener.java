/*
 * One click listener whose behaviour is chosen by the action code given to its constructor. obj is
 * cast to a different type in each branch, so the caller must pair each code with the matching
 * object, or the cast throws ClassCastException. Action 0 pops the child back stack of the bank
 * screen's host fragment. Action 1 plays a click sound and opens the main activity's link, and
 * action 2 opens message content from a comments activity. Any other code shows a nickname dialog
 * on a profile activity, or a sign-in toast if the user is not signed in.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.bank;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import ru.rustore.sdk.pay.internal.presentation.viewmodel.bank.BankViewModel;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.SettingsDialogClickListener;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.ConfirmDialogListener;
import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class BankActionClickListener implements View.OnClickListener {

    public BankActionClickListener(int action, Object obj) {
        this.action = action;
        this.obj = obj;
    }

    public final int action;
    public final Object obj;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                FragmentManager fragmentManager;
                // Goes from the fragment's view model through its router to the host fragment;
                // with no host fragment there is no manager, and the click does nothing.
                Fragment hostFragment = ((BankViewModel) ((BankFragment) obj).viewModel.getValue()).router.getHost().getFragment();
                if (hostFragment != null) {
                    fragmentManager = hostFragment.getChildFragmentManager();
                } else {
                    fragmentManager = null;
                }
                if (fragmentManager != null) {
                    fragmentManager.popBackStack();
                    break;
                }
                break;
            case 1:
                ((Main_Activity)obj).playClickSound();
                ((Main_Activity)obj).openLink(((Main_Activity)obj).link);
                break;
            case 2:
                Group_Comments_List_Activity commentsActivity = (Group_Comments_List_Activity)obj;
                commentsActivity.openMessageContent(commentsActivity.messageId, 2,
                        commentsActivity.imageCount, commentsActivity.blurStatus, commentsActivity.mediaServer, commentsActivity.videoStatus);
                break;
            default:
                My_Profile_Activity profileActivity = (My_Profile_Activity)obj;
                // Only a signed-in user gets the dialog; anyone else sees a toast asking them to
                // sign in.
                if (profileActivity.signedIn) {
                    profileActivity.playClickSound();
                    AlertDialog.Builder builder = new AlertDialog.Builder(profileActivity);
                    View promptsView = View.inflate(profileActivity, R.layout.dialog_set_name, null);
                    // Stores the dialog's edit field on the activity, replacing any earlier
                    // reference, before the dialog is built and shown.
                    profileActivity.nameInput = promptsView.findViewById(R.id.editName);
                    builder.setView(promptsView);
                    builder.setTitle(R.string.create_nick_alert_text);
                    builder.setPositiveButton(R.string.ok_button_text, new ConfirmDialogListener(profileActivity, 2)).setNegativeButton(R.string.cancel_button_text, new SettingsDialogClickListener(profileActivity, 1));
                    androidx.appcompat.app.AlertDialog alert = builder.create();
                    alert.show();
                } else {
                    profileActivity.showToast(profileActivity.getResources().getString(R.string.toast_please_sign_in));
                }
                break;
        }

    }
}
