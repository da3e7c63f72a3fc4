/*
 * Sets My_Profile_Activity's avatar view back to the empty avatar drawable once the photo is
 * deleted.
 */
package com.yandex.div.core.view2;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.profile.ImageDeleteCallback;

/** UI runnable; kind 5: My_Profile_Activity's photo was deleted, the empty avatar shows. */
public final class EmptyAvatarRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public EmptyAvatarRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            // There is only a default branch, so the kind value is ignored; target must be an
            // ImageDeleteCallback.
            default:
                ((ImageDeleteCallback) target).deleteImage.outer.avatarView.setImageResource(R.drawable.empty_avatar);
        }
    }
}
