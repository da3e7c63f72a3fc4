package com.google.android.material.timepicker;

import android.app.ProgressDialog;

/** The app's merged UI runnable; kind 3: My_Profile_Activity's upload progress dialog closes. */
public final class c implements Runnable {
    public final int kind;
    public final Object target;

    public c(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                if (target != null) {
                    ((ProgressDialog) target).dismiss();
                }
        }
    }
}
