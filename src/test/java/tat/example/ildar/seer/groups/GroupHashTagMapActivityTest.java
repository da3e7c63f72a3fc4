/*
 * Tests Group_HashTag_Map_Activity against Backend. Setup creates a group and one hashtag at 55.1,
 * 49.2, reads the hashtag back for its id, and opens the map with that id and the coordinates as
 * string extras. hashtag() rereads the stored row, so a test can see what a save changed. The
 * tests cover saving the map centre, the map type button, and the instructions and close buttons.
 */
package tat.example.ildar.seer.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static tat.example.ildar.seer.TestBackend.until;
import static tat.example.ildar.seer.groups.GroupFollowersListActivityTest.post;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.service.DeviceInfo;

/** A hashtag's place on the map, as the hashtags list opens it. */
@RunWith(RobolectricTestRunner.class)
public class GroupHashTagMapActivityTest {
    String user;
    String groupId;
    Group_HashTag_Map_Activity activity;

    @Before
    public void open() throws Exception {
        Backend.start();
        user = DeviceInfo.buildCodeB(RuntimeEnvironment.getApplication().getContentResolver());
        groupId = new JSONArray(post("groups/control/create_group.php", "user_id", user, "text_title", "Дорога",
                "text_snippet", "x")).getJSONObject(0).getString("");
        post("groups/hashtags/create_hashtag.php", "user_id", user, "group_id", groupId, "hashtag_name", "#Кольцо",
                "hashtag_lat", "55.1", "hashtag_lon", "49.2");
        // "hi" is the hashtag's id in the load_hashtags reply.
        String id = hashtag().getString("hi");
        activity = Robolectric.buildActivity(Group_HashTag_Map_Activity.class, new Intent().putExtra("server", 1)
                .putExtra("hashtagid", id).putExtra("lat", "55.1").putExtra("lon", "49.2")).setup().get();
    }

    @After
    public void stopBackend() {
        Backend.stop();
    }

    JSONObject hashtag() throws Exception {
        // Only one hashtag exists, so object 0 is the one on the map.
        return new JSONArray(post("groups/hashtags/load_hashtags.php", "user_id", user, "group_id", groupId)).getJSONObject(0);
    }

    /** The hashtag moves to the map's centre, rounded to five decimals. */
    @Test
    public void pinsHashTagToMapCentre() throws Exception {
        // The camera opens on the lat extra.
        assertEquals(55.1, activity.map.getCameraPosition().target.latitude, 0);
        // With the centre moved to 55.123456789, 49.987654321, saving stores 55.12346 and
        // 49.98765.
        activity.map.dragCamera(new CameraPosition(new LatLng(55.123456789, 49.987654321), 16f, 0, 0));
        activity.findViewById(R.id.buttonSetCoords).performClick();

        // The save is asynchronous, and its toast is the sign that the backend has the new
        // coordinates.
        until(() -> activity.getString(R.string.toast_hashtag_coords_saved).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(55.12346, hashtag().getDouble("hlat"), 0);
        assertEquals(49.98765, hashtag().getDouble("hlon"), 0);
    }

    /** Night, day, hybrid, and night again. */
    @Test
    public void cyclesMapType() {
        // The map opens with the night style. The first press only changes the style, the second
        // switches to type 4 (GoogleMap.MAP_TYPE_HYBRID), and the third returns to type 1
        // (MAP_TYPE_NORMAL) with the night style JSON restored.
        String night = activity.map.getMapStyle().getJson();
        activity.findViewById(R.id.buttonMapType).performClick();
        assertFalse(night.equals(activity.map.getMapStyle().getJson()));
        activity.findViewById(R.id.buttonMapType).performClick();
        assertEquals(4, activity.map.getMapType());
        activity.findViewById(R.id.buttonMapType).performClick();
        assertEquals(1, activity.map.getMapType());
        assertEquals(night, activity.map.getMapStyle().getJson());
    }

    /** The instructions, then the close button. */
    @Test
    public void showsInstructionsAndCloses() {
        activity.findViewById(R.id.buttonInfo).performClick();
        AlertDialog guide = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        guide.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dismissal is posted to the main looper, so it takes effect only after idle().
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(guide.isShowing());

        activity.findViewById(R.id.buttonClose).performClick();
        assertTrue(activity.isFinishing());
    }
}
