/*
 * Receives the list of existing purchases from the payment client and branches on whether it is
 * empty. If a purchase exists, it builds a multi-line description from the first one: a heading,
 * the purchase time, and the plan label chosen by price text. It then logs that purchase's fields,
 * returns payStat 1 with an OK result, and passes the text to a runnable on the UI thread. If the
 * list is empty, it requests the two subscription products from the product interactor and
 * attaches success and failure listeners to that task.
 */
package tat.example.ildar.seer.menu;

import android.text.format.DateFormat;
import android.util.Log;

import java.util.Arrays;
import java.util.List;

import ru.rustore.sdk.core.tasks.OnSuccessListener;
import ru.rustore.sdk.core.tasks.Task;
import ru.rustore.sdk.pay.RuStorePayClient;
import ru.rustore.sdk.pay.model.Product;
import ru.rustore.sdk.pay.model.ProductId;
import ru.rustore.sdk.pay.model.Purchase;

import tat.example.ildar.seer.R;

public final class PurchasesCheckCallback implements OnSuccessListener {
    public final Pay_Activity_Ru activity;
    public final RuStorePayClient payClient;

    public PurchasesCheckCallback(Pay_Activity_Ru activity, RuStorePayClient payClient) {
        this.activity = activity;
        this.payClient = payClient;
    }

    @Override
    public final void onSuccess(Object obj) {
        final RuStorePayClient client = this.payClient;
        List it = (List) obj;
        final Pay_Activity_Ru activity = this.activity;
        int i = Pay_Activity_Ru.NONE;
        if (!it.isEmpty()) {
            Log.d("rupay", "вы подписаны");
            // Only the first purchase is described; any later entries in the list are ignored.
            Purchase purchase = (Purchase) it.get(0);
            // In Android's DateFormat, kk is the 1–24 hour field, so a purchase made at midnight
            // prints with hour 24 rather than 00.
            String ndt = String.valueOf(DateFormat.format("yyyy-MM-dd kk:mm:ss", purchase.getPurchaseTime()));
            StringBuilder sb = new StringBuilder();
            sb.append(activity.getResources().getString(R.string.pay_yes_subscribe));
            sb.append(" \n");
            sb.append(ndt);
            sb.append(" \n");
            sb.append(activity.getResources().getString(R.string.pay_yes_variant));
            sb.append(" \n");
            String value = purchase.getAmountLabel().getValue();
            String str = "";
            // The plan label is picked by matching the price text. A label containing neither
            // amount leaves str empty, so the description ends with a blank line.
            if (value.contains("149 ₽")) {
                str = activity.getResources().getString(R.string.pay_button_1month);
            } else if (value.contains("799 ₽")) {
                str = activity.getResources().getString(R.string.pay_button_1year);
            }
            sb.append(str);
            sb.append(" \n");
            final String descr_pay = sb.toString();
            Log.d("rupay", String.valueOf(purchase.getPurchaseId()));
            Log.d("rupay", String.valueOf(purchase.getDescription()));
            Log.d("rupay", String.valueOf(purchase.getAmountLabel()));
            Log.d("rupay", String.valueOf(purchase.getPurchaseTime()));
            Log.d("rupay", String.valueOf(purchase.getDeveloperPayload()));
            Log.d("rupay", String.valueOf(purchase.getInvoiceId()));
            Log.d("rupay", String.valueOf(purchase.getOrderId()));
            Log.d("rupay", String.valueOf(purchase.getCurrency()));
            Log.d("rupay", String.valueOf(purchase.getPurchaseType()));
            Log.d("rupay", String.valueOf(purchase.getStatus()));
            Log.d("rupay", String.valueOf(purchase.getPrice()));
            // An existing subscription is reported to the caller the same way as a new one:
            // payStat 1 with RESULT_OK (-1).
            activity.resultIntent.putExtra("payStat", 1);
            activity.setResult(-1, activity.resultIntent);
            // The description is handed to a runnable posted to the UI thread, together with the
            // activity.
            activity.runOnUiThread(new com.google.firebase.components.SubscriptionShownRunnable(activity, 2, descr_pay));
            return;
        }
        Log.d("rupay", "пусто");
        try {
            // The ids are sent to the store in this order. They must match the products registered
            // there for the lookup to return them.
            List productIds = Arrays.asList(new ProductId("1_month_subscribe_150_rustore"), new ProductId("1_year_subscribe_800_rustore"));
            Task<List<Product>> task = client.getProductInteractor().getProducts(productIds);
            task.addOnSuccessListener(new androidx.core.view.inputmethod.ProductsLoadedListener(4, activity));
            task.addOnFailureListener(new androidx.constraintlayout.core.ProductsFailureListener(6));
        } catch (NullPointerException e) {
            Log.d("llll", "6");
            activity.finish();
        }
    }
}
