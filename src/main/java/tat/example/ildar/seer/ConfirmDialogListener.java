/*
 * Handles the confirm button of a dialog shared by three screens, casting host by kind and reading
 * that screen's fields at click time. Every branch plays the click sound and cancels the dialog.
 * For hashtags, a non-empty name is stored on the host and posted as a multipart form through the
 * host's HashTagRenameRequest client, with HashTagRenameCallback receiving the result. For the
 * profile, a name is stored and passed to ChangeName.change. Empty input skips the update, but the
 * dialog still closes.
 */
package tat.example.ildar.seer;

import android.content.DialogInterface;

import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

/**
 * The kind picks the activity that host is cast to: 0 is Main_Activity, 1 is
 * Group_HashTags_List_Activity, and any other value is My_Profile_Activity. If host is not that type,
 * the cast throws ClassCastException.
 */
public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final androidx.fragment.app.FragmentActivity host;

    public ConfirmDialogListener(androidx.fragment.app.FragmentActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        switch (kind) {
            case 0: {
                final Main_Activity activity = (Main_Activity) host;
                activity.playClickSound();
                dialog.cancel();
                break;
            }
            case 1: {
                final Group_HashTags_List_Activity activity = (Group_HashTags_List_Activity) host;
                activity.playClickSound();
                if (activity.editName.getText().toString().length() > 0) {
                    String hashTagName = activity.editName.getText().toString();
                    // The literal "0" is refused like an empty name, so no request is built and
                    // hashTagName keeps its old value.
                    if (!hashTagName.equals("0")) {
                        // The host field is set before the request is sent, so it holds the new
                        // name whatever the server answers.
                        activity.hashTagName = hashTagName;
                        final Group_HashTags_List_Activity.HashTagRenameRequest renameRequest = activity.new HashTagRenameRequest();
                        okhttp3.MultipartBody.Builder renameForm = new okhttp3.MultipartBody.Builder();
                        okhttp3.MultipartBody renameBody;
                        renameForm.setType(okhttp3.MultipartBody.FORM);
                        // The form has three parts: user_id from DeviceInfo.buildCodeB, the
                        // currently selected hashtag id, and the new name.
                        renameForm.addFormDataPart("user_id", tat.example.ildar.seer.service.DeviceInfo.buildCodeB(activity.getContentResolver()));
                        renameForm.addFormDataPart("hashtag_id", activity.selectedHashTagId);
                        renameForm.addFormDataPart("hashtag_name", activity.hashTagName);
                        renameBody = renameForm.build();
                        okhttp3.Request.Builder renameRequestBuilder = new okhttp3.Request.Builder();
                        // setUrl receives the server base, the script path and the builder before
                        // the method and body are set and build is called.
                        androidx.core.text.RequestUrls.setUrl(new StringBuilder(), activity.serverUrl,
                                "groups/hashtags/change_hashtag_name.php", renameRequestBuilder);
                        renameRequestBuilder.method("POST", renameBody);
                        okhttp3.Request renameHttpRequest = renameRequestBuilder.build();
                        okhttp3.Call renameCall = renameRequest.client.newCall(renameHttpRequest);
                        // enqueue runs the call asynchronously, and the callback is given
                        // renameRequest so its response handling can reach the same request
                        // object.
                        renameCall.enqueue(new tat.example.ildar.seer.groups.HashTagRenameCallback(renameRequest));
                    }
                }

                dialog.cancel();
                break;
            }
            default: {
                final My_Profile_Activity activity = (My_Profile_Activity) host;
                activity.playClickSound();
                if (activity.nameInput.getText().toString().length() > 0) {
                    String newName = activity.nameInput.getText().toString();
                    // The name must differ from the anonim_text string resource and from "0";
                    // otherwise userName stays as it was and ChangeName is not called.
                    if (!newName.equals(activity.getResources().getString(R.string.anonim_text)) && !newName.equals("0")) {
                        activity.userName = newName;
                        My_Profile_Activity.ChangeName.change(activity.new ChangeName(), newName);
                    }
                }

                dialog.cancel();
                break;
            }
        }
    }
}
