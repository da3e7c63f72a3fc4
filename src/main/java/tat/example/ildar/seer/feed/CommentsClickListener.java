/*
 * Turns a tap on a post's comments button into one call to the static openPostById, passing the
 * adapter's activity and the post id; the listener holds only the adapter and post it was built
 * with.
 */
package tat.example.ildar.seer.feed;

import android.view.View;

/** The comments button: opens the post with its comments via
 * {@link Feed_Posts_List_Activity#openPostById(Feed_Posts_List_Activity, String)}. */
public final class CommentsClickListener implements View.OnClickListener {
    public final Feed_Posts_List_Activity.PostsAdapter adapter;
    public final Feed_Posts_List_Activity.Post post;

    public CommentsClickListener(Feed_Posts_List_Activity.PostsAdapter adapter, Feed_Posts_List_Activity.Post post) {
        this.adapter = adapter;
        this.post = post;
    }

    @Override
    public final void onClick(View v) {
        // post.id is already a String, so valueOf returns it unchanged, and a null id becomes the
        // text "null".
        String postId = String.valueOf(post.id);
        Feed_Posts_List_Activity.openPostById(adapter.activity, postId);
    }
}
