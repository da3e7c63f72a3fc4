/*
 * Tests Group_HashTags_List_Activity against Backend. Setup creates a group with hashtag #Кольцо
 * at 55.1, 49.2, then opens the list with "control" 1 and the admin's position 55.7, 49.1, and
 * waits for the one row. row() builds a row straight from the adapter, and press() answers the
 * latest dialog. stored() reads the backend's hashtags, so each test checks both the list and what
 * was saved.
 */
package tat.example.ildar.seer.groups;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static tat.example.ildar.seer.TestBackend.until;
import static tat.example.ildar.seer.groups.GroupFollowersListActivityTest.post;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.service.DeviceInfo;

/** The group's hashtags, as the group's edit menu opens them. */
@RunWith(RobolectricTestRunner.class)
public class GroupHashTagsListActivityTest {
    String user;
    String groupId;
    Group_HashTags_List_Activity activity;

    @Before
    public void open() throws Exception {
        Backend.start();
        user = DeviceInfo.buildCodeB(RuntimeEnvironment.getApplication().getContentResolver());
        groupId = new JSONArray(post("groups/control/create_group.php", "user_id", user, "text_title", "Дорога",
                "text_snippet", "x")).getJSONObject(0).getString("");
        post("groups/hashtags/create_hashtag.php", "user_id", user, "group_id", groupId, "hashtag_name", "#Кольцо",
                "hashtag_lat", "55.1", "hashtag_lon", "49.2");
        // lat and lon are the admin's position, which a new hashtag takes until it is placed, as
        // addsHashTag checks.
        activity = Robolectric.buildActivity(Group_HashTags_List_Activity.class, new Intent().putExtra("server", 1)
                .putExtra("groupid", groupId).putExtra("lat", "55.7").putExtra("lon", "49.1").putExtra("control", 1)).setup().get();
        until(() -> activity.listView.getCount() == 1);
    }

    @After
    public void stopBackend() {
        Backend.stop();
    }

    View row(int position) {
        // The adapter builds a fresh row with no view to reuse, so its widgets can be read and
        // clicked without laying out the list.
        return activity.adapter.getView(position, null, activity.listView);
    }

    /**
     * The latest dialog must be an androidx AlertDialog, or the cast throws.
     */
    static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    JSONArray stored() throws Exception {
        return new JSONArray(post("groups/hashtags/load_hashtags.php", "user_id", user, "group_id", groupId));
    }

    /** Each hashtag with where it stands; its map button opens the map there. */
    @Test
    public void listsHashTagsAndOpensOneOnMap() {
        assertEquals("#Кольцо", ((android.widget.TextView) row(0).findViewById(R.id.hashTagName)).getText().toString());
        // Coordinates show as "lat, lon", joined by a comma and a space.
        assertEquals("55.1, 49.2", ((android.widget.TextView) row(0).findViewById(R.id.hashTagCoords)).getText().toString());

        row(0).findViewById(R.id.buttonMap).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(Group_HashTag_Map_Activity.class.getName(), map.getComponent().getClassName());
        // The map intent carries the id from the static hashTagList, and its latitude as the same
        // string the list shows.
        assertEquals(Group_HashTags_List_Activity.hashTagList.get(0).id, map.getStringExtra("hashtagid"));
        assertEquals("55.1", map.getStringExtra("lat"));
    }

    /** A new hashtag stands where the admin is until placed on the map. */
    @Test
    public void addsHashTag() throws Exception {
        activity.findViewById(R.id.buttonAddHashTag).performClick();
        activity.nameEdit.setText("#Мост");
        press(DialogInterface.BUTTON_POSITIVE);

        until(() -> activity.listView.getCount() == 2);
        assertEquals("#Мост", Group_HashTags_List_Activity.hashTagList.get(1).hashTag);
        // The second stored tag takes 55.7, the admin's latitude, not the first tag's 55.1.
        assertEquals(55.7, stored().getJSONObject(1).getDouble("hlat"), 0);
    }

    /** A tap on a row renames the hashtag. */
    @Test
    public void renamesHashTag() throws Exception {
        row(0).performClick();
        activity.editName.setText("#Кольцо2");
        press(DialogInterface.BUTTON_POSITIVE);

        // The list reloads after the rename, so the test waits on both the row count and the new
        // name.
        until(() -> activity.listView.getCount() == 1 && Group_HashTags_List_Activity.hashTagList.get(0).hashTag.equals("#Кольцо2"));
        assertEquals("#Кольцо2", stored().getJSONObject(0).getString("hn"));
    }

    /** Deleting a hashtag after the question. */
    @Test
    public void deletesHashTag() throws Exception {
        row(0).findViewById(R.id.buttonDelete).performClick();
        press(DialogInterface.BUTTON_POSITIVE);

        // The wait is on the backend's deletion first, then on the list, after which the empty
        // text shows.
        until(() -> stored2() == 0);
        until(() -> activity.listView.getCount() == 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyText).getVisibility());
    }

    /**
     * Like stored(), but returns -1 on any failure, so a wait on it keeps polling instead of
     * throwing.
     */
    int stored2() {
        try {
            return stored().length();
        } catch (Exception e) {
            return -1;
        }
    }
}
