package com.yandex.mobile.ads.impl;

import tat.example.ildar.seer.groups.LargeImageSendCallback;

/** The app's merged UI runnable; kind 5: Group_Create_Activity hides its progress after a failed large image upload. */
public final class h3 implements Runnable {
    public final int kind;
    public final Object target;

    public h3(int kind, Object target) {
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
