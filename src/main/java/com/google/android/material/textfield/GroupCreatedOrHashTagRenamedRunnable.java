package com.google.android.material.textfield;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Create_Activity;
import tat.example.ildar.seer.groups.LargeImageSendCallback;

/** UI runnable; kind 2: the new group and its images are stored, Group_Create_Activity says so and closes; kind 3: a hashtag was renamed. */
public final class GroupCreatedOrHashTagRenamedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public GroupCreatedOrHashTagRenamedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                // A hashtag was renamed: the list is loaded again.
                ((tat.example.ildar.seer.groups.HashTagRenameCallback) target).owner.outer.loadHashTags();
                return;
            case 2:
                Group_Create_Activity activity = ((LargeImageSendCallback) target).task.activity;
                activity.showMessage(activity.getResources().getString(R.string.toast_group_created));
                activity.setResult(Group_Create_Activity.RESULT_OK);
                activity.finish();
                return;
        }
    }
}
