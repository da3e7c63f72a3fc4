package tat.example.ildar.seer.feed;

import android.view.View;

/** Runs {@link Feed_Posts_List_Activity#openPhoto} with action 1 for the post. */
public final class ReportActionClickListener implements View.OnClickListener {
    public final Feed_Posts_List_Activity.PostsAdapter adapter;
    public final Feed_Posts_List_Activity.Post post;

    public ReportActionClickListener(Feed_Posts_List_Activity.PostsAdapter adapter, Feed_Posts_List_Activity.Post post) {
        this.adapter = adapter;
        this.post = post;
    }

    @Override
    public final void onClick(View v) {
        // Action 1, the same as ModerateActionClickListener; kind, extra, owner name and avatar
        // are passed through unchanged.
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
