package tat.example.ildar.seer.feed;

import android.view.View;

/** The first photo slot of a post with more photos: opens photo 1 with
 * {@link Feed_Posts_List_Activity#openPhoto}, like {@link OnlyPhotoClickListener}. */
public final class FirstPhotoClickListener implements View.OnClickListener {
    public final Feed_Posts_List_Activity.PostsAdapter adapter;
    public final Feed_Posts_List_Activity.Post post;

    public FirstPhotoClickListener(Feed_Posts_List_Activity.PostsAdapter adapter, Feed_Posts_List_Activity.Post post) {
        this.adapter = adapter;
        this.post = post;
    }

    @Override
    public final void onClick(View v) {
        // The same call as OnlyPhotoClickListener.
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
