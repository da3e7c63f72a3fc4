package androidx.activity;

import android.view.View;

import tat.example.ildar.seer.cities.CitiesCallback;

/** Merged UI runnables of the app. */
public final class l implements Runnable {
    public final int kind;
    public final Object target;

    public l(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                // A cities request has ended, with or without cities.
                ((CitiesCallback) target).owner.activity.progressBar.setVisibility(View.GONE);
                break;
        }
    }
}
