package com.google.android.exoplayer2.video.spherical;

import tat.example.ildar.seer.groups.LargeImageSendCallback;

/** UI runnable; kind 2: Group_Create_Activity hides its progress after an unreadable large image reply; kind 3: the group has no hashtags. */
public final class ImageReplyOrNoHashTagsRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ImageReplyOrNoHashTagsRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                // No hashtags: the emptied list shows its empty text.
                ((tat.example.ildar.seer.groups.HashTagsParseCallback) target).owner.outer.adapter.notifyDataSetChanged();
                return;
            case 2:
                ((LargeImageSendCallback) target).task.activity.showProgress(false);
                return;
        }
    }
}
