/*
 * Robolectric tests of Groups_List_Activity against a locally started Backend. Before each test,
 * 25 groups named "Группа 0" to "Группа 24" are created through the create_group endpoint. The
 * activity is then opened with server 1 and fixed coordinates, and the setup waits until the first
 * page has loaded. The tests cover loading more pages, refreshing, the terms dialog that gates
 * group creation, and the profile button. The Backend is stopped after each test, so every test
 * starts from freshly created data.
 */
package tat.example.ildar.seer.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.profile.My_Profile_Activity;

/** Groups page by page, refresh, the terms before creating, one's own profile. */
@RunWith(RobolectricTestRunner.class)
public class GroupsListActivityTest {
    Groups_List_Activity activity;

    @Before
    public void open() throws Exception {
        Backend.start();
        // Twenty-five groups are more than one page of 20, so the second page holds 5 and the more
        // button should then hide.
        for (int i = 0; i < 25; i++) {
            GroupFollowersListActivityTest.post("groups/control/create_group.php", "user_id", "admin01", "text_title", "Группа " + i);
        }
        activity = Robolectric.buildActivity(Groups_List_Activity.class, new Intent().putExtra("server", 1)
                .putExtra("lat", "55.79").putExtra("lon", "49.12")).setup().get();
        // The more button only becomes visible once the first page has arrived, so each test
        // starts with a loaded list.
        tat.example.ildar.seer.TestBackend.until(() -> activity.moreButton.getVisibility() == View.VISIBLE);
    }

    @After
    public void stopBackend() {
        Backend.stop();
    }

    @Test
    public void browsesPageByPage() throws Exception {
        assertEquals(20, activity.listView.getAdapter().getCount());
        // groups is a static list on the activity, holding the groups in creation order.
        assertEquals("Группа 0", Groups_List_Activity.groups.get(0).name);
        activity.moreButton.performClick();
        // The more click appends the second page: 20 + 5 = 25.
        tat.example.ildar.seer.TestBackend.until(() -> activity.listView.getAdapter().getCount() == 25);
        assertEquals("Группа 24", Groups_List_Activity.groups.get(24).name);
        assertEquals(View.GONE, activity.moreButton.getVisibility());
    }

    @Test
    public void refreshLoadsTheFirstPageAgain() throws Exception {
        activity.findViewById(R.id.refreshButton).performClick();
        // The refreshing flag is set as soon as the button is clicked and cleared only when the
        // reload finishes.
        assertTrue(activity.refreshing);
        tat.example.ildar.seer.TestBackend.until(() -> !activity.refreshing);
        // A count of 20 rather than 40 shows that refresh replaces the list instead of appending
        // to it.
        assertEquals(20, activity.listView.getAdapter().getCount());
    }

    @Test
    public void termsAcceptedOpenTheCreateScreen() throws Exception {
        activity.findViewById(R.id.createButton).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Pressing the positive button before the agreement box is checked leaves the dialog open.
        assertTrue(dialog.isShowing());
        ((CheckBox) dialog.findViewById(R.id.checkAgreement)).setChecked(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The create screen starts only after asynchronous work, so the test polls for it instead
        // of asserting at once.
        tat.example.ildar.seer.TestBackend.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(Group_Create_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Accepting the terms is stored as termsofuse = 1 in the activity's preferences.
        assertEquals(1, activity.prefs.getInt("termsofuse", 0));
    }

    @Test
    public void profileButtonOpensOwnProfile() {
        activity.findViewById(R.id.profileButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the posted main-looper tasks lets the profile launch happen before the started
        // activity is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(My_Profile_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.openingProfile);
    }
}
