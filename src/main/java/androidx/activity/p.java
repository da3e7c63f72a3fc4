package androidx.activity;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

/** The app's merged UI runnable; kind 1: Main_Activity's work is done, its progress bar goes. */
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
            case 1:
                ((Main_Activity) target).progressBar.setVisibility(View.GONE);
                break;
        }
    }
}
