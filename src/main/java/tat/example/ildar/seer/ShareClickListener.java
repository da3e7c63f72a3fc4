/*
 * Click handler whose action is picked by the mode. Mode 0 posts a GroupAndCitiesRunnable to the
 * main activity's UI thread, and mode 1 confirms the selected map marker. Any other mode shares
 * the current message of Group_Comments_List_Activity: it generates a short URL and posts a repost
 * record to the server.
 */
package tat.example.ildar.seer;

import android.view.View;


import com.google.android.material.bottomsheet.BottomSheetBehavior;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.LogOnlyCallback;
import tat.example.ildar.seer.service.ShortUrlGenerator;

public final class ShareClickListener implements View.OnClickListener {

    public final int mode;

    public final androidx.fragment.app.FragmentActivity target;

    public ShareClickListener(androidx.fragment.app.FragmentActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        switch (this.mode) {
            case 0:
                Main_Activity activity = (Main_Activity)target;
                activity.runOnUiThread(new androidx.activity.GroupAndCitiesRunnable(2, activity));
                break;
            case 1:
                Main_Activity mainActivity = (Main_Activity)target;
                mainActivity.playClickSound();
                // Confirmation runs only for a marker that is neither static nor too far. Each
                // blocked case shows its own toast, and a null selectedMarker leads to nothing
                // beyond the click sound.
                if (!mainActivity.markerStatic) {
                    if (!mainActivity.markerTooFar) {
                        if (mainActivity.selectedMarker != null) {
                            Main_Activity.ConfirmMarker task = mainActivity.new ConfirmMarker();
                            // Coordinates are sent as their Java string forms, e.g. 55.75 becomes
                            // "55.75", and the bottom sheet is hidden as soon as request()
                            // returns.
                            Main_Activity.ConfirmMarker.request(task, String.valueOf(mainActivity.selectedMarker.latitude), String.valueOf(mainActivity.selectedMarker.longitude));
                            mainActivity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                        }
                    } else {
                        mainActivity.showToast(mainActivity.getResources().getString(R.string.sheet_distance_not_interact_toast));
                    }
                } else {
                    mainActivity.showToast(mainActivity.getResources().getString(R.string.sheet_stac_not_interact_toast));
                }
                break;
            default:
                Group_Comments_List_Activity commentsActivity = (Group_Comments_List_Activity)target;
                commentsActivity.playClickSound();
                // The bar is shown here and handed to the short URL generator; nothing in this
                // class hides it again.
                commentsActivity.loadingBar.setVisibility(View.VISIBLE);
                // These fields are copied before both uses below, because the short URL and the
                // form both read shareMessageId.
                commentsActivity.shareMessageId = commentsActivity.messageId;
                commentsActivity.messageText = commentsActivity.messageTextValue;
                new ShortUrlGenerator(0).generateShortUrl(commentsActivity, commentsActivity.loadingBar, commentsActivity.getCurrentUserId(), commentsActivity.shareMessageId, "600", "Поделиться сообщением", "", "", commentsActivity.messageText);
                // The repost is a multipart POST to groups/messages/repost_message.php under
                // baseUrl, with user_id, message_id and group_id fields.
                okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
                okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder();
                builder.setType(okhttp3.MultipartBody.FORM);
                builder.addFormDataPart("user_id", commentsActivity.getCurrentUserId());
                builder.addFormDataPart("message_id", commentsActivity.shareMessageId);
                builder.addFormDataPart("group_id", commentsActivity.groupId);
                okhttp3.MultipartBody formBody = builder.build();
                okhttp3.Request.Builder request = new okhttp3.Request.Builder();
                androidx.core.text.RequestUrls.setUrl(new StringBuilder(), commentsActivity.baseUrl, "groups/messages/repost_message.php", request);
                // The response goes only to LogOnlyCallback, so nothing in this class depends on
                // whether the repost succeeds.
                androidx.core.text.RequestCalls.newCall(request, "POST", formBody, client).enqueue(new LogOnlyCallback());
                break;
        }
    }
}
