package com.yandex.mobile.ads.impl;

import tat.example.ildar.seer.groups.LargeImageSendCallback;

/** The app's merged UI runnable; kind 1: Group_Create_Activity hides its progress after a failed large image upload; kind 2: a hashtag was deleted. */
public final class g3 implements Runnable {
    public final int kind;
    public final Object target;

    public g3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                // A hashtag was deleted: the list is loaded again.
                ((tat.example.ildar.seer.groups.HashTagDeleteCallback) target).owner.outer.loadHashTags();
                return;
            case 1:
                ((LargeImageSendCallback) target).task.activity.showProgress(false);
                return;
        }
    }
}
