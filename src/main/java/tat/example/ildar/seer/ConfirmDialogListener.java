package tat.example.ildar.seer;

import android.content.DialogInterface;

import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

/**
 * The index picks the activity that d is cast to: 0 is Main_Activity, 1 is
 * Group_HashTags_List_Activity, and any other value is My_Profile_Activity. If d is not that type,
 * the cast throws ClassCastException.
 */
public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final int i;
    public final androidx.fragment.app.FragmentActivity d;

    public ConfirmDialogListener(androidx.fragment.app.FragmentActivity dialog, int index) {
        i = index;
        d = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        switch (i) {
            // This branch only plays the click sound and dismisses the dialog.
            case 0: {
                final Main_Activity activity = (Main_Activity) d;
                activity.playClickSound();
                dialog.cancel();
                break;
            }
            case 1: {
                final Group_HashTags_List_Activity renm = (Group_HashTags_List_Activity) d;
                renm.playClickSound();
                // Empty input and the literal "0" send no request. The dialog is cancelled in
                // every outcome.
                if (renm.editName.getText().toString().length() > 0) {
                    String hashTagName = renm.editName.getText().toString();
                    if (!hashTagName.equals("0")) {
                        // The new name is stored on the activity before the request is built, and
                        // the same field is read back for "hashtag_name".
                        renm.hashTagName = hashTagName;
                        final Group_HashTags_List_Activity.HashTagRenameRequest renmCall = renm.new HashTagRenameRequest();
                        okhttp3.MultipartBody.Builder renmBuild = new okhttp3.MultipartBody.Builder();
                        okhttp3.MultipartBody renmBody;
                        renmBuild.setType(okhttp3.MultipartBody.FORM);
                        // The user is identified by the device id, not by a sign-in account.
                        renmBuild.addFormDataPart("user_id", tat.example.ildar.seer.service.DeviceInfo.buildCodeB(renm.getContentResolver()));
                        renmBuild.addFormDataPart("hashtag_id", renm.selectedHashTagId);
                        renmBuild.addFormDataPart("hashtag_name", renm.hashTagName);
                        renmBody = renmBuild.build();
                        okhttp3.Request.Builder renmRequestBuild = new okhttp3.Request.Builder();
                        androidx.core.text.e.a(new StringBuilder(), renm.serverUrl,
                                "groups/hashtags/change_hashtag_name.php", renmRequestBuild);
                        renmRequestBuild.method("POST", renmBody);
                        okhttp3.Request renmRequest = renmRequestBuild.build();
                        okhttp3.Call renmResponseCall = renmCall.client.newCall(renmRequest);
                        renmResponseCall.enqueue(new tat.example.ildar.seer.groups.HashTagRenameCallback(renmCall));
                    }
                }

                dialog.cancel();
                break;
            }
            default: {
                final My_Profile_Activity cnge_act = (My_Profile_Activity) d;
                cnge_act.playClickSound();
                // Empty input, the localized anonymous name and "0" are all rejected without a
                // request.
                if (cnge_act.nameInput.getText().toString().length() > 0) {
                    String newuser_name = cnge_act.nameInput.getText().toString();
                    if (!newuser_name.equals(cnge_act.getResources().getString(R.string.anonim_text)) && !newuser_name.equals("0")) {
                        // userName is updated locally before the rename request is sent.
                        cnge_act.userName = newuser_name;
                        My_Profile_Activity.ChangeName.change(cnge_act.new ChangeName(), newuser_name);
                    }
                }

                dialog.cancel();
                break;
            }
        }
    }
}
