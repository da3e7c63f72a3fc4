/*
 * Routes a click to one of five screen actions, chosen by the mode number given at construction,
 * and casts the stored host to the activity class that mode expects. Mode 0 asks the main map
 * screen to confirm a marker at its current coordinates. Mode 1 opens the groups list, mode 2
 * validates the group edit form and posts it to the server, and mode 3 opens a message's content.
 * Any other mode closes the payment screen. Host and mode must match, because a wrong pairing
 * fails the cast with a ClassCastException when the click happens.
 */
package tat.example.ildar.seer;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;


import tat.example.ildar.seer.cities.Cities_List_Activity;
import tat.example.ildar.seer.groups.Group_Change_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.GroupChangeCallback;
import tat.example.ildar.seer.groups.Groups_List_Activity;
import tat.example.ildar.seer.menu.Pay_Activity_Ru;
import tat.example.ildar.seer.service.DeviceInfo;

public final class ActionClickListener implements View.OnClickListener {
   
   /**
    * Activity the listener acts on. Each branch casts it to a different class, so it must be the
    * class that its mode expects.
    */
   public final FragmentActivity host;
   /**
    * Selects the branch in onClick. Values other than 0 to 3 reach the default branch, which
    * expects the payment screen.
    */
   public final int mode;
   public ActionClickListener(FragmentActivity host, int mode) {
      this.mode = mode;
      this.host = host;
   }

   @Override
   public final void onClick(View v) {
      switch (mode) {
         case 1: {
            Cities_List_Activity activity = (Cities_List_Activity)this.host;
                activity.playClickSound();
                Intent intentHashtags = new Intent(activity, Groups_List_Activity.class);
                // Coordinates are converted with String.valueOf, so the groups list receives all
                // three extras as strings, not numbers.
                intentHashtags.putExtra("server", activity.serverUrl);
                intentHashtags.putExtra("lat", String.valueOf(activity.latitude));
                intentHashtags.putExtra("lon", String.valueOf(activity.longitude));
                activity.startActivity(intentHashtags);
            break;
         }
         case 3: {
            Group_Comments_List_Activity activity = (Group_Comments_List_Activity)this.host;
                int imageCount = activity.imageCount;
                // Picks the second argument from imageCount. For example, 7 gives 6 and 8 gives 7,
                // and any other count, including 0, gives 8.
                if (imageCount == 7) {
                    activity.openMessageContent(activity.messageId, 6, imageCount, activity.blurStatus, activity.mediaServer, activity.videoStatus);
                } else if (imageCount == 8) {
                    activity.openMessageContent(activity.messageId, 7, imageCount, activity.blurStatus, activity.mediaServer, activity.videoStatus);
                } else {
                    activity.openMessageContent(activity.messageId, 8, imageCount, activity.blurStatus, activity.mediaServer, activity.videoStatus);
                }
            break;
         }
         case 2: {
            Group_Change_Activity activity = (Group_Change_Activity)this.host;
                // The isSaving flag is set below once a request is sent, so further clicks do
                // nothing until something else clears it.
                if (!activity.isSaving) {
                    boolean titleIsCheck;
                    // The title must be non-empty and at most 30 characters. A 31-character title
                    // shows the 30-symbol toast and leaves groupName unchanged.
                    if (!activity.editTitleText.getText().toString().equals("")) {

                        if (activity.editTitleText.getText().toString().length() > 0) {

                            if (activity.editTitleText.getText().toString().length() <= 30) {
                                activity.groupName = activity.editTitleText.getText().toString();

                                titleIsCheck = true;
                            } else {
                                activity.editTitleText.requestFocus();
                                activity.showToast(activity.getResources().getString(R.string.toast_create_group_30_symbol_alert));
                                titleIsCheck = false;
                            }

                        } else {
                            activity.editTitleText.requestFocus();
                            activity.showToast(activity.getResources().getString(R.string.toast_create_group_name_alert));
                            titleIsCheck = false;
                        }
                    } else {
                        activity.editTitleText.requestFocus();
                        activity.showToast(activity.getResources().getString(R.string.toast_create_group_name_alert));
                        titleIsCheck = false;
                    }

                    boolean snippetIsCheck;
                    // The description is checked only if the title passed, so one click shows at
                    // most one toast.
                    if (titleIsCheck) {
                        if (activity.editSnippetText.getText().toString().equals("")) {
                            activity.editSnippetText.requestFocus();
                            snippetIsCheck = false;
                            activity.showToast(activity.getResources().getString(R.string.toast_create_group_description_alert));

                        } else {

                            // Only descriptions of 31 to 999 characters are accepted. A
                            // 30-character text gets the 30-symbol alert and a 1000-character text
                            // gets the 1000-symbol alert.
                            if (activity.editSnippetText.getText().toString().length() <= 30) {
                                activity.editSnippetText.requestFocus();
                                snippetIsCheck = false;
                                activity.showToast(activity.getResources().getString(R.string.toast_create_group_description_30_symbol_alert));

                            } else {
                                if (activity.editSnippetText.getText().toString().length() >= 1000) {
                                    activity.editSnippetText.requestFocus();
                                    snippetIsCheck = false;
                                    activity.showToast(activity.getResources().getString(R.string.toast_create_group_description_1000_symbol_alert));
                                } else {
                                    activity.groupSnippet = activity.editSnippetText.getText().toString();
                                    // titleIsCheck is always true on this path, so this marks the
                                    // form as valid.
                                    snippetIsCheck = titleIsCheck;
                                }
                            }

                        }
                    } else {
                        // The title failed, so the form stays invalid without checking the
                        // description.
                        snippetIsCheck = titleIsCheck;

                    }

                    // Set whether or not validation passed. It is sent as the show_admin form
                    // part.
                    activity.showAdmin = "1";

                    if (snippetIsCheck) {
                        Group_Change_Activity.GroupUpdater holder = activity.new GroupUpdater();
                        // Shows the progress state on the UI thread before the request is built.
                        // The holder is passed along so that state belongs to this save.
                        activity.runOnUiThread(new androidx.core.widget.ExitOrProgressRunnable(5, holder));
                        activity.isSaving = true;

                        // Sends the changed group data to the server
                        okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder();
                        builder.setType(okhttp3.MultipartBody.FORM);
                        // The user_id part is derived from the content resolver through
                        // DeviceInfo.buildCodeB.
                        String userId = DeviceInfo.buildCodeB(activity.getContentResolver());
                        builder.addFormDataPart( "user_id", userId);
                        builder.addFormDataPart( "group_id", activity.requestedGroupId);
                        builder.addFormDataPart( "text_title", activity.groupName);
                        builder.addFormDataPart( "text_snippet", activity.groupSnippet);
                        builder.addFormDataPart( "show_admin", activity.showAdmin);
                        builder.addFormDataPart( "admin_email", activity.adminEmail);
                        builder.addFormDataPart( "admin_accid", activity.adminAccId);
                        okhttp3.MultipartBody body = builder.build();
                        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
                        // The path has no leading slash, so serverUrl is expected to end with one.
                        requestBuilder.url(activity.serverUrl + "groups/control/change_group.php");
                        requestBuilder.method("POST", body);
                        okhttp3.Request request = requestBuilder.build();
                        // The holder's own client sends the call. The same holder goes to
                        // GroupChangeCallback, which handles the response asynchronously once
                        // OkHttp's enqueue completes.
                        okhttp3.Call call = holder.client.newCall(request);

                        call.enqueue(new GroupChangeCallback(holder));
                    }
                }
            break;
         }
         case 0: {
            Main_Activity activity = (Main_Activity)this.host;
            activity.playClickSound();
                // Turns auto refresh off and updates the refresh state before the confirm request
                // goes out.
                activity.isAutoRefresh = false;
                activity.setRefreshState(false,true);

                String latitude = String.valueOf(activity.latitude);
                String longitude = String.valueOf(activity.longitude);
                Main_Activity.ConfirmMarker confirmMarker = activity.new ConfirmMarker();
                // request is a static method that takes the ConfirmMarker instance explicitly,
                // together with the coordinates as strings.
                Main_Activity.ConfirmMarker.request(confirmMarker, latitude, longitude);
            break;
         }
         default: {
            Pay_Activity_Ru activity = (Pay_Activity_Ru)this.host;
                activity.playClickSound();
                activity.finish();
                Log.d("llll", "0");
            break;
         }
      }
   }
}
