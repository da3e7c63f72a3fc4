package com.google.android.exoplayer2.ui;

import android.widget.ImageView;

/** UI runnable; kind 3: an uploaded picture of Group_Create_Message_Activity shows at full opacity. */
public final class ImageOpaqueRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ImageOpaqueRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                ((ImageView) target).setAlpha(1.0f);
                return;
        }
    }
}
