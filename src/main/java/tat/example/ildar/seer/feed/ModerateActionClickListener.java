package tat.example.ildar.seer.feed;

import android.view.View;

/** Runs {@link Feed_Posts_List_Activity#openPhoto} with action 1
 * for the post, like {@link ReportActionClickListener}. */
public final class ModerateActionClickListener implements View.OnClickListener {
    public final Feed_Posts_List_Activity.PostsAdapter adapter;
    public final Feed_Posts_List_Activity.Post post;

    public ModerateActionClickListener(Feed_Posts_List_Activity.PostsAdapter adapter, Feed_Posts_List_Activity.Post post) {
        this.adapter = adapter;
        this.post = post;
    }

    @Override
    public final void onClick(View v) {
        // This is the same call as ReportActionClickListener; changing the action number here
        // makes the two entries behave differently.
        Feed_Posts_List_Activity.openPhoto(
            adapter.activity,
            post.id,
            1,
            post.photoCount,
            post.blurStatus,
            post.mediaServer,
            post.videoStatus
        );
    }
}
