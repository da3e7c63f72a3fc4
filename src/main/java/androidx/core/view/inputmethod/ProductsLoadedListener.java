/*
 * Fills Pay_Activity_Ru's paywall from the loaded products. Matching product ids pick out the
 * monthly and yearly plans, and their price labels go on the option views and into priceText. The
 * terms line is then rebuilt for whichever plan is selected, the progress view is hidden and
 * billingReady is set.
 */
package androidx.core.view.inputmethod;

import android.view.View;

import java.util.List;

import ru.rustore.sdk.core.tasks.OnSuccessListener;
import ru.rustore.sdk.pay.model.Product;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.menu.Pay_Activity_Ru;

/**
 * The app's task listeners, by kind; kind 4 receives the paywall's products: each
 * plan shows its price, the terms line shows both prices for the chosen plan, and buying is
 * enabled (billingReady).
 */
public final class ProductsLoadedListener implements OnSuccessListener<List<Product>> {
    public final int kind;
    public final Object target;

    public ProductsLoadedListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(List<Product> products) {
        switch (kind) {
            case 4: {
                Pay_Activity_Ru activity = (Pay_Activity_Ru) target;
                // Both prices start empty, so a plan missing from the list leaves its slot blank
                // in pay_prices.
                String month = "", year = "";
                for (Product product : products) {
                    String price = product.getAmountLabel().getValue();
                    // Products with any other id are skipped; if an id came twice, the later price
                    // wins.
                    if (product.getProductId().getValue().equals("1_month_subscribe_150_rustore")) {
                        month = price;
                        activity.monthOptionView.setText(activity.getString(R.string.pay_button_1month) + " — " + price);
                    } else if (product.getProductId().getValue().equals("1_year_subscribe_800_rustore")) {
                        year = price;
                        activity.yearOptionView.setText(activity.getString(R.string.pay_button_1year) + " — " + price);
                    }
                }
                activity.priceText = activity.getString(R.string.pay_prices, month, year);
                // A selectedPlan of 12 picks the yearly add-on text; any other value picks the
                // monthly one.
                String add = activity.getString(activity.selectedPlan == 12 ? R.string.pay_terms_of_use_text_1_add_year : R.string.pay_terms_of_use_text_1_add_month);
                activity.termsText.setText(activity.getString(R.string.pay_terms_of_use_text_1) + " " + add + " " + activity.priceText);
                activity.progressView.setVisibility(View.INVISIBLE);
                // This is set last, after the views are filled.
                activity.billingReady = true;
                return;
            }
        }
    }
}
