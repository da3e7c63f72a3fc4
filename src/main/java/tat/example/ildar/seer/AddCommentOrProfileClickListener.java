/*
 * Handles clicks on two of Main_Activity's buttons, and the type given at construction picks which
 * one. Type 0 starts adding a comment and other types open a profile. Both play the click sound
 * first. For type 0, a toast explains a blocked case. With no account a notice dialog offers
 * sign-in. Otherwise the stored terms decision picks proceedAfterTerms or the terms dialog.
 */
package tat.example.ildar.seer;

import android.view.View;

public final class AddCommentOrProfileClickListener implements View.OnClickListener {
    public final int type;
    public final Main_Activity activity;

    public AddCommentOrProfileClickListener(Main_Activity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                activity.playClickSound();

                if (!activity.isStacMarker) {
                    if (!activity.isTooFar) {
                        // Checks run in a fixed order: stationary marker, then distance, then
                        // sign-in, then terms of use. Only the first failing check is reported.
                        if (activity.signInAccount != null) {
                            // Terms count as accepted only when "termsofuse" is stored as exactly
                            // 1.
                            if (activity.settings.contains("termsofuse") && activity.settings.getInt("termsofuse", 0) == 1) {
                                activity.proceedAfterTerms();
                            } else {
                                // A missing "termsofuse" value, or any value other than 1 (for
                                // example 0 or 2), shows the terms dialog again on every click.
                                activity.showTermsOfUseDialog();
                            }
                        } else {
                            String dialogMessage = activity.getResources().getString(R.string.alert_dont_sign_in);
                            androidx.appcompat.app.AlertDialog.Builder noticeBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                            noticeBuilder.setTitle(R.string.standart_alert_title);
                            noticeBuilder.setMessage(dialogMessage);
                            // Only the OK button is set, and it hands the user to
                            // SignInProfileListener.
                            noticeBuilder.setPositiveButton(R.string.ok_button_text, new SignInProfileListener(activity));
                            androidx.appcompat.app.AlertDialog notice = noticeBuilder.create();
                            notice.show();
                        }
                    } else {
                        // Toasts only report the block. They change no state, so the user may
                        // click again once the condition changes.
                        activity.showToast(
                                activity.getResources().getString(R.string.sheet_distance_not_interact_toast));
                    }
                } else {
                    activity.showToast(
                            activity.getResources().getString(R.string.sheet_stac_not_interact_toast));
                }
                break;
            }
            // Any type other than 0 opens the profile of chatTarget.
            default: {
                activity.playClickSound();

                // chatTarget is read when the click happens, not when the listener is built, so
                // the profile follows the current value.
                activity.openProfile(activity.chatTarget);
            }
        }
    }
}
