package tat.example.ildar.seer.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/** Click listener shared by two adapters, chosen by {@code type}:
 * 0 runs {@code performAction} for a feed post, any other value
 * expands or collapses the text in the group messages list. */
public final class ViewTypeClickListener implements View.OnClickListener {
    public final int type;
    /**
     * owner and data are cast by type: PostsAdapter with Post for 0, GroupHeaderAdapter with its
     * GroupHeaderHolder otherwise; a mismatch throws ClassCastException.
     */
    public final RecyclerView.Adapter owner;
    public final Object data;

    public ViewTypeClickListener(RecyclerView.Adapter owner, Object data, int type) {
        this.type = type;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            // Feed post: the action passed to performAction depends on the post's kind.
            case 0: {
                Feed_Posts_List_Activity.PostsAdapter adapter = (Feed_Posts_List_Activity.PostsAdapter) owner;
                Feed_Posts_List_Activity.Post post = (Feed_Posts_List_Activity.Post) data;
                int kind = post.kind;
                // Each action is one higher than in SwitchActionClickListener for the same kind:
                // kind 3 gives 3, kinds 4, 5, 7 and 8 give 4, and others give 5.
                if (kind == 3) {
                    Feed_Posts_List_Activity.performAction(
                        adapter.activity,
                        post.id,
                        3,
                        kind,
                        post.extra,
                        post.ownerName,
                        post.ownerAvatar
                    );
                } else if (kind == 4 || kind == 5 || kind == 7 || kind == 8) {
                    Feed_Posts_List_Activity.performAction(
                        adapter.activity,
                        post.id,
                        4,
                        kind,
                        post.extra,
                        post.ownerName,
                        post.ownerAvatar
                    );
                } else {
                    Feed_Posts_List_Activity.performAction(
                        adapter.activity,
                        post.id,
                        5,
                        kind,
                        post.extra,
                        post.ownerName,
                        post.ownerAvatar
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
                    holder.descriptionText.setText(androidx.constraintlayout.core.widgets.a.a(new StringBuilder(), activity.shortText, "..."));
                }
                return;
            }
        }
    }
}
