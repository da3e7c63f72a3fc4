/*
 * When kind is 1, a click opens the profile of the Group_Comments_List_Activity target's post
 * author, using its authorType.
 */
package tat.example.ildar.seer.cities;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

/** Click on a post's time; kind 1: Group_Comments_List_Activity opens the author's profile. */
public final class PostAuthorClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public PostAuthorClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 1 ignores the click.
        switch (kind) {
            case 1: {
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) target;
                activity.openProfile(activity.userId, activity.authorType);
                return;
            }
        }
    }
}
