package com.google.firebase.messaging;

import android.view.View;

import tat.example.ildar.seer.groups.MessageListCallback;

/** UI runnable; kind 4: a page of the group wall has ended, the loading view goes. */
public final class WallPageEndRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public WallPageEndRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
                // A page of the group wall has ended, with or without posts.
                ((MessageListCallback) target).activity.owner.loadingView.setVisibility(View.GONE);
                ((MessageListCallback) target).activity.owner.isLoading = false;
                break;
        }
    }
}
