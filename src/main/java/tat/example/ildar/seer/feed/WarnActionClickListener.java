package tat.example.ildar.seer.feed;

import android.view.View;

/** Runs {@link Feed_Posts_List_Activity#openPhoto} with action 3 for the post. */
public final class WarnActionClickListener implements View.OnClickListener {
    public final Feed_Posts_List_Activity.PostsAdapter adapter;
    public final Feed_Posts_List_Activity.Post post;

    public WarnActionClickListener(Feed_Posts_List_Activity.PostsAdapter adapter, Feed_Posts_List_Activity.Post post) {
        this.adapter = adapter;
        this.post = post;
    }

    @Override
    public final void onClick(View v) {
        // Action 3 for every kind; ViewTypeClickListener and SwitchActionClickListener pick 3 only
        // for some kinds.
        Feed_Posts_List_Activity.openPhoto(
            adapter.activity,
            post.id,
            3,
            post.photoCount,
            post.blurStatus,
            post.mediaServer,
            post.videoStatus
        );
    }
}
