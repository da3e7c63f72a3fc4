package tat.example.ildar.seer.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tat.example.ildar.seer.R;

/** J58-J60: the payment terms, the terms of use and the privacy policy show their text and close with the back button. */
@RunWith(RobolectricTestRunner.class)
public class TextScreensTest {
    private static void showsTextAndCloses(Activity activity, int text) {
        assertEquals(activity.getString(text), ((TextView) activity.findViewById(R.id.bodyText)).getText().toString());
        activity.findViewById(R.id.buttonBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void payTermsShowTheirText() {
        showsTextAndCloses(Robolectric.buildActivity(Pay_Terms_Activity.class).setup().get(), R.string.pay_terms_text);
    }

    @Test
    public void termsOfUseShowTheirText() {
        showsTextAndCloses(Robolectric.buildActivity(Terms_Of_Use_Activity.class).setup().get(), R.string.terms_of_use_text);
    }

    @Test
    public void privacyPolicyShowsItsText() {
        showsTextAndCloses(Robolectric.buildActivity(Privacy_Activity.class).setup().get(), R.string.privacy_text);
    }
}
