package com.yandex.mobile.ads.impl;

import tat.example.ildar.seer.groups.SmallImageSendCallback;

/** UI runnable; kind 3: Group_Create_Activity hides its progress after a failed small image upload. */
public final class SmallImageUploadFailedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SmallImageUploadFailedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                ((SmallImageSendCallback) target).task.activity.showProgress(false);
                return;
        }
    }
}
