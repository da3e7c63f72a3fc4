/*
 * UI-thread task posted by GroupChangeCallback when the change reply cannot be parsed; it hides
 * the activity's progress bar with GONE, so the bar takes no layout space.
 */
package tat.example.ildar.seer.groups;

import android.view.View;

public final class HideProgressRunnable implements Runnable {

    public final GroupChangeCallback loader;

    public HideProgressRunnable(GroupChangeCallback loader) {
        super();
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.owner.activity.progressBar.setVisibility(View.GONE);
    }
}
