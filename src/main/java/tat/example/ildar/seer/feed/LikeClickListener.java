/*
 * Flips a post between liked and unliked on each tap. The liked state comes from the activity's
 * likedIds, not from the icon shown. The holder's icon, colour and counter change at once, before
 * the request is sent. A background thread then updates the stored likes, and on the like path
 * LikeSaveRunnable adds the id.
 */
package tat.example.ildar.seer.feed;

import android.view.View;

import com.yandex.mobile.ads.impl.FeedPostUnlikeTask;

import tat.example.ildar.seer.R;

/** Toggles the like state of a post: checks {@code activity.likedIds}
 * for the post id, flips the icon, colour and counter, sends the new
 * state with {@link Feed_Posts_List_Activity#sendLikeRequest} and
 * starts a thread that updates the stored likes. */
public final class LikeClickListener implements View.OnClickListener {
    public final Feed_Posts_List_Activity.PostsAdapter adapter;
    public final Feed_Posts_List_Activity.Post post;
    public final Feed_Posts_List_Activity.PostsAdapter.PostViewHolder holder;

    public LikeClickListener(Feed_Posts_List_Activity.PostsAdapter adapter, Feed_Posts_List_Activity.Post post, Feed_Posts_List_Activity.PostsAdapter.PostViewHolder holder) {
        this.adapter = adapter;
        this.post = post;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        Feed_Posts_List_Activity activity = adapter.activity;

        // Called before the scan so likedIds is freshly loaded; if it is still null, the post
        // counts as not liked.
        activity.loadBlockedAndLikedIds();
        boolean alreadyLiked = false;
        // Throws NumberFormatException when the id is not a decimal int, before any view changes.
        int postIdInt = Integer.parseInt(post.id);
        if (activity.likedIds != null) {
            for (int liked : activity.likedIds) {
                if (liked == postIdInt) { alreadyLiked = true; break; }
            }
        }

        String postIdStr = post.id;
        if (alreadyLiked) {
            holder.likeIcon.setImageResource(R.drawable.like_gray);
            holder.likeCountView.setTextColor(activity.getResources().getColor(R.color.colorLikeGray));
            // Keeps the counter from going below zero; reaching zero clears the label instead of
            // showing 0, e.g. 1 like becomes an empty label.
            if (post.likeCount > 0) {
                post.likeCount--;
                if (post.likeCount == 0) holder.likeCountView.setText("");
                else holder.likeCountView.setText(String.valueOf(post.likeCount));
            }
            // The unlike path passes 0, and the like path below passes 1.
            Feed_Posts_List_Activity.sendLikeRequest(activity, 0, postIdStr);
            new Thread(new FeedPostUnlikeTask(adapter, 1, post)).start();
        } else {
            holder.likeIcon.setImageResource(R.drawable.like_red);
            holder.likeCountView.setTextColor(activity.getResources().getColor(R.color.colorLikeRed));
            // Liking has no upper guard: each tap adds one, e.g. 4 becomes 5.
            post.likeCount++;
            holder.likeCountView.setText(String.valueOf(post.likeCount));
            Feed_Posts_List_Activity.sendLikeRequest(activity, 1, postIdStr);
            new Thread(new LikeSaveRunnable(adapter, post)).start();
        }
    }
}
