package com.google.android.material.timepicker;

import android.app.ProgressDialog;
import tat.example.ildar.seer.groups.SmallImageSendCallback;

/** UI runnable; kind 1: Group_Create_Activity hides its progress after a failed small image upload; kind 3: My_Profile_Activity's upload progress dialog closes. */
public final class ProgressEndRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ProgressEndRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                ((SmallImageSendCallback) target).task.activity.showProgress(false);
                return;
            default:
                if (target != null) {
                    ((ProgressDialog) target).dismiss();
                }
        }
    }
}
