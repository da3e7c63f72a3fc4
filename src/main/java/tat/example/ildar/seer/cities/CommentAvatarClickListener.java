/*
 * Holds an untyped owner and item and casts them according to kind when clicked; only kind 1 has
 * an action.
 */
package tat.example.ildar.seer.cities;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

/** Click on a comment's avatar; kind 1: Group_Comments_List_Activity opens the comment author's profile. */
public final class CommentAvatarClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object item;
    public final int kind;

    public CommentAvatarClickListener(Object owner, Object item, int kind) {
        this.owner = owner;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                // For kind 1 the owner must be a CommentAdapter and the item a CommentItem, or the
                // casts throw ClassCastException.
                Group_Comments_List_Activity activity = ((Group_Comments_List_Activity.CommentAdapter) owner).outer;
                // userId is passed as text with the fixed second argument "0".
                activity.openProfile(String.valueOf(((Group_Comments_List_Activity.CommentItem) item).userId), "0");
                return;
            }
        }
    }
}
