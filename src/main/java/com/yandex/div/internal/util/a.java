package com.yandex.div.internal.util;

import tat.example.ildar.seer.groups.MessageSendCallback;

/** The app's merged UI runnable; kind 4: Group_Create_Activity hides its progress after an unreadable small image reply. */
public final class a implements Runnable {
    public final int kind;
    public final Object target;

    public a(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
                ((MessageSendCallback) target).parentCallback.activity.showProgress(false);
                return;
        }
    }
}
