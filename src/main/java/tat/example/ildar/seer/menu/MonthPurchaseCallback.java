/*
 * On a successful monthly purchase, shows the paywall's success toast and hides its progress view.
 * It then puts "payStat" = 1 into the result intent and finishes with result code -1, which is
 * Activity.RESULT_OK.
 */
package tat.example.ildar.seer.menu;

import android.util.Log;
import android.view.View;

import ru.rustore.sdk.core.tasks.OnSuccessListener;
import ru.rustore.sdk.pay.model.ProductPurchaseResult;

/** The monthly subscription was bought: the paywall returns "payStat" = 1 and closes. */
public final class MonthPurchaseCallback implements OnSuccessListener<ProductPurchaseResult> {
    public final Pay_Activity_Ru activity;

    public MonthPurchaseCallback(Pay_Activity_Ru activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(ProductPurchaseResult result) {
        Log.d("rupay", "успешная подписка на 1 месяц");
        activity.onPurchaseCompleted();
        activity.progressView.setVisibility(View.INVISIBLE);
        activity.resultIntent.putExtra("payStat", 1);
        // The result is set before finish so that the caller receives it.
        activity.setResult(-1, activity.resultIntent);
        activity.finish();
    }
}
