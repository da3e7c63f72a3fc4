package ru.technoscore_rs.sdk;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

/** The app's merged UI runnable; kind 3: Group_Comments_List_Activity reloads its comments from the first page. */
public final class t implements Runnable {
    public final int kind;
    public final Object target;

    public t(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) target;
                Group_Comments_List_Activity.commentItems.clear();
                activity.commentAdapter.notifyDataSetChanged();
                activity.endCommentId = 0;
                activity.scrollDirection = 0;
                Group_Comments_List_Activity.CommentsLoader.loadComments(activity.new CommentsLoader());
                return;
            }
        }
    }
}
