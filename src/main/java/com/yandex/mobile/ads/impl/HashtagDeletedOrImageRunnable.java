package com.yandex.mobile.ads.impl;

import tat.example.ildar.seer.groups.HashTagDeleteCallback;
import tat.example.ildar.seer.groups.LargeImageSendCallback;

/** UI runnable; kind 1: Group_Create_Activity hides its progress after a failed large image upload; kind 2: a hashtag was deleted. */
public final class HashtagDeletedOrImageRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public HashtagDeletedOrImageRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                // A hashtag was deleted: the list is loaded again.
                ((HashTagDeleteCallback) target).owner.outer.loadHashTags();
                return;
            case 1:
                ((LargeImageSendCallback) target).task.activity.showProgress(false);
                return;
        }
    }
}
