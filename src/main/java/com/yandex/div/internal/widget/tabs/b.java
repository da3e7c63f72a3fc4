package com.yandex.div.internal.widget.tabs;

import android.app.ProgressDialog;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.profile.My_Profile_Activity;

/** The app's merged UI runnable; kind 4: My_Profile_Activity shows the photo upload's progress dialog. */
public final class b implements Runnable {
    public final int kind;
    public final Object target;

    public b(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            default: {
                My_Profile_Activity.UploadLargeImage upload = (My_Profile_Activity.UploadLargeImage) target;
                upload.dialog = ProgressDialog.show(upload.outer, "", upload.outer.getResources().getString(R.string.image_uploading_text), true);
            }
        }
    }
}
