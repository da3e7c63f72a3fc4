/*
 * Click listener for two kinds of list rows, chosen by the action code. Action 0 wraps the clicked
 * CouponInput's id in a CouponCode and hands it to the coupon view holder's click handler. Any
 * other code opens the poster's profile for a feed post, except that posts of type 1 ignore the
 * click. target and payload must have the types each code expects, or the casts throw
 * ClassCastException.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.coupon;

import android.view.View;

import ru.rustore.sdk.pay.internal.coupon.domain.model.CouponCode;
import ru.rustore.sdk.pay.internal.presentation.model.CouponInput;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

public final class CouponItemClickListener implements View.OnClickListener {

    public CouponItemClickListener(Object target, int action, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    public final int action;
    public final Object target;
    public final Object payload;

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                CouponCodeListener onClick = ((CouponViewHolder)target).onClick;
                CouponInput couponInput = (CouponInput)payload;
                onClick.invoke(new CouponCode(couponInput.getId()));
                break;
            default:
                Feed_Posts_List_Activity.PostListener postListener = (Feed_Posts_List_Activity.PostListener)target;
                Feed_Posts_List_Activity.PostItem postItem = (Feed_Posts_List_Activity.PostItem)payload;
                // For example, a post of type 0 opens its author's profile, while a post of type 1
                // falls through to the break and nothing happens.
                if (postItem.postType != 1) {
                    String posterId = String.valueOf(postItem.userId);
                    Feed_Posts_List_Activity.openUserProfile(postListener.activity, posterId);
                    break;
                }
                break;
        }



    }
}
