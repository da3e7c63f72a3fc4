/*
 * Exercises Cities_List_Activity by reaching it the way a user does: Menu_Activity gets the
 * position "55.79", "49.1" as string extras, its cities entry is tapped, and the intent it starts
 * builds the list activity. waitFor runs the main looper and returns only once the given condition
 * holds and the progress bar is GONE, throwing after 200 rounds. Checks read the static
 * Cities_List_Activity.cities list, so its contents are whatever the latest search left there.
 * Other tests tap buttons and inspect the intents they start. After each test the activity is
 * destroyed before the backend stops.
 */
package tat.example.ildar.seer.cities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.menu.Menu_Activity;

/** The cities list against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CitiesListActivityTest {
    private ActivityController<Cities_List_Activity> controller;
    private Cities_List_Activity activity;

    @Before
    public void start() throws Exception {
        Backend.start();
        // The map hands the user's position to the menu, whose cities entry opens the list.
        Intent position = new Intent().putExtra("lat", "55.79").putExtra("lon", "49.1");
        Menu_Activity menu = Robolectric.buildActivity(Menu_Activity.class, position).setup().get();
        menu.findViewById(R.id.menuCities).performClick();
        // Building from the menu's own intent means the list receives exactly the extras the menu
        // passes on.
        controller = Robolectric.buildActivity(Cities_List_Activity.class, shadowOf(menu).getNextStartedActivity()).setup();
        activity = controller.get();
        // Setup already starts a lookup around the position; tests begin only after it has ended.
        waitFor(() -> !activity.searching);
    }

    @After
    public void stop() {
        // Destroying the activity first keeps its requests from running against a stopped backend
        // while it is still live.
        controller.pause().stop().destroy();
        Backend.stop();
    }

    private void waitFor(BooleanSupplier done) throws InterruptedException {
        // Idling comes before the check, so queued results are delivered even when the condition
        // is already true; the sleeps alone add up to five seconds.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Requires GONE, not INVISIBLE, so a bar merely hidden another way does not end the
            // wait.
            if (done.getAsBoolean() && activity.progressBar.getVisibility() == View.GONE) return;
            Thread.sleep(25);
        }
        throw new AssertionError("no answer");
    }

    private void search(String text) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.searchInput)).setText(text);
        activity.findViewById(R.id.searchButton).performClick();
        // The click starts the request; the flag turning false marks the answer as applied.
        waitFor(() -> !activity.searching);
    }

    @Test
    public void listsNearbyCitiesAndSearchesByName() throws Exception {
        // Nearest first from the starting position.
        assertEquals("Казань", Cities_List_Activity.cities.get(0).name);
        // The adapter count must equal the static list size, so every city found is shown.
        assertEquals(Cities_List_Activity.cities.size(), activity.citiesList.getAdapter().getCount());

        // The lowercase query finds a name that is capitalized, so the expected match does not
        // depend on letter case.
        search("челны");
        assertEquals(1, Cities_List_Activity.cities.size());
        assertEquals("Набережные Челны", Cities_List_Activity.cities.get(0).name);
        assertEquals(View.GONE, activity.emptyView.getVisibility());

        // A name with no match empties the list and switches the empty view on with its text.
        search("Атлантида");
        assertEquals(0, Cities_List_Activity.cities.size());
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        assertEquals("Ничего не найдено", activity.emptyView.getText().toString());
    }

    @Test
    public void opensGroupsAroundThePosition() {
        // Before any city is chosen, groups open around the starting position; server 1 differs
        // from the getIntExtra default, so a missing extra fails.
        activity.findViewById(R.id.groupsButton).performClick();
        Intent groups = shadowOf(activity).getNextStartedActivity();
        assertEquals(tat.example.ildar.seer.groups.Groups_List_Activity.class.getName(), groups.getComponent().getClassName());
        assertEquals(1, groups.getIntExtra("server", 0));
        assertEquals("55.79", groups.getStringExtra("lat"));
        assertEquals("49.1", groups.getStringExtra("lon"));
    }

    @Test
    public void choosingACityOpensItsGroupsAndFeed() throws Exception {
        search("челны");
        // Tapping the first row of the filtered list chooses the only city found.
        activity.citiesList.performItemClick(activity.citiesAdapter.getView(0, null, activity.citiesList), 0, 0);
        assertEquals("Набережные Челны", ((TextView) activity.findViewById(R.id.citiesTitle)).getText().toString());
        activity.findViewById(R.id.groupsButton).performClick();
        Intent groups = shadowOf(activity).getNextStartedActivity();
        // After a choice, the coordinates come from the chosen city rather than the starting
        // position, and the feed check below shows the same holds for the feed button.
        assertEquals("55.7436", groups.getStringExtra("lat"));
        assertEquals("52.3958", groups.getStringExtra("lon"));
        activity.findViewById(R.id.feedButton).performClick();
        assertEquals("52.3958", shadowOf(activity).getNextStartedActivity().getStringExtra("lon"));
    }

    @Test
    public void opensFeedAroundThePosition() {
        activity.findViewById(R.id.feedButton).performClick();
        Intent feed = shadowOf(activity).getNextStartedActivity();
        assertEquals(tat.example.ildar.seer.feed.Feed_Posts_List_Activity.class.getName(), feed.getComponent().getClassName());
        assertEquals(1, feed.getIntExtra("server", 0));
        assertEquals("55.79", feed.getStringExtra("lat"));
    }

    @Test
    public void opensNotificationSettings() {
        activity.findViewById(R.id.notificationsButton).performClick();
        // The button asks first; only the dialog's positive button leads on to the system
        // settings.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog button's listener runs through a message on the main looper, so idling is
        // needed before the started intent exists.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(activity.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    /** Offline a search's wait ends: waitFor holds until the progress bar is gone. */
    @Test
    public void offlineASearchEndsItsWait() throws Exception {
        // The backend stops after setup, so the first lookup has finished and only this search
        // meets an unreachable server.
        Backend.stop();
        ((EditText) activity.findViewById(R.id.searchInput)).setText("челны");
        activity.findViewById(R.id.searchButton).performClick();
        // The condition is always true, so the wait ends only if the failed request still sets the
        // progress bar back to GONE.
        waitFor(() -> true);
    }
}
