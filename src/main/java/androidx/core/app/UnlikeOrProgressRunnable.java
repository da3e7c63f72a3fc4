package androidx.core.app;

import android.view.View;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.groups.GroupSaveCallback;

/** UI runnable; kind 1: City_Comments_List_Activity takes the comment off its liked list (off the UI thread); kind 2: Group_Change_Activity's large image reply could not be read, the progress bar goes. */
public final class UnlikeOrProgressRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public UnlikeOrProgressRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                ((City_Comments_List_Activity) target).markLiked(false);
                return;
            default:
                ((GroupSaveCallback) target).owner.activity.progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
