package tat.example.ildar.seer.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * J52, J55 through the RuStore pay client the paywall calls: an unpaid user has no purchases, so the
 * paywall shows both prices; buying ends in the billing's payment error, and the paywall stays open
 * with no "payStat" result.
 */
@RunWith(RobolectricTestRunner.class)
public class PaywallUnpaidTest {
    @Test
    public void buyingEndsUnpaid() {
        Pay_Activity_Ru activity = Robolectric.buildActivity(Pay_Activity_Ru.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.billingReady);
        assertTrue(activity.monthOptionView.getText().toString().endsWith("149 ₽"));
        assertTrue(activity.yearOptionView.getText().toString().endsWith("799 ₽"));

        activity.payButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(ShadowToast.getLatestToast());
    }
}
