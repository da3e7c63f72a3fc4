package tat.example.ildar.seer.groups;

/** Runs after the post was deleted: the screen goes back to the wall, which reloads when updated is true. */
public final class CommentsRefreshRunnable implements Runnable {
    public final Group_Comments_List_Activity activity;
    public final boolean updated;

    public CommentsRefreshRunnable(Group_Comments_List_Activity activity, boolean updated) {
        this.activity = activity;
        this.updated = updated;
    }

    @Override
    public final void run() {
        new ReturnToMessagesRunnable(activity, updated).run();
    }
}
