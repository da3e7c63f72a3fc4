package com.google.android.exoplayer2.ui;

import ru.rustore.sdk.reactive.core.ForwardRunnable;
import tat.example.ildar.seer.Main_Activity;

/**
 * The app's background runnables merged under this name; kind 2 runs after the markers were
 * parsed and has the map redrawn with them on the UI thread.
 */
public final class C implements Runnable {
    public final int kind;
    public final Object target;

    public C(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                Main_Activity activity = (Main_Activity) target;
                activity.runOnUiThread(new ForwardRunnable(1, activity));
                return;
            }
        }
    }
}
