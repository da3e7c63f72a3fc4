/*
 * Kind 0 gives the SberPay option in data to the row's click callback. Kind 1 opens a feed post
 * photo with a mode that depends on the post type. Any other kind dismisses the dialog held in
 * data and opens the terms of use screen from the groups list activity.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.paymentmethod;

import android.content.Intent;
import android.view.View;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.groups.Groups_List_Activity;
import tat.example.ildar.seer.menu.Terms_Of_Use_Activity;

public final class SberPayRowClickListener
        implements
        View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object data;

    /**
     * Like the saved card listener, this constructor takes target before kind.
     */
    public SberPayRowClickListener(Object target, int kind, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ((SberPayRow) target).onClick.invoke((ru.rustore.sdk.pay.internal.payment.method.domain.PaymentMethodOption.SberPay) data);
                return;
            }
            case 1: {
                Feed_Posts_List_Activity.PostListener postListener = (Feed_Posts_List_Activity.PostListener) target;
                Feed_Posts_List_Activity.PostItem postItem = (Feed_Posts_List_Activity.PostItem) data;
                // Only post type 8 passes 6, and every other type, for example 6 or 9, passes 7.
                // The saved card listener instead passes 6 for types 6 and 9.
                if (postItem.postType == 8) {
                    Feed_Posts_List_Activity.openPostPhoto(postListener.activity, postItem.postId, 6, postItem.postType, postItem.userId, postItem.userName, postItem.userAvatar);
                    return;
                }
                Feed_Posts_List_Activity.openPostPhoto(postListener.activity, postItem.postId, 7, postItem.postType, postItem.userId, postItem.userName, postItem.userAvatar);
                return;
            }
            // Kinds above 1 and negative kinds land here, so data must be an AlertDialog and
            // target a Groups_List_Activity.
            default: {
                Groups_List_Activity groupsListActivity = (Groups_List_Activity) target;
                ((androidx.appcompat.app.AlertDialog) data).dismiss();
                // termsOpened is set before the terms screen is started.
                groupsListActivity.termsOpened = true;
                groupsListActivity.startActivity(new Intent(groupsListActivity, Terms_Of_Use_Activity.class));
                return;
            }
        }
    }
}
