package com.google.android.gms.measurement.internal;

import com.squareup.picasso.Callback;

import tat.example.ildar.seer.groups.Group_Change_Activity;

/** Picasso callback of Group_Change_Activity's preview: a picked image that cannot be shown is not uploaded. */
public final class PreviewErrorCallback implements Callback {
    public final Group_Change_Activity activity;

    public PreviewErrorCallback(Group_Change_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onError(Exception e) {
        activity.imageChanged = false;
    }
}
