package ru.rustore.sdk.pay.internal.presentation.ui.paymentmethod;

import android.view.View;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

public final class h
        implements
        View.OnClickListener {
    public final int b;
    public final Object c;
    public final Object d;

    public h(Object target, int kind, Object data) {
        this.b = kind;
        this.c = target;
        this.d = data;
    }

    @Override
    public final void onClick(View view) {
        switch (b) {
            case 0: {
                ((i) c).l.invoke((ru.rustore.sdk.pay.internal.payment.method.domain.a.b) d);
                return;
            }
        }
        Feed_Posts_List_Activity.PostListener postListener = (Feed_Posts_List_Activity.PostListener) c;
        Feed_Posts_List_Activity.PostItem postItem = (Feed_Posts_List_Activity.PostItem) d;
        if (postItem.postType != 6 && postItem.postType != 9) {
            Feed_Posts_List_Activity.openPostPhoto(postListener.activity, postItem.postId, 7, postItem.postType, postItem.userId, postItem.userName, postItem.userAvatar);
            return;
        }
        Feed_Posts_List_Activity.openPostPhoto(postListener.activity, postItem.postId, 6, postItem.postType, postItem.userId, postItem.userName, postItem.userAvatar);
    }
}
