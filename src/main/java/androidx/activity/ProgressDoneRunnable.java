package androidx.activity;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.MemberInfoCallback;

/** UI runnables, by kind. Kind 1: Main_Activity's work is done, its progress bar goes; kind 2: the wall's follower avatars. */
public final class ProgressDoneRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ProgressDoneRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                ((Main_Activity) target).progressBar.setVisibility(View.GONE);
                break;
            case 2:
                // The follower avatars have been asked for: the wall is no longer loading.
                ((MemberInfoCallback) target).activityHolder.owner.loadingView.setVisibility(View.GONE);
                break;
        }
    }
}
