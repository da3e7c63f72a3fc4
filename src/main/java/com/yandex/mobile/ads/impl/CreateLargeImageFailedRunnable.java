package com.yandex.mobile.ads.impl;

import tat.example.ildar.seer.groups.LargeImageSendCallback;

/** UI runnable; kind 5: Group_Create_Activity hides its progress after a failed large image upload. */
public final class CreateLargeImageFailedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public CreateLargeImageFailedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5:
                ((LargeImageSendCallback) target).task.activity.showProgress(false);
                return;
        }
    }
}
