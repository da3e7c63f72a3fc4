package androidx.emoji2.text;

import android.view.View;

import tat.example.ildar.seer.groups.SmallImageUploadCallback;

/** The app's merged UI runnable; kind 4: Group_Change_Activity's small image upload failed, the progress bar goes. */
public final class p implements Runnable {
    public final int kind;
    public final Object target;

    public p(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                ((SmallImageUploadCallback) target).holder.activity.progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
