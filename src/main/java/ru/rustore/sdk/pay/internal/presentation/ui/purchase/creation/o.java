package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation;

import android.view.View;


import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.service.ShortUrlGenerator;

/**
 * c is the host and d_3 the payload. Kind 0 expects p with a payment method a.b, and any other
 * kind expects a GroupHeaderAdapter with a GroupEntry.
 */
public final class o implements View.OnClickListener {
    public final int b;
    public final Object c;
    public final Object d_3;

    public o(Object host, int kind, Object payload) {
        this.b = kind;
        this.c = host;
        this.d_3 = payload;
    }

    @Override
    public final void onClick(View view) {

        switch (b) {
            case 0:
                p holder;

                holder = (p) c;

                holder.l.invoke((ru.rustore.sdk.pay.internal.payment.method.domain.a.b) d_3);
                break;
            default:
                Group_Messages_List_Activity.GroupHeaderAdapter gfpanel;

                gfpanel = (Group_Messages_List_Activity.GroupHeaderAdapter) c;

                gfpanel.activity.onButtonClick();
                // The progress view is shown first and is also passed to the short link generator
                // below.
                gfpanel.activity.progressView.setVisibility(View.VISIBLE);
                // groupId is copied into repostGroupId first, so the short link and the repost
                // request send the same id.
                gfpanel.activity.repostGroupId = gfpanel.activity.groupId;

                // The repost text is the resource text, one space, then the group's name.
                gfpanel.activity.repostText = gfpanel.activity.getResources().getString(R.string.text_repost_following_group)+" "
                        +((Group_Messages_List_Activity.GroupInfo) d_3).name;

                ShortUrlGenerator generator = new ShortUrlGenerator(0);

                // The short link generation and the repost POST below are started one after the
                // other. The POST does not use the generator's output.
                generator.generateShortUrl(gfpanel.activity, gfpanel.activity.progressView, gfpanel.activity.getCurrentUserId(),
                        gfpanel.activity.repostGroupId, "500",
                        "Поделиться Группой", "", "",
                        gfpanel.activity.repostText);

                okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();

                okhttp3.MultipartBody.Builder body = new okhttp3.MultipartBody.Builder();

                body.setType(okhttp3.MultipartBody.FORM);

                body.addFormDataPart("user_id", gfpanel.activity.getCurrentUserId());
                body.addFormDataPart("group_id", gfpanel.activity.repostGroupId);

                okhttp3.MultipartBody formBody = body.build();
                okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
                // отправляем на сервер запрос о репосте группы
                androidx.core.text.e.a(new StringBuilder(), gfpanel.activity.baseUrl, "groups/repost_group.php", requestBuilder);
                androidx.core.text.d.a(requestBuilder, "POST", formBody, client).enqueue(new tat.example.ildar.seer.groups.NoOpCallback());
                break;
        }
    }
}
