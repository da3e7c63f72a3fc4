/*
 * Robolectric tests of Pay_Activity_Ru on top of the RuStore pay client. The open helper builds
 * the activity and runs the main looper, so billing callbacks have delivered prices or purchases
 * before any assertion. failedPurchase presses the pay button and returns the first "rupay" log
 * line. After each test, the paid list inside the shared PurchaseInteractor instance is cleared,
 * so a product recorded as paid in one test cannot carry into the next.
 */
package tat.example.ildar.seer.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import ru.rustore.sdk.pay.PurchaseInteractor;
import ru.rustore.sdk.pay.RuStorePayClient;
import ru.rustore.sdk.pay.model.ProductId;
import tat.example.ildar.seer.R;

/**
 * The paywall against the unpaid billing stand-in (prices shown, the chosen plan's purchase
 * fails, nothing is returned as paid), and with a product the test marks paid (the subscription shows).
 */
@RunWith(RobolectricTestRunner.class)
public class PayActivityRuTest {
    static Pay_Activity_Ru open() {
        Pay_Activity_Ru activity = Robolectric.buildActivity(Pay_Activity_Ru.class).setup().get();
        // Billing results are posted to the main looper, so idling it is what fills the price
        // texts and sets billingReady.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The log lines of the purchase's failure listener after the pay button is pressed. */
    static String failedPurchase(Pay_Activity_Ru activity) {
        ShadowLog.clear();
        activity.payButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // get(0) needs at least one "rupay" log line after the click, so the test throws if the
        // failure listener logs nothing.
        return ShadowLog.getLogsForTag("rupay").get(0).msg;
    }

    @After
    public void forgetPurchases() throws Exception {
        // The paid field is private on PurchaseInteractor, so reflection is the only way the test
        // can empty it.
        java.lang.reflect.Field paid = PurchaseInteractor.class.getDeclaredField("paid");
        paid.setAccessible(true);
        ((List<?>) paid.get(RuStorePayClient.Companion.getInstance().getPurchaseInteractor())).clear();
    }

    @Test
    public void unpaidUserSeesPricesAndThePurchaseFails() {
        Pay_Activity_Ru activity = open();
        assertTrue(activity.billingReady);
        assertTrue(activity.monthOptionView.getText().toString().contains("149 ₽"));
        assertTrue(activity.yearOptionView.getText().toString().contains("799 ₽"));
        // The terms text also quotes the yearly price, not only the year option.
        assertTrue(activity.termsText.getText().toString().contains("799 ₽"));

        activity.monthOptionView.performClick();
        assertEquals(activity.getString(R.string.activate_premium_text_1month), activity.payButton.getText().toString());
        // The failure log names the chosen plan, so this shows the month option set the product
        // that was bought.
        assertTrue(failedPurchase(activity).contains("1 месяц"));
        activity.yearOptionView.performClick();
        assertEquals(activity.getString(R.string.activate_premium_text_1year), activity.payButton.getText().toString());
        assertTrue(failedPurchase(activity).contains("1 год"));
        assertFalse(activity.isFinishing());
        // No purchase succeeded, so the activity stays open and its result remains
        // RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());

        activity.findViewById(R.id.payTerms).performClick();
        assertEquals(Pay_Terms_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.buttonBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void paidSubscriptionIsShownAndReturned() {
        // The yearly product is recorded as paid before the activity opens, so its startup
        // purchase check finds an active subscription.
        RuStorePayClient.Companion.getInstance().getPurchaseInteractor().recordPaid(new ProductId("1_year_subscribe_800_rustore"));
        Pay_Activity_Ru activity = open();
        assertTrue(activity.termsText.getText().toString().contains(activity.getString(R.string.pay_button_1year)));
        assertEquals(View.GONE, activity.payButton.getVisibility());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // payStat defaults to 0 here when missing, so a value of 1 shows the activity set it.
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("payStat", 0));
    }
}
