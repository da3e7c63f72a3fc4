package tat.example.ildar.seer.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/** Click listener shared by two adapters, chosen by {@code type}:
 * 0 is the fifth photo slot of a feed post and runs {@code openPhoto}, any other value
 * expands or collapses the text in the group messages list. */
public final class FifthSlotOrTextToggleClickListener implements View.OnClickListener {
    public final int type;
    /**
     * owner and data are cast by type: PostsAdapter with Post for 0, GroupHeaderAdapter with its
     * GroupHeaderHolder otherwise; a mismatch throws ClassCastException.
     */
    public final RecyclerView.Adapter owner;
    public final Object data;

    public FifthSlotOrTextToggleClickListener(RecyclerView.Adapter owner, Object data, int type) {
        this.type = type;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            // Feed post: the photo passed to openPhoto depends on the post's photo count.
            case 0: {
                Feed_Posts_List_Activity.PostsAdapter adapter = (Feed_Posts_List_Activity.PostsAdapter) owner;
                Feed_Posts_List_Activity.Post post = (Feed_Posts_List_Activity.Post) data;
                int photoCount = post.photoCount;
                // Each photo is one higher than in FourthSlotOrTermsClickListener for the same count:
                // 3 photos give photo 3, 4, 5, 7 and 8 photos give 4, and others give 5.
                if (photoCount == 3) {
                    Feed_Posts_List_Activity.openPhoto(
                        adapter.activity,
                        post.id,
                        3,
                        photoCount,
                        post.blurStatus,
                        post.mediaServer,
                        post.videoStatus
                    );
                } else if (photoCount == 4 || photoCount == 5 || photoCount == 7 || photoCount == 8) {
                    Feed_Posts_List_Activity.openPhoto(
                        adapter.activity,
                        post.id,
                        4,
                        photoCount,
                        post.blurStatus,
                        post.mediaServer,
                        post.videoStatus
                    );
                } else {
                    Feed_Posts_List_Activity.openPhoto(
                        adapter.activity,
                        post.id,
                        5,
                        photoCount,
                        post.blurStatus,
                        post.mediaServer,
                        post.videoStatus
                    );
                }
                return;
            }

            // Show the full text or the shortened text with "...".
            default: {
                Group_Messages_List_Activity.GroupHeaderAdapter panel = (Group_Messages_List_Activity.GroupHeaderAdapter) owner;
                Group_Messages_List_Activity activity = panel.activity;
                Group_Messages_List_Activity.GroupHeaderAdapter.GroupHeaderHolder holder = (Group_Messages_List_Activity.GroupHeaderAdapter.GroupHeaderHolder) data;
                // The expanded flag is kept on the activity rather than the holder, so the state
                // belongs to the activity.
                if (!activity.textExpanded) {
                    activity.textExpanded = true;
                    // When expanded, the button shows the hide label; when collapsed, it shows the
                    // show label.
                    String showLabel = activity.getResources().getString(R.string.text_next_button_hide);
                    holder.toggleButton.setText(showLabel);
                    holder.descriptionText.setText(activity.fullText);
                } else {
                    activity.textExpanded = false;
                    String showMore = activity.getResources().getString(R.string.text_next_button_show);
                    holder.toggleButton.setText(showMore);
                    holder.descriptionText.setText(androidx.constraintlayout.core.widgets.PairText.append(new StringBuilder(), activity.shortText, "..."));
                }
                return;
            }
        }
    }
}
