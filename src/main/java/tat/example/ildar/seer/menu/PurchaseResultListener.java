/*
 * Handles a successful purchase from the payment SDK. It notifies the pay activity, hides its
 * progress view, returns payStat 1 as the activity result and closes the screen.
 */
package tat.example.ildar.seer.menu;

import android.util.Log;
import android.view.View;

import ru.rustore.sdk.core.tasks.OnSuccessListener;
import ru.rustore.sdk.pay.model.ProductPurchaseResult;

public final class PurchaseResultListener implements OnSuccessListener {
    public final Pay_Activity_Ru activity;

    public PurchaseResultListener(Pay_Activity_Ru activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        ProductPurchaseResult result = (ProductPurchaseResult) obj;
        int i = Pay_Activity_Ru.NONE;
        Pay_Activity_Ru activity = this.activity;
        Log.d("rupay", "успешная подписка на 1 год");
        activity.onPurchaseCompleted();
        activity.progressView.setVisibility(View.INVISIBLE);
        activity.resultIntent.putExtra("payStat", 1);
        // -1 is Activity.RESULT_OK. The payStat extra is set first so that the caller receives it
        // with this result.
        activity.setResult(-1, activity.resultIntent);
        activity.finish();
    }
}
