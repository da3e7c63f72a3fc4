/*
 * Hides Group_Change_Activity's progress bar after a failed small image upload, reaching the
 * activity through the upload callback's holder.
 */
package androidx.emoji2.text;

import android.view.View;

import tat.example.ildar.seer.groups.SmallImageUploadCallback;

/** UI runnable; kind 4: Group_Change_Activity's small image upload failed, the progress bar goes. */
public final class SmallImageFailedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SmallImageFailedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            // With only a default branch, every kind hides the bar, and INVISIBLE keeps the bar's
            // space in the layout.
            default:
                ((SmallImageUploadCallback) target).holder.activity.progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
