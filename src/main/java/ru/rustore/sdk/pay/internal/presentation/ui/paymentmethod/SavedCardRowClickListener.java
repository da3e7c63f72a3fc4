/*
 * Kind 0 hands the saved card option held in data to the row's click callback. Any other kind
 * opens a feed post's photo through the feed activity, with the mode argument chosen from the post
 * type.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.paymentmethod;

import android.view.View;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

public final class SavedCardRowClickListener
        implements
        View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object data;

    /**
     * The arguments come target first and then kind, unlike the listeners whose constructors take
     * kind first.
     */
    public SavedCardRowClickListener(Object target, int kind, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ((SavedCardRow) target).onClick.invoke((ru.rustore.sdk.pay.internal.payment.method.domain.PaymentMethodOption.SavedCard) data);
                return;
            }
        }
        Feed_Posts_List_Activity.PostListener postListener = (Feed_Posts_List_Activity.PostListener) target;
        Feed_Posts_List_Activity.PostItem postItem = (Feed_Posts_List_Activity.PostItem) data;
        // Post types 6 and 9 open with 6 as the third argument, and every other type, for example
        // 3, opens with 7.
        if (postItem.postType != 6 && postItem.postType != 9) {
            Feed_Posts_List_Activity.openPostPhoto(postListener.activity, postItem.postId, 7, postItem.postType, postItem.userId, postItem.userName, postItem.userAvatar);
            return;
        }
        Feed_Posts_List_Activity.openPostPhoto(postListener.activity, postItem.postId, 6, postItem.postType, postItem.userId, postItem.userName, postItem.userAvatar);
    }
}
