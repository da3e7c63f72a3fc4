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

/** The payment terms, the terms of use and the privacy policy show their texts (the plans and prices, the rules, the data sent) and close with the back button. */
@RunWith(RobolectricTestRunner.class)
public class TextScreensTest {
    /** The screen shows its whole text, which names these facts, and closes with the back button. */
    private static void showsTextAndCloses(Activity activity, int text, String... facts) {
        String shown = ((TextView) activity.findViewById(R.id.bodyText)).getText().toString();
        assertEquals(activity.getString(text), shown);
        for (String fact : facts) assertTrue(fact, shown.contains(fact));
        activity.findViewById(R.id.buttonBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void payTermsShowTheirText() {
        showsTextAndCloses(Robolectric.buildActivity(Pay_Terms_Activity.class).setup().get(), R.string.pay_terms_text,
                "149 ₽", "799 ₽", "RuStore", "продлевается автоматически");
    }

    @Test
    public void termsOfUseShowTheirText() {
        showsTextAndCloses(Robolectric.buildActivity(Terms_Of_Use_Activity.class).setup().get(), R.string.terms_of_use_text,
                "пожаловаться", "заблокировать", "чёрный список группы", "администратор");
    }

    @Test
    public void privacyPolicyShowsItsText() {
        showsTextAndCloses(Robolectric.buildActivity(Privacy_Activity.class).setup().get(), R.string.privacy_text,
                "идентификатора устройства", "Местоположение", "электронной почты", "модель устройства");
    }
}
