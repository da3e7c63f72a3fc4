/*
 * Turns on Group_Create_Activity's progress display, reaching the activity through the
 * GroupCreateState given as target.
 */
package com.yandex.div.histogram;

import tat.example.ildar.seer.groups.Group_Create_Activity;

/** UI runnable; kind 2: Group_Create_Activity shows its progress while the group is created. */
public final class GroupCreateProgressRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public GroupCreateProgressRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Only kind 2 acts; any other kind makes run() do nothing.
            case 2:
                ((Group_Create_Activity.GroupCreateState) target).activity.showProgress(true);
                return;
        }
    }
}
