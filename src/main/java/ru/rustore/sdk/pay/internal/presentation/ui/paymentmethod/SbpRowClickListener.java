/*
 * Kind 0 gives the SBP option in data to the row's click callback, and kind 1 opens a feed post's
 * photo. Any other kind dismisses the AlertDialog in data and opens the terms of use screen from
 * the group messages activity, marking the terms as opened.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.paymentmethod;

import android.content.Intent;
import android.view.View;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.menu.Terms_Of_Use_Activity;

public final class SbpRowClickListener
        implements
        View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object data;

    /**
     * Like its sibling row listeners, this constructor takes target before kind.
     */
    public SbpRowClickListener(Object target, int kind, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ((SbpRow) target).onClick.invoke((ru.rustore.sdk.pay.internal.payment.method.domain.PaymentMethodOption.Sbp) data);
                return;
            }
            case 1: {
                Feed_Posts_List_Activity.PostListener postListener = (Feed_Posts_List_Activity.PostListener) target;
                Feed_Posts_List_Activity.PostItem postItem = (Feed_Posts_List_Activity.PostItem) data;
                // postType is read once, used to pick the mode and passed unchanged as the fourth
                // argument.
                int postType = postItem.postType;
                // Post type 8 passes 8 as the mode and every other type passes 9, so type 6, for
                // example, opens with 9. The SberPay listener uses 6 and 7 for the same split.
                if (postType == 8) {
                    Feed_Posts_List_Activity.openPostPhoto(postListener.activity, postItem.postId, 8, postType, postItem.userId, postItem.userName, postItem.userAvatar);
                    return;
                }
                Feed_Posts_List_Activity.openPostPhoto(postListener.activity, postItem.postId, 9, postType, postItem.userId, postItem.userName, postItem.userAvatar);
                return;
            }
            // This is the same dialog and terms flow as the SberPay listener, but the target is
            // Group_Messages_List_Activity, so a groups list target throws ClassCastException
            // here.
            default: {
                Group_Messages_List_Activity groupMessagesListActivity = (Group_Messages_List_Activity) target;
                ((androidx.appcompat.app.AlertDialog) data).dismiss();
                // The flag is set before startActivity is called.
                groupMessagesListActivity.termsOpened = true;
                groupMessagesListActivity.startActivity(new Intent(groupMessagesListActivity, Terms_Of_Use_Activity.class));
                return;
            }
        }
    }
}
