package com.yandex.div.core.view2;

import tat.example.ildar.seer.groups.HashTagCreateCallback;
import tat.example.ildar.seer.groups.LargeImageSendCallback;

/** UI runnable; kind 2: Group_Create_Activity hides its progress after a refused large image upload; kind 3: a hashtag was added. */
public final class HashtagAddedOrImageRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public HashtagAddedOrImageRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                // A hashtag was added: the list is loaded again.
                ((HashTagCreateCallback) target).owner.outer.loadHashTags();
                return;
            case 2:
                ((LargeImageSendCallback) target).task.activity.showProgress(false);
                return;
        }
    }
}
