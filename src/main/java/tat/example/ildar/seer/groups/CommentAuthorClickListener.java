package tat.example.ildar.seer.groups;

import android.view.View;

/** A comment author's name opens their profile (comments are always written by users, type "0"). */
public final class CommentAuthorClickListener implements View.OnClickListener {
    public final Group_Comments_List_Activity.CommentAdapter adapter;
    public final Group_Comments_List_Activity.CommentItem item;

    public CommentAuthorClickListener(Group_Comments_List_Activity.CommentAdapter adapter, Group_Comments_List_Activity.CommentItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        adapter.outer.openProfile(String.valueOf(item.userId), "0");
    }
}
