package tat.example.ildar.seer.feed;

import android.content.Intent;
import android.view.View;

import tat.example.ildar.seer.menu.Terms_Of_Use_Activity;
import tat.example.ildar.seer.profile.Other_Profile_Activity;

/** Click listener shared by two sites, chosen by {@code type}:
 *
 * <ul>
 *   <li>0: the fourth photo slot of a feed post: runs {@code openPhoto} with the photo
 *   that slot shows for the post's photo count</li>
 *   <li>otherwise: dismisses a dialog of {@link Other_Profile_Activity}
 *   and opens {@link Terms_Of_Use_Activity}</li>
 * </ul> */
public final class FourthSlotOrTermsClickListener implements View.OnClickListener {
    public final int type;
    public final Object owner;
    public final Object data;

    public FourthSlotOrTermsClickListener(Object owner, int type, Object data) {
        this.type = type;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        // owner and data must match type: PostsAdapter and Post for 0, Other_Profile_Activity and
        // the dialog otherwise, or the casts throw ClassCastException.
        switch (type) {
            case 0: {
                Feed_Posts_List_Activity.PostsAdapter adapter = (Feed_Posts_List_Activity.PostsAdapter) owner;
                Feed_Posts_List_Activity.Post post = (Feed_Posts_List_Activity.Post) data;
                int photoCount = post.photoCount;
                // 3 photos give photo 2, 4, 5, 7 and 8 photos give 3, and any other count gives 4.
                if (photoCount == 3) {
                    Feed_Posts_List_Activity.openPhoto(adapter.activity, post.id, 2, photoCount, post.blurStatus, post.mediaServer, post.videoStatus);
                } else if (photoCount != 4 && photoCount != 5 && photoCount != 7 && photoCount != 8) {
                    Feed_Posts_List_Activity.openPhoto(adapter.activity, post.id, 4, photoCount, post.blurStatus, post.mediaServer, post.videoStatus);
                } else {
                    Feed_Posts_List_Activity.openPhoto(adapter.activity, post.id, 3, photoCount, post.blurStatus, post.mediaServer, post.videoStatus);
                }
                return;
            }
            default: {
                Other_Profile_Activity activity = (Other_Profile_Activity) owner;
                ((androidx.appcompat.app.AlertDialog) data).dismiss();
                activity.termsPending = true;
                activity.startActivity(new Intent(activity, Terms_Of_Use_Activity.class));
                return;
            }
        }
    }
}
