/*
 * Serves three roles picked by kind, with target cast to match. Kind 3 opens message content from
 * a comments screen, and kind 5 offers report and block or unblock items on a profile. Kind 2
 * builds the filter dialog: row marks each category from the activity's show flags, each icon gets
 * its own toggle listener, and this same object becomes the dialog's dismiss listener. onDismiss
 * acts only for kind 2, setting refreshPending and starting SettingsLoadTask on a new thread;
 * other kinds, and any unknown kind on click, do nothing.
 */
package com.google.android.exoplayer2.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import tat.example.ildar.seer.CameraToggleListener;
import tat.example.ildar.seer.DpsToggleOrGroupMenuListener;
import tat.example.ildar.seer.DtpToggleListener;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.MotobatToggleListener;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.RemontToggleListener;
import tat.example.ildar.seer.SettingsLoadTask;
import tat.example.ildar.seer.StacMarkersToggleListener;
import tat.example.ildar.seer.PostToggleOrTermsListener;
import tat.example.ildar.seer.TextToggleOrTermsListener;
import tat.example.ildar.seer.VesiToggleListener;
import tat.example.ildar.seer.profile.BlockUserClickListener;
import tat.example.ildar.seer.profile.Other_Profile_Activity;

/**
 * Click and dismiss listener; kind 5 is the report menu of Other_Profile_Activity,
 * kind 2 the main screen's filter button. It
 * opens the marker categories, each row toggled by its own listener; closing the dialog loads the
 * settings again, which applies the filters and reloads the markers.
 */
public final class FilterOrReportClickListener implements View.OnClickListener, DialogInterface.OnDismissListener {
    public final int kind;
    /**
     * Cast per branch to Group_Comments_List_Activity, Main_Activity or Other_Profile_Activity; a
     * target of the wrong type for its kind throws ClassCastException on click.
     */
    public final Object target;

    public FilterOrReportClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 3: {
                // Group_Comments_List_Activity: picture slot 5 of a post without a video opens in the content viewer.
                tat.example.ildar.seer.groups.Group_Comments_List_Activity activity = (tat.example.ildar.seer.groups.Group_Comments_List_Activity) target;
                int count = activity.imageCount;
                // The second argument comes from imageCount: 3 gives 3, 6 or 9 gives 5, and any
                // other count, such as 0 or 4, gives 4; the count itself goes in as the third
                // argument.
                activity.openMessageContent(activity.messageId, count == 3 ? 3 : (count == 6 || count == 9) ? 5 : 4, count, activity.blurStatus, activity.mediaServer, activity.videoStatus);
                return;
            }
            case 2: {
                Main_Activity activity = (Main_Activity) target;
                activity.playClickSound();
                // Inflated with no parent, so the view only joins a hierarchy when setView hands
                // it to the dialog.
                View box = activity.getLayoutInflater().inflate(R.layout.dialog_filter, null);
                // Each row starts from the current flag: true shows the coloured drawable and a
                // ticked box, false shows the _gray drawable and an empty box, so the dialog opens
                // matching the active filter.
                row(box, R.id.stacIcon, R.id.stacCheckBox, activity.showStacMarkers, R.drawable.stac_icon, R.drawable.stac_icon_gray);
                row(box, R.id.postIcon, R.id.postCheckBox, activity.showStacPost, R.drawable.post_icon, R.drawable.post_icon_gray);
                row(box, R.id.mobilIcon, R.id.mobilCheckBox, activity.showMobCamera, R.drawable.mobil_icon, R.drawable.mobil_icon_gray);
                row(box, R.id.dpsIcon, R.id.dpsCheckBox, activity.showMobDps, R.drawable.dps_icon, R.drawable.dps_icon_gray);
                row(box, R.id.motobatIcon, R.id.motobatCheckBox, activity.showMobMotobat, R.drawable.motobat_icon, R.drawable.motobat_icon_gray);
                row(box, R.id.dtpIcon, R.id.dtpCheckBox, activity.showMobDtp, R.drawable.dtp_icon, R.drawable.dtp_icon_gray);
                row(box, R.id.vesiIcon, R.id.vesiCheckBox, activity.showMobVesi, R.drawable.vesi_icon, R.drawable.vesi_icon_gray);
                row(box, R.id.remontIcon, R.id.remontCheckBox, activity.showMobRemont, R.drawable.remont_icon, R.drawable.remont_icon_gray);
                row(box, R.id.txtIcon, R.id.txtCheckBox, activity.showMobText, R.drawable.txt_icon, R.drawable.txt_icon_gray);
                ImageView icon = box.findViewById(R.id.stacIcon);
                icon.setOnClickListener(new StacMarkersToggleListener(activity, icon, (CheckBox) box.findViewById(R.id.stacCheckBox)));
                icon = box.findViewById(R.id.postIcon);
                icon.setOnClickListener(new PostToggleOrTermsListener(activity, icon, (CheckBox) box.findViewById(R.id.postCheckBox)));
                icon = box.findViewById(R.id.mobilIcon);
                icon.setOnClickListener(new CameraToggleListener(activity, icon, (CheckBox) box.findViewById(R.id.mobilCheckBox)));
                icon = box.findViewById(R.id.dpsIcon);
                // Unlike the other rows, the dps checkbox is passed uncast as a View, with an
                // extra 0.
                icon.setOnClickListener(new DpsToggleOrGroupMenuListener(activity, icon, box.findViewById(R.id.dpsCheckBox), 0));
                icon = box.findViewById(R.id.motobatIcon);
                icon.setOnClickListener(new MotobatToggleListener(activity, icon, (CheckBox) box.findViewById(R.id.motobatCheckBox)));
                icon = box.findViewById(R.id.dtpIcon);
                icon.setOnClickListener(new DtpToggleListener(activity, icon, (CheckBox) box.findViewById(R.id.dtpCheckBox)));
                icon = box.findViewById(R.id.vesiIcon);
                icon.setOnClickListener(new VesiToggleListener(activity, icon, (CheckBox) box.findViewById(R.id.vesiCheckBox)));
                icon = box.findViewById(R.id.remontIcon);
                icon.setOnClickListener(new RemontToggleListener(activity, icon, (CheckBox) box.findViewById(R.id.remontCheckBox)));
                icon = box.findViewById(R.id.txtIcon);
                icon.setOnClickListener(new TextToggleOrTermsListener(activity, icon, (CheckBox) box.findViewById(R.id.txtCheckBox)));
                // The OK button has no handler and only closes the dialog; that close, like back
                // or an outside tap, reaches onDismiss through this.
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.filter_title)
                        .setView(box)
                        .setPositiveButton(R.string.ok_button_text, null)
                        .setOnDismissListener(this)
                        .show();
                return;
            }
            case 5: {
                // Report the user, or block / unblock them.
                Other_Profile_Activity activity = (Other_Profile_Activity) target;
                activity.playClickSound();
                // The second label reads blocked at click time, so the menu offers unblock for a
                // blocked user and block otherwise.
                String[] items = {activity.getResources().getString(R.string.report_user_text),
                        activity.getResources().getString(activity.blocked ? R.string.unblock_user_text : R.string.block_user_text)};
                // The item listener gets the picked index: report is 0, block or unblock is 1.
                new AlertDialog.Builder(activity).setItems(items, new BlockUserClickListener(activity)).show();
                return;
            }
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 2: {
                Main_Activity activity = (Main_Activity) target;
                // Set before the thread starts, so the flag is already true whenever
                // SettingsLoadTask runs.
                activity.refreshPending = true;
                // Each dismissal starts a fresh thread, keeping the settings load off the UI
                // thread.
                new Thread(new SettingsLoadTask(activity)).start();
                return;
            }
        }
    }

    /**
     * Both ids must exist in the inflated layout; a missing one gives null and a
     * NullPointerException here.
     */
    private static void row(View box, int iconId, int checkBoxId, boolean shown, int on, int off) {
        box.findViewById(iconId).setBackgroundResource(shown ? on : off);
        ((CheckBox) box.findViewById(checkBoxId)).setChecked(shown);
    }
}
