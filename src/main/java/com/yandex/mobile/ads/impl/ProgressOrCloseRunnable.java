package com.yandex.mobile.ads.impl;

import android.view.View;

import tat.example.ildar.seer.groups.GroupSaveCallback;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

/** UI runnable; kind 4: Group_Change_Activity's large image upload failed, the progress bar goes;
 * kind 5: Group_Comments_List_Activity's post is not found (deleted), the screen closes. */
public final class ProgressOrCloseRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ProgressOrCloseRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5:
                ((Group_Comments_List_Activity) target).finish();
                return;
            default:
                ((GroupSaveCallback) target).owner.activity.progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
