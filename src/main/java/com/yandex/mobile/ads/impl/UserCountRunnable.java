package com.yandex.mobile.ads.impl;

import tat.example.ildar.seer.UserCountCallback;

/**
 * The app's UI runnables, by kind; kind 1 puts the count of users online that
 * UserCountCallback received on the main screen's user-count button.
 */
public final class UserCountRunnable implements Runnable {
    public final Object target;
    public final String value;
    public final int kind;

    public UserCountRunnable(Object target, String value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                ((UserCountCallback) target).handler.outer.buttonUserCount.setText(value);
                return;
        }
    }
}
