/*
 * On click, plays the click sound and passes Main_Activity's thirdOption to selectOption.
 */
package com.yandex.div.core.view2.errors;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

/** Click listener; kind 1: Main_Activity's ninth comment row avatar opens its author. */
public final class NinthAvatarClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NinthAvatarClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Only kind 1 acts, and target must then be a Main_Activity; for any other kind the
            // click does nothing.
            case 1: {
                Main_Activity activity = (Main_Activity) target;
                activity.playClickSound();
                activity.selectOption(activity.thirdOption);
                break;
            }
        }
    }
}
