/*
 * Handles dialog clicks by mode. Mode 0 on the main screen sends a request to delete the selected
 * marker comment, but only for the item at index 0; other indices do nothing. Any other mode on
 * the group comments screen marks the list for reload and opens the user's own profile.
 */
package tat.example.ildar.seer;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;


import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class CommentOrProfileDialogListener implements DialogInterface.OnClickListener {
   
   public final FragmentActivity host;
   public final int mode;
   public CommentOrProfileDialogListener(FragmentActivity host, int mode) {
      this.mode = mode;
      this.host = host;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch (mode) {
         default: {
            Group_Comments_List_Activity activity = (Group_Comments_List_Activity)this.host;
                activity.playClickSound();
                // The flag is set before the profile opens, so it is already true when this
                // activity comes back to the front.
                activity.needsReload = true;
                activity.startActivity(new Intent(activity, My_Profile_Activity.class));
            break;
         }
         case 0: {
            Main_Activity activity = (Main_Activity)this.host;
                if (which == 0) {
                    activity.playClickSound();

                    // Sends the comment deletion request to the server
                    Main_Activity.DeleteMarkerComment deleteMarkerComment = activity.new DeleteMarkerComment();
                    okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder();
                    builder.setType(okhttp3.MultipartBody.FORM);
                    // Like the other server requests, user_id comes from DeviceInfo.buildCodeB on
                    // the content resolver.
                    builder.addFormDataPart( "user_id", tat.example.ildar.seer.service.DeviceInfo.buildCodeB(activity.getContentResolver()));
                    // commentId is converted with String.valueOf, while commentPos is sent exactly
                    // as stored.
                    builder.addFormDataPart("comment_id", String.valueOf(activity.commentId));
                    builder.addFormDataPart("comment_pos", activity.commentPos);
                    okhttp3.MultipartBody body = builder.build();
                    okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
                    requestBuilder.url(activity.serverUrl + "markers/comments/delete_comment.php");
                    requestBuilder.method("POST", body);
                    okhttp3.Request request = requestBuilder.build();
                    okhttp3.Call call = deleteMarkerComment.client
                            .newCall(request);

                    // The helper whose client made the call also receives the result, through
                    // DeleteMarkerCommentCallback, asynchronously.
                    call.enqueue(new DeleteMarkerCommentCallback(deleteMarkerComment));
                }
            break;
         }
      }
   }
}
