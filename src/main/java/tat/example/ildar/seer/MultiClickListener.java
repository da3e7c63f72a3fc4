/*
 * Click handler for five unrelated actions, picked by the mode. target and extra are plain
 * Objects, and each mode assumes and casts its own types. Modes 0 and 2 and the default dismiss
 * the AlertDialog passed as extra, set a pending terms flag on the main, comments or profile
 * activity, and open Terms_Of_Use_Activity. Mode 1 opens a feed post's photo from a PostItem, and
 * mode 3 toggles sound for the group content pager.
 */
package tat.example.ildar.seer;

import android.content.Intent;
import android.view.View;


import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Open_Content_Activity;
import tat.example.ildar.seer.menu.Terms_Of_Use_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class MultiClickListener implements View.OnClickListener {

    public final int mode;

    /**
     * Holds the activity or adapter the mode acts on; a wrong pairing with the mode fails with
     * ClassCastException at click time.
     */
    public final Object target;

    /**
     * Holds an AlertDialog for modes 0 and 2 and the default, a PostItem for mode 1 and a
     * PageHolder for mode 3.
     */
    public final Object extra;

    public MultiClickListener(Object target, int mode, Object extra) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {

        switch (this.mode) {
            case 0:
                Main_Activity activity = (Main_Activity)target;
                ((androidx.appcompat.app.AlertDialog)extra).dismiss();
                activity.termsCheckPending = true;
                activity.startActivity(new Intent(activity, Terms_Of_Use_Activity.class));
                break;
            case 1:
                Feed_Posts_List_Activity.PostListener listener = (Feed_Posts_List_Activity.PostListener)target;
                Feed_Posts_List_Activity.PostItem item = (Feed_Posts_List_Activity.PostItem)extra;
                int itemType = item.type;
                // Type 8 is passed with 7 as the third argument and every other type with 8, while
                // message, deleteId, post id and user id pass through unchanged.
                if (itemType == 8) {
                    String messageValue = item.message;
                    String deleteIdValue = item.deleteId;
                    Feed_Posts_List_Activity.openPostPhotoWithMessage(listener.activity, item.postId, 7, itemType, item.userId, messageValue, deleteIdValue);
                } else {
                    String messageValue = item.message;
                    String deleteIdValue = item.deleteId;
                    Feed_Posts_List_Activity.openPostPhotoWithMessage(listener.activity, item.postId, 8, itemType, item.userId, messageValue, deleteIdValue);
                }
                break;
            case 2:
                Group_Comments_List_Activity commentsActivity = (Group_Comments_List_Activity)target;
                ((androidx.appcompat.app.AlertDialog)extra).dismiss();
                commentsActivity.pendingTermsCheck = true;
                commentsActivity.startActivity(new Intent(commentsActivity, Terms_Of_Use_Activity.class));
                break;
            case 3:
                Group_Open_Content_Activity.PagesAdapter holder = (Group_Open_Content_Activity.PagesAdapter)target;
                Group_Open_Content_Activity groupOpenContentActivity = holder.outer;
                // Holds soundEnabled before the toggle. True means this click silences: the flag
                // goes false, the icon shows volume off and the volume goes to 0.0. False restores
                // the flag, the icon and a volume of 1.0.
                boolean mute = groupOpenContentActivity.soundEnabled;
                Group_Open_Content_Activity.PagesAdapter.PageHolder volumeHolder = (Group_Open_Content_Activity.PagesAdapter.PageHolder)extra;
                if (mute) {
                    groupOpenContentActivity.soundEnabled = false;
                    volumeHolder.volumeButton.setBackgroundResource(R.drawable.ic_baseline_volume_off_24);
                    com.google.android.exoplayer2.ExoPlayer eventDispatcher = groupOpenContentActivity.player;
                    // With a null player, only the flag and the icon change.
                    if (eventDispatcher != null) {
                        eventDispatcher.setVolume(0.0F);
                    }
                } else {
                    volumeHolder.volumeButton.setBackgroundResource(R.drawable.ic_baseline_volume_up_24);
                    groupOpenContentActivity.soundEnabled = true;
                    com.google.android.exoplayer2.ExoPlayer eventDispatcher = groupOpenContentActivity.player;
                    if (eventDispatcher != null) {
                        eventDispatcher.setVolume(1.0F);
                    }
                }
                break;
            default:
                My_Profile_Activity profileActivity = (My_Profile_Activity)target;
                ((androidx.appcompat.app.AlertDialog)extra).dismiss();
                profileActivity.termsCheckPending = true;
                profileActivity.startActivity(new Intent(profileActivity, Terms_Of_Use_Activity.class));
        }
    }
}
