package com.yandex.mobile.ads.impl;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.GroupSaveCallback;
import tat.example.ildar.seer.groups.Group_Change_Activity;

/** The app's merged UI runnable; kind 3: Group_Change_Activity saved the group and both images, and closes. */
public final class K1 implements Runnable {
    public final int kind;
    public final Object target;

    public K1(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            default: {
                Group_Change_Activity activity = ((GroupSaveCallback) target).owner.activity;
                activity.showToast(activity.getResources().getString(R.string.toast_group_changed));
                activity.finish();
            }
        }
    }
}
