/*
 * Two click actions share this listener, chosen by kind. Kind 0 hands the saved card payload to
 * the view holder's click callback. Any other kind shares the shown group: it shows the progress
 * view, stores the repost group id and text on the activity, and asks ShortUrlGenerator for a
 * share link. It then posts the user and group ids to the repost endpoint in the background.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation;

import android.view.View;


import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.service.ShortUrlGenerator;
import ru.rustore.sdk.pay.internal.payment.method.domain.PaymentMethodOption;
import tat.example.ildar.seer.groups.NoOpCallback;

/**
 * Kind 0 expects a SavedCardViewHolder host with a saved card (PaymentMethodOption.SavedCard) as payload, and any other
 * kind expects a GroupHeaderAdapter with a GroupInfo.
 */
public final class SavedCardClickListener implements View.OnClickListener {
    /**
     * 0 selects the saved-card branch; every other value selects the group-sharing branch.
     */
    public final int kind;
    public final Object host;
    public final Object payload;

    /**
     * Unlike the sibling listeners, the host comes first and the kind second, so swapping the
     * arguments does not compile only when kind is not an int.
     */
    public SavedCardClickListener(Object host, int kind, Object payload) {
        this.kind = kind;
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0:
                SavedCardViewHolder holder;

                holder = (SavedCardViewHolder) host;

                // The payload is cast to SavedCard, so a payload of another type throws
                // ClassCastException here.
                holder.getClickListener().invoke((PaymentMethodOption.SavedCard) payload);
                break;
            default:
                Group_Messages_List_Activity.GroupHeaderAdapter gfpanel;

                gfpanel = (Group_Messages_List_Activity.GroupHeaderAdapter) host;

                gfpanel.activity.onButtonClick();
                // The progress view is shown before the link is generated and is also passed to
                // the generator.
                gfpanel.activity.progressView.setVisibility(View.VISIBLE);
                // Stored on the activity first because the text, the generator call and the form
                // body all read repostGroupId from there.
                gfpanel.activity.repostGroupId = gfpanel.activity.groupId;

                // The text is the resource string, a space and the group name, e.g. the string
                // followed by " " and the payload's name.
                gfpanel.activity.repostText = gfpanel.activity.getResources().getString(R.string.text_repost_following_group)+" "
                        +((Group_Messages_List_Activity.GroupInfo) payload).name;

                ShortUrlGenerator generator = new ShortUrlGenerator(0);

                generator.generateShortUrl(gfpanel.activity, gfpanel.activity.progressView, gfpanel.activity.getCurrentUserId(),
                        gfpanel.activity.repostGroupId, "500",
                        "Поделиться Группой", "", "",
                        gfpanel.activity.repostText);

                // A new client is built on every click.
                okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();

                okhttp3.MultipartBody.Builder body = new okhttp3.MultipartBody.Builder();

                body.setType(okhttp3.MultipartBody.FORM);

                body.addFormDataPart("user_id", gfpanel.activity.getCurrentUserId());
                body.addFormDataPart("group_id", gfpanel.activity.repostGroupId);

                okhttp3.MultipartBody formBody = body.build();
                okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
                // отправляем на сервер запрос о репосте группы
                androidx.core.text.RequestUrls.setUrl(new StringBuilder(), gfpanel.activity.baseUrl, "groups/repost_group.php", requestBuilder);
                // The request is queued asynchronously, so onClick returns at once and the
                // response goes only to the NoOpCallback.
                androidx.core.text.RequestCalls.newCall(requestBuilder, "POST", formBody, client).enqueue(new NoOpCallback());
                break;
        }
    }
}
