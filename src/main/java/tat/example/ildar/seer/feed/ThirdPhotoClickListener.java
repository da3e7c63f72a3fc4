package tat.example.ildar.seer.feed;

import android.view.View;

/** The third photo slot (shown for 6 and 9 photos): opens photo 3 with {@link Feed_Posts_List_Activity#openPhoto}. */
public final class ThirdPhotoClickListener implements View.OnClickListener {
    public final Feed_Posts_List_Activity.PostsAdapter adapter;
    public final Feed_Posts_List_Activity.Post post;

    public ThirdPhotoClickListener(Feed_Posts_List_Activity.PostsAdapter adapter, Feed_Posts_List_Activity.Post post) {
        this.adapter = adapter;
        this.post = post;
    }

    @Override
    public final void onClick(View v) {
        // Photo 3 for every photo count; FifthSlotOrTextToggleClickListener and
        // FourthSlotOrTermsClickListener pick photo 3 only for some counts.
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
