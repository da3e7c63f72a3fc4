/*
 * Robolectric tests of Menu_Activity's navigation. With addaccount false, nothing starts at
 * launch. Each of five entries then starts its own screen, and the back button finishes the menu.
 * With addaccount true, the profile form opens as soon as the menu starts.
 */
package tat.example.ildar.seer.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.profile.My_Profile_Activity;

/** The menu leads to the paywall, settings, support, terms and privacy, and to the add-account form when asked. */
@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
    @Test
    public void entriesOpenTheirScreens() {
        Menu_Activity menu = Robolectric.buildActivity(Menu_Activity.class, new Intent().putExtra("addaccount", false)).setup().get();
        // getNextStartedActivity removes the intent it returns, so this check and each one in the
        // loop see only what the latest action started.
        assertNull(shadowOf(menu).getNextStartedActivity());
        // entries and screens are matched by index, so both arrays must keep the same length and
        // order.
        int[] entries = {R.id.menuPay, R.id.menuPreference, R.id.menuSupport, R.id.menuTermsOfUse, R.id.menuPrivacy};
        Class<?>[] screens = {Pay_Activity_Ru.class, Preference_Activity.class, Support_Activity.class, Terms_Of_Use_Activity.class, Privacy_Activity.class};
        for (int i = 0; i < entries.length; i++) {
            menu.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        menu.findViewById(R.id.buttonBack).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void addAccountOpensTheProfileForm() {
        Menu_Activity menu = Robolectric.buildActivity(Menu_Activity.class, new Intent().putExtra("addaccount", true)).setup().get();
        assertEquals(My_Profile_Activity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
