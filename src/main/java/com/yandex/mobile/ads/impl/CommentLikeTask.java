package com.yandex.mobile.ads.impl;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

/** Background runnable; kind 2: a comment of Group_Comments_List_Activity was liked: its id joins the stored
 * "commidlike" set, and the liked ids are read again. */
public final class CommentLikeTask implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object item;

    public CommentLikeTask(Object owner, int kind, Object item) {
        this.owner = owner;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                ((Group_Comments_List_Activity.CommentAdapter) owner).outer.storeCommentLike(((Group_Comments_List_Activity.CommentItem) item).commentId, true);
                return;
            }
        }
    }
}
