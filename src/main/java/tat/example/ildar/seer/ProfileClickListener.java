/*
 * Click listener with four behaviours chosen by action. Action 0 plays the click sound and opens
 * Main_Activity's fourth section. Action 1 opens the current message content on
 * Group_Comments_List_Activity. Action 2 asks the server to delete the content of the message
 * being composed on Group_Create_Message_Activity and, without waiting for the reply, resets every
 * picked image, image slot and content view. Any other action launches the sign-in intent from
 * My_Profile_Activity's sign-in client through its result launcher.
 */
package tat.example.ildar.seer;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Create_Message_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class ProfileClickListener implements View.OnClickListener { public final int action; public final FragmentActivity activity;
    public ProfileClickListener(FragmentActivity activity, int action) { this.action = action; this.activity = activity; }
    @Override
    public final void onClick(View v) {
    	switch(action) {
            case 0:
                Main_Activity act = (Main_Activity) activity;
                act.playClickSound();
                act.openSection(act.fourthSection);
    			break;
            case 1:
                Group_Comments_List_Activity commentsActivity = (Group_Comments_List_Activity) activity;
                // imageCount 8 passes 7 as the second argument; any other count, such as 9, 4 or
                // 0, passes 8. The remaining arguments come straight from the activity.
                if (commentsActivity.imageCount == 8) {
                    commentsActivity.openMessageContent(commentsActivity.messageId, 7, commentsActivity.imageCount, commentsActivity.blurStatus, commentsActivity.mediaServer, commentsActivity.videoStatus);
                } else {
                    commentsActivity.openMessageContent(commentsActivity.messageId, 8, commentsActivity.imageCount, commentsActivity.blurStatus, commentsActivity.mediaServer, commentsActivity.videoStatus);
    			}
    			break;
            case 2:
                Group_Create_Message_Activity messageActivity = (Group_Create_Message_Activity) activity;
                // A new client is built on each click and used for this one call only.
                OkHttpClient client = new OkHttpClient();
                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                // The form carries three text parts: user id, message id and group id, all read
                // from the activity at click time.
                builder.addFormDataPart("user_id", messageActivity.getUserIdString());
                builder.addFormDataPart("message_id", messageActivity.messageId);
                builder.addFormDataPart("group_id", messageActivity.groupId);
                MultipartBody body = builder.build();
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(messageActivity.baseUrl + "groups/messages/delete_content_message.php");
                requestBuilder.method("POST", body);
                Request request = requestBuilder.build();
                // The call is only enqueued, so the reset below runs at once, whether the server
                // later deletes the content or the request fails.
                client.newCall(request).enqueue(new com.google.android.gms.maps.internal.ReplyIgnoredCallback(3));
                // The count, video flag and picked array are reset together so that none of them
                // still refers to content that was just cleared.
                messageActivity.imageCount = 0;
                messageActivity.videoStatus = "0";
                // Every element of picked becomes null; the array keeps its length.
                java.util.Arrays.fill(messageActivity.picked, null);
                // clear all image slots
                messageActivity.imageView1.setImageResource(0);
                messageActivity.imageView2.setImageResource(0);
                messageActivity.imageView3.setImageResource(0);
                messageActivity.imageView4.setImageResource(0);
                messageActivity.imageView5.setImageResource(0);
                messageActivity.imageView6.setImageResource(0);
                messageActivity.imageView7.setImageResource(0);
                messageActivity.imageView8.setImageResource(0);
                messageActivity.imageView9.setImageResource(0);
                // Each of the nine slots gets its overlay hidden and its image set to half
                // opacity, so all slots share the same reset look. INVISIBLE keeps each overlay's
                // layout space.
                messageActivity.imageOverlay1.setVisibility(View.INVISIBLE);
                messageActivity.imageView1.setAlpha(0.5f);
                messageActivity.imageOverlay2.setVisibility(View.INVISIBLE);
                messageActivity.imageView2.setAlpha(0.5f);
                messageActivity.imageOverlay3.setVisibility(View.INVISIBLE);
                messageActivity.imageView3.setAlpha(0.5f);
                messageActivity.imageOverlay4.setVisibility(View.INVISIBLE);
                messageActivity.imageView4.setAlpha(0.5f);
                messageActivity.imageOverlay5.setVisibility(View.INVISIBLE);
                messageActivity.imageView5.setAlpha(0.5f);
                messageActivity.imageOverlay6.setVisibility(View.INVISIBLE);
                messageActivity.imageView6.setAlpha(0.5f);
                messageActivity.imageOverlay7.setVisibility(View.INVISIBLE);
                messageActivity.imageView7.setAlpha(0.5f);
                messageActivity.imageOverlay8.setVisibility(View.INVISIBLE);
                messageActivity.imageView8.setAlpha(0.5f);
                messageActivity.imageOverlay9.setVisibility(View.INVISIBLE);
                messageActivity.imageView9.setAlpha(0.5f);
                // All twenty-one content views are set to GONE, so unlike the overlays above they
                // give up their layout space.
                messageActivity.contentView1.setVisibility(View.GONE);
                messageActivity.contentView2.setVisibility(View.GONE);
                messageActivity.contentView3.setVisibility(View.GONE);
                messageActivity.contentView4.setVisibility(View.GONE);
                messageActivity.contentView5.setVisibility(View.GONE);
                messageActivity.contentView6.setVisibility(View.GONE);
                messageActivity.contentView7.setVisibility(View.GONE);
                messageActivity.contentView8.setVisibility(View.GONE);
                messageActivity.contentView9.setVisibility(View.GONE);
                messageActivity.contentView10.setVisibility(View.GONE);
                messageActivity.contentView11.setVisibility(View.GONE);
                messageActivity.contentView12.setVisibility(View.GONE);
                messageActivity.contentView13.setVisibility(View.GONE);
                messageActivity.contentView14.setVisibility(View.GONE);
                messageActivity.contentView15.setVisibility(View.GONE);
                messageActivity.contentView16.setVisibility(View.GONE);
                messageActivity.contentView17.setVisibility(View.GONE);
                messageActivity.contentView18.setVisibility(View.GONE);
                messageActivity.contentView19.setVisibility(View.GONE);
                messageActivity.contentView20.setVisibility(View.GONE);
                messageActivity.contentView21.setVisibility(View.GONE);
    			break;
            default:
                My_Profile_Activity profileActivity = (My_Profile_Activity) activity;
                profileActivity.playClickSound();
                com.google.android.gms.auth.api.signin.GoogleSignInClient signInClient = profileActivity.googleSignInClient;
                // The intent comes from the activity's sign-in client and is started through
                // signInLauncher, so the result goes to whatever callback that launcher was
                // registered with.
                Intent intent = signInClient.getSignInIntent();
                profileActivity.signInLauncher.launch(intent);
    	}
    }
}
