package androidx.activity;

import android.view.View;

import tat.example.ildar.seer.groups.MemberInfoCallback;

/** Merged UI runnables of the app. */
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
            case 2:
                // The follower avatars have been asked for: the wall is no longer loading.
                ((MemberInfoCallback) target).activityHolder.owner.loadingView.setVisibility(View.GONE);
                break;
        }
    }
}
