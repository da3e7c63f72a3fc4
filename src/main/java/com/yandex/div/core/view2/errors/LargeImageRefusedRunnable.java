/*
 * Hides Group_Change_Activity's progress bar, reached from a GroupSaveCallback through its owner's
 * activity.
 */
package com.yandex.div.core.view2.errors;

import android.view.View;

import tat.example.ildar.seer.groups.GroupSaveCallback;

/** UI runnable; kind 2: Group_Change_Activity's large image was refused, the progress bar goes. */
public final class LargeImageRefusedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public LargeImageRefusedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Every kind takes this branch; INVISIBLE keeps the bar's space in the layout, unlike
            // GONE.
            default:
                ((GroupSaveCallback) target).owner.activity.progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
