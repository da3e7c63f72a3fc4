/*
 * Click handler shared by a dialog in the city messages screen and a group header follow button.
 * The type field chooses the casts. Type 0 closes the given dialog, sets termsOpened and starts
 * the terms of use screen. Any other type loads the current user and shows the login dialog if
 * there is none. Otherwise it flips the following state for the group, updates the button text,
 * shows a toast, adjusts the shown followers count and starts a background thread with a task for
 * the new state.
 */
package tat.example.ildar.seer.cities;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import tat.example.ildar.seer.ActivityTask;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.menu.Terms_Of_Use_Activity;

public final class TermsAndFollowClickListener implements View.OnClickListener
{
    public final int type;
    public final Object host;
    public final Object extra;

    public TermsAndFollowClickListener(Object host, int type, Object extra) {
        this.type = type;
        this.host = host;
        this.extra = extra;
    }

    @Override
    public final void onClick(final View v)
    {
        Object extra = this.extra;
        Object host = this.host;
        switch (type) {
            case 0:
            {
                City_Messages_List_Activity activity = (City_Messages_List_Activity) host;
                ((AlertDialog) extra).dismiss();
                activity.termsOpened = true;
                activity.startActivity(new Intent(activity, Terms_Of_Use_Activity.class));
                break;
            }
            default:
            {
                Group_Messages_List_Activity.GroupHeaderAdapter header = (Group_Messages_List_Activity.GroupHeaderAdapter) host;
                Group_Messages_List_Activity activity = header.activity;
                // currentUser is checked only after loadUser has run.
                activity.loadUser();
                if (activity.currentUser != null) {
                    Group_Messages_List_Activity.GroupHeaderAdapter.GroupHeaderHolder holder = (Group_Messages_List_Activity.GroupHeaderAdapter.GroupHeaderHolder) extra;
                    TextView followButton = holder.followButton;
                    // The state is read before setFollowing changes it, so each click moves to the
                    // opposite state.
                    boolean following = activity.isFollowing(activity.groupId);
                    TextView followersText = holder.followersText;
                    if (following) {
                        activity.setFollowing(0, activity.groupId);
                        followButton.setText(activity.getResources().getString(R.string.button_follow_group));
                        activity.showToast(activity.getResources().getString(R.string.toast_unfollow_group));
                        // The text uses followersCount - 1 before the field is decremented. With
                        // 10 followers it shows 9, and the field ends at 9.
                        String text = activity.getResources().getString(R.string.text_view_followers_count) + " "
                                + String.valueOf(activity.followersCount - 1);
                        activity.followersCount--;
                        followersText.setText(text);
                        // The UI change is shown first, and the background thread is not waited
                        // on.
                        new Thread(new ActivityTask(activity, 2)).start();
                    } else {
                        activity.setFollowing(1, activity.groupId);
                        followButton.setText(activity.getResources().getString(R.string.button_unfollow_group));
                        activity.showToast(activity.getResources().getString(R.string.toast_follow_group));
                        // With 10 followers this shows 11, and the field ends at 11.
                        String text = activity.getResources().getString(R.string.text_view_followers_count) + " "
                                + String.valueOf(activity.followersCount + 1);
                        activity.followersCount++;
                        followersText.setText(text);
                        new Thread(new com.google.android.exoplayer2.mediacodec.FollowGroupRunnable(3, activity)).start();
                    }
                } else {
                    activity.showLoginDialog();
                }
                break;
            }
        }
    }
}
