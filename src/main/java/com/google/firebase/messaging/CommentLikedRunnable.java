package com.google.firebase.messaging;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;

/** Runnable; kind 2: City_Comments_List_Activity notes the comment it liked (off the UI thread). */
public final class CommentLikedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public CommentLikedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                ((City_Comments_List_Activity) target).markLiked(true);
        }
    }
}
