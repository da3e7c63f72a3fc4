package tat.example.ildar.seer.feed;

import android.view.View;

/** The photo of a post with one photo: opens photo 1 with {@link Feed_Posts_List_Activity#openPhoto}. */
public final class OnlyPhotoClickListener implements View.OnClickListener {
    public final Feed_Posts_List_Activity.PostsAdapter adapter;
    public final Feed_Posts_List_Activity.Post post;

    public OnlyPhotoClickListener(Feed_Posts_List_Activity.PostsAdapter adapter, Feed_Posts_List_Activity.Post post) {
        this.adapter = adapter;
        this.post = post;
    }

    @Override
    public final void onClick(View v) {
        // Photo 1, the same as FirstPhotoClickListener; the post's photo count and media fields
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
