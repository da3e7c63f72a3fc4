package com.yandex.div.internal.widget.tabs;

import android.app.ProgressDialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.profile.My_Profile_Activity;

/**
 * UI runnable; kind 3: a marker comment is deleted, Main_Activity's marker sheet closes (its
 * reopening shows the rows left); kind 4: My_Profile_Activity shows the photo upload's progress dialog.
 */
public final class SheetCloseOrUploadRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SheetCloseOrUploadRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                ((Main_Activity) target).bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                break;
            default: {
                My_Profile_Activity.UploadLargeImage upload = (My_Profile_Activity.UploadLargeImage) target;
                upload.dialog = ProgressDialog.show(upload.outer, "", upload.outer.getResources().getString(R.string.image_uploading_text), true);
            }
        }
    }
}
