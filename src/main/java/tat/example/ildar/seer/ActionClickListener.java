package tat.example.ildar.seer;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import tat.example.ildar.seer.cities.Cities_List_Activity;
import tat.example.ildar.seer.groups.Group_Change_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.GroupChangeCallback;
import tat.example.ildar.seer.groups.Groups_List_Activity;
import tat.example.ildar.seer.menu.Pay_Activity_Ru;
import tat.example.ildar.seer.service.DeviceInfo;

public final class ActionClickListener implements View.OnClickListener {
   
   public final FragmentActivity host;
   public final int mode;
   public ActionClickListener(FragmentActivity host, int mode) {
      this.mode = mode;
      this.host = host;
   }

   @Override
   public final void onClick(View v) {
      switch (mode) {
         case 1: {
            ArrayList list = Cities_List_Activity.cities;
            Cities_List_Activity activity = (Cities_List_Activity)this.host;
                activity.playClickSound();
                Intent intentHashtags = new Intent(activity, Groups_List_Activity.class);
                intentHashtags.putExtra("server", activity.serverUrl);
                intentHashtags.putExtra("lat", String.valueOf(activity.latitude));
                intentHashtags.putExtra("lon", String.valueOf(activity.longitude));
                activity.startActivity(intentHashtags);
            break;
         }
         case 3: {
            Group_Comments_List_Activity activity = (Group_Comments_List_Activity)this.host;
                int imageCount = activity.imageCount;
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
                if (!activity.isSaving) {
                    boolean titleIsCheck;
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
                    if (titleIsCheck) {
                        if (activity.editSnippetText.getText().toString().equals("")) {
                            activity.editSnippetText.requestFocus();
                            snippetIsCheck = false;
                            activity.showToast(activity.getResources().getString(R.string.toast_create_group_description_alert));

                        } else {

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
                                    snippetIsCheck = titleIsCheck;
                                }
                            }

                        }
                    } else {
                        snippetIsCheck = titleIsCheck;

                    }

                    activity.showAdmin = "1";

                    if (snippetIsCheck) {
                        Group_Change_Activity.GroupUpdater holder = activity.new GroupUpdater();
                        activity.runOnUiThread(new androidx.core.widget.e(5, holder));
                        activity.isSaving = true;

                        // Sends the changed group data to the server
                        okhttp3.MultipartBody.Builder builder3 = new okhttp3.MultipartBody.Builder();
                        builder3.setType(okhttp3.MultipartBody.FORM);
                        String userId = DeviceInfo.buildCodeB(activity.getContentResolver());
                        builder3.addFormDataPart( "user_id", userId);
                        builder3.addFormDataPart( "group_id", activity.requestedGroupId);
                        builder3.addFormDataPart( "text_title", activity.groupName);
                        builder3.addFormDataPart( "text_snippet", activity.groupSnippet);
                        builder3.addFormDataPart( "show_admin", activity.showAdmin);
                        builder3.addFormDataPart( "admin_email", activity.adminEmail);
                        builder3.addFormDataPart( "admin_accid", activity.adminAccId);
                        okhttp3.MultipartBody requestBody3 = builder3.build();
                        okhttp3.Request.Builder requestB3 = new okhttp3.Request.Builder();
                        requestB3.url(activity.serverUrl + "groups/control/change_group.php");
                        requestB3.method("POST", requestBody3);
                        okhttp3.Request request3 = requestB3.build();
                        okhttp3.Call call3 = holder.client.newCall(request3);

                        call3.enqueue(new GroupChangeCallback(holder));
                    }
                }
            break;
         }
         case 0: {
            int staticFlag = Main_Activity.staticFlag;
            Main_Activity activity = (Main_Activity)this.host;
            activity.playClickSound();
                activity.isAutoRefresh = false;
                activity.setRefreshState(false,true);

                String latitude = String.valueOf(activity.latitude);
                String longitude = String.valueOf(activity.longitude);
                Main_Activity.MarkersCallback markersCallback = activity.new MarkersCallback();
                Main_Activity.MarkersCallback.request(markersCallback, latitude, longitude);
            break;
         }
         default: {
            int staticFlag = Pay_Activity_Ru.staticFlag;
            Pay_Activity_Ru activity = (Pay_Activity_Ru)this.host;
                activity.playClickSound();
                activity.finish();
                Log.d("llll", "0");
            break;
         }
      }
   }
}
