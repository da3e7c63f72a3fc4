package tat.example.ildar.seer.groups;

/**
 * Adds one loaded comment to the list. The last comment of a page (index length - 1) remembers its id as the next
 * page's end_comment_id, redraws the list and lets the scroll listener page again.
 */
public final class CommentAddRunnable implements Runnable {
    public final Group_Comments_List_Activity activity;
    public final long serverTime;
    public final long date;
    public final String name;
    public final String text;
    public final String commentId;
    public final long userId;
    public final int likes;
    public final String online;
    public final int index;
    public final int length;

    public CommentAddRunnable(Group_Comments_List_Activity activity, long serverTime, long date, String name, String text,
                              String commentId, long userId, int likes, String online, int index, int length) {
        this.activity = activity;
        this.serverTime = serverTime;
        this.date = date;
        this.name = name;
        this.text = text;
        this.commentId = commentId;
        this.userId = userId;
        this.likes = likes;
        this.online = online;
        this.index = index;
        this.length = length;
    }

    @Override
    public final void run() {
        // An empty name shows as the anonymous label, which also gets a letter circle for its avatar.
        String author = name.equals("") ? activity.getResources().getString(tat.example.ildar.seer.R.string.anonim_text) : name;
        // Avatars are stored under the user id, so the id is the avatar name.
        Group_Comments_List_Activity.commentItems.add(new Group_Comments_List_Activity.CommentItem(
                activity.formatTime(serverTime, date), author, text, commentId, userId, String.valueOf(userId), likes, online));
        if (index == length - 1) {
            activity.endCommentId = Integer.parseInt(commentId);
            activity.commentAdapter.notifyDataSetChanged();
            activity.loadingMore = false;
        }
    }
}
