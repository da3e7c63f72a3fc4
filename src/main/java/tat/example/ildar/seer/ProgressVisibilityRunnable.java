/*
 * Runnable that sets one progress view's visibility by mode. Mode 0 shows the main activity's
 * progressBar, and any other mode hides the loadingView reached through a CommentsLoadCallback. It
 * changes views directly, so it must run on the UI thread.
 */
package tat.example.ildar.seer;

import android.view.View;

import tat.example.ildar.seer.cities.CommentsLoadCallback;

public final class ProgressVisibilityRunnable implements Runnable {

    public final Object target;

    public final int mode;

    public ProgressVisibilityRunnable(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ((Main_Activity)this.target).progressBar.setVisibility(View.VISIBLE);
                break;
            // INVISIBLE rather than GONE, so the hidden view keeps its layout space.
            default:
                ((CommentsLoadCallback)this.target).task.outer.loadingView.setVisibility(View.INVISIBLE);
        }
    }
}
