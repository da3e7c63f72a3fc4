package androidx.activity;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import ru.rustore.sdk.pay.model.InvoiceId;

/**
 * Reply callback; kind 5: Group_Comments_List_Activity's comment unlike request, whose answer is
 * ignored. Also the pay SDK's analytics helper: puts a purchase's product type and invoice into an event's fields.
 */
public final class CommentUnlikeCallback implements Callback {
    public final int kind;

    public CommentUnlikeCallback(int kind) {
        this.kind = kind;
    }

    public static void putPurchaseFields(Map<String, Object> fields, String productType, InvoiceId invoiceId) {
        if (productType != null) {
            fields.put("rustore_payment", productType);
        }
        if (invoiceId != null) {
            fields.put("invoiceId", invoiceId.getValue());
        }
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        response.close();
    }
}
