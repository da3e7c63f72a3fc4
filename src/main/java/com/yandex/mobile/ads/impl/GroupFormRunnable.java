/*
 * Fills Group_Change_Activity's edit form from fields already on the activity: the name and
 * snippet go into the two text boxes and the small avatar into the preview. The switch has only a
 * default branch, so every kind does this.
 */
package com.yandex.mobile.ads.impl;

import com.squareup.picasso.Picasso;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Change_Activity;

/** UI runnable; kind 2: Group_Change_Activity's form shows the loaded group. */
public final class GroupFormRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public GroupFormRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            default: {
                Group_Change_Activity activity = (Group_Change_Activity) target;
                activity.editTitleText.setText(activity.groupName);
                activity.editSnippetText.setText(activity.groupSnippet);
                // The URL is serverUrl followed by the fixed path, so serverUrl must end in a
                // slash; for groupId 12 the tail is images/groups/avatars/small/12.jpg. The
                // preview drawable shows until the load ends.
                Picasso.get().load(activity.serverUrl + "images/groups/avatars/small/" + activity.groupId + ".jpg")
                        .placeholder(R.drawable.preview).into(activity.imagePreview);
            }
        }
    }
}
