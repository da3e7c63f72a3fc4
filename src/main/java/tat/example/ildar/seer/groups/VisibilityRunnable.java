package tat.example.ildar.seer.groups;

import android.view.View;

public final class VisibilityRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public VisibilityRunnable(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Kind 0 needs a GroupDeleter target. Any other kind casts to CommentsLoadCallback, so a
        // mismatched target throws ClassCastException.
        switch (kind) {
            case 0:
                ((Group_Change_Activity.GroupDeleter) target).activity.progressBar.setVisibility(View.VISIBLE);
                break;
            default:
                ((CommentsLoadCallback) target).owner.outer.loadingBar.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
