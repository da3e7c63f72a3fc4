package io.appmetrica.analytics.impl;

import tat.example.ildar.seer.groups.SmallImageSendCallback;

/** UI runnable; kind 1: Group_Create_Activity hides its progress after a refused small image upload. */
public final class SmallImageRefusedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SmallImageRefusedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                ((SmallImageSendCallback) target).task.activity.showProgress(false);
                return;
        }
    }
}
