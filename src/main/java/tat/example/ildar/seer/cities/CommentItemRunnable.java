/*
 * Each instance carries one comment's fields plus its index and the reply's count. Posting one per
 * comment in index order rebuilds the whole list.
 */
package tat.example.ildar.seer.cities;

/**
 * Adds one comment of a CommentsLoadCallback reply to City_Comments_List_Activity's list, on the UI
 * thread: the first of a reply replaces the list, the last shows it.
 */
public final class CommentItemRunnable implements Runnable {
    public final City_Comments_List_Activity activity;
    public final long serverTime;
    public final long postTime;
    public final String name;
    public final String text;
    public final String commentId;
    public final long userId;
    public final int likes;
    public final String online;
    public final int index;
    public final int count;

    public CommentItemRunnable(City_Comments_List_Activity activity, long serverTime, long postTime, String name, String text,
                               String commentId, long userId, int likes, String online, int index, int count) {
        this.activity = activity;
        this.serverTime = serverTime;
        this.postTime = postTime;
        this.name = name;
        this.text = text;
        this.commentId = commentId;
        this.userId = userId;
        this.likes = likes;
        this.online = online;
        this.index = index;
        this.count = count;
    }

    @Override
    public void run() {
        // Index 0 clears the old list, so each reply replaces it rather than extending it;
        // runnables must run in index order.
        if (index == 0) activity.comments.clear();
        activity.comments.add(new City_Comments_List_Activity.CommentItem(commentId, String.valueOf(userId), name, text,
                activity.formatTime(serverTime, postTime), online, likes));
        // Only the last one refreshes the list. With count 3, run 0 clears and adds, run 1 adds,
        // and run 2 adds, hides emptyView and notifies the adapter.
        if (index == count - 1) {
            activity.emptyView.setVisibility(android.view.View.GONE);
            activity.adapter.notifyDataSetChanged();
        }
    }
}
