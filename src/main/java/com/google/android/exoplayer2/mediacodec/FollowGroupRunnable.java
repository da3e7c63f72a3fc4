package com.google.android.exoplayer2.mediacodec;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/** Background task; kind 3: the user follows the group. */
public final class FollowGroupRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public FollowGroupRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                // The user follows the group: the server hears of it.
                ((Group_Messages_List_Activity) target).sendFollow(1);
                break;
        }
    }
}
