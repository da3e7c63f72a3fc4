/*
 * Robolectric tests, run in the Russian locale, for the bottom sheet of a marker on the map
 * screen. Each test posts markers, and sometimes comments, groups or hashtags, straight to the
 * backend through TestBackend.form, then launches the activity and opens a sheet. Results are
 * checked in up to four ways: started intents, dialogs, toasts, and the marker rows that the
 * backend returns from details. A fresh MainMapTest helper supplies launch and the backend
 * lifecycle for each test. Helpers such as started consume the recorded activity starts, so
 * successive calls see successive screens.
 */
package tat.example.ildar.seer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tat.example.ildar.seer.MainMapTest.openSheet;
import static tat.example.ildar.seer.MainMapTest.postMarker;
import static tat.example.ildar.seer.MainMapTest.toast;
import static tat.example.ildar.seer.MainMapTest.waitFor;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;
import tat.example.ildar.seer.profile.Other_Profile_Activity;
import tat.example.ildar.seer.service.DeviceInfo;

/** The marker sheet's share, info, speed, comments and links, from the map screen against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ru")
public class MainSheetTest {
    /**
     * Holds the launched activity controller and the backend lifecycle for this test.
     */
    final MainMapTest main = new MainMapTest();

    @Before
    public void startBackend() throws IOException {
        main.startBackend();
    }

    @After
    public void stop() {
        main.stop();
    }

    /** The screen at the user's point with one DPS marker 100 m away, its sheet open. */
    Main_Activity sheetOfOneMarker() throws IOException {
        postMarker(40, 55.751, 37.62);
        Main_Activity activity = main.launch(new Intent(), 55.75, 37.62);
        // Index 0 is the only marker on the map here.
        openSheet(activity, 0);
        return activity;
    }

    /**
     * The tests treat element 0 of the returned array as the marker itself and each later element
     * as one of its comments, in order. So one comment gives a length of 2.
     */
    static JSONArray details(int markerId) throws Exception {
        return new JSONArray(TestBackend.form("markers/load_marker.php", "user_id", "1", "pos_id", String.valueOf(markerId)));
    }

    /**
     * The profile is created first so that the comment carries the author name the sheet later
     * shows. The pos_type is fixed at 40, so it suits only markers posted with that type.
     */
    static void comment(int markerId, String userId, String name, String text) throws IOException {
        TestBackend.form("users/profiles/create_my_profile.php", "user_id", userId, "user_name", name, "user_email", "");
        TestBackend.form("markers/comments/create_comment.php", "user_id", userId, "pos_id", String.valueOf(markerId),
                "pos_type", "40", "comment_text", text);
    }

    static Intent started(Main_Activity activity, Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so calling this twice checks two
        // separate starts.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void signIn() {
        // Sets the signed-in flag in SignInHubActivity's settings, which the activity checks
        // before allowing comments.
        SignInHubActivity.settings(RuntimeEnvironment.getApplication()).edit().putBoolean(SignInHubActivity.SIGNED_IN, true).commit();
    }

    @Test
    public void shareSendsTheMarkerLinkAndCountsTheRepost() throws Exception {
        Main_Activity activity = sheetOfOneMarker();
        activity.shareSheetButton.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The started intent is a chooser; the actual send intent travels in its EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The link points at the local backend, and its port varies between runs.
        assertTrue(text, text.startsWith(activity.getString(R.string.share_police_patrol) + " http://127.0.0.1:"));
        waitFor(() -> {
            try {
                // The repost count "rc" is written asynchronously, so the test polls until it
                // reaches 1.
                return details(activity.selectedMarkerId).getJSONObject(0).getInt("rc") == 1;
            } catch (Exception e) {
                // The lambda cannot throw checked exceptions, so parsing failures surface as
                // assertion errors.
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void shareWithoutANetworkSaysSo() throws IOException {
        Main_Activity activity = sheetOfOneMarker();
        // Stopping the backend after launch makes only the share request fail.
        backend.Backend.stop();
        activity.shareSheetButton.performClick();
        waitFor(() -> toast().equals(activity.getString(R.string.toast_not_network)));
    }

    @Test
    public void infoShowsTheMarkersIdAndPoint() throws IOException {
        Main_Activity activity = sheetOfOneMarker();
        activity.menuSheetButton.performClick();
        AlertDialog dialog = latestDialog();
        assertEquals("Id: " + activity.selectedMarkerId, ((TextView) dialog.findViewById(R.id.markerInfoPosId)).getText().toString());
        // The point is shown as latitude and longitude separated by a single space.
        assertEquals("55.751 37.62", ((TextView) dialog.findViewById(R.id.markerInfoLatLon)).getText().toString());
    }

    /** Opens the speed dialog from the info dialog and sends the typed speed. */
    static void setSpeed(Main_Activity activity, String speed) {
        // The first confirmation in the info dialog opens the speed dialog. Idling lets that
        // dialog be built before speedInput is filled in.
        activity.menuSheetButton.performClick();
        MainMapTest.confirmLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        activity.speedInput.setText(speed);
        MainMapTest.confirmLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCamerasSpeedLimitIsSetFromTheInfoDialog() throws IOException {
        postMarker(30, 55.751, 37.62);
        Main_Activity activity = main.launch(new Intent(), 55.75, 37.62);
        openSheet(activity, 0);
        setSpeed(activity, "60");
        // Column 4 of the reloaded marker holds the speed limit once loading has finished.
        waitFor(() -> !activity.markersLoading && activity.markers.length == 1 && activity.markers[0][4] == 60);
    }

    @Test
    public void theSheetShowsTheMarkersIconACamerasSpeedLimitAndWhenItWasMarked() throws IOException {
        postMarker(30, 55.751, 37.62);
        Main_Activity activity = main.launch(new Intent(), 55.75, 37.62);
        openSheet(activity, 0);
        assertEquals(R.drawable.marker_camera, shadowOf(activity.iconImageView.getDrawable()).getCreatedFromResId());
        assertEquals("", activity.speedSheet.getText().toString());
        // A marker that has just been posted shows sheet_time formatted with 0.
        assertEquals(activity.getString(R.string.sheet_time, 0), activity.timeSheet.getText().toString());
        setSpeed(activity, "60");
        waitFor(() -> !activity.markersLoading && activity.markers[0][4] == 60);
        // The sheet is reopened so it is rebuilt from the reloaded marker rather than the stale
        // one.
        openSheet(activity, 0);
        assertEquals(activity.getString(R.string.sheet_speed, 60), activity.speedSheet.getText().toString());
    }

    @Test
    public void aSpeedLimitOutsideFifteenToNinetyOrOffTheStepOfFiveIsRefused() throws IOException {
        Main_Activity activity = sheetOfOneMarker();
        // 10 is below 15, 95 is above 90, and 62 is not a multiple of 5, so each is refused.
        for (String speed : new String[]{"10", "95", "62"}) setSpeed(activity, speed);
        assertEquals(activity.getString(R.string.marker_speed_incorrect_toast), toast());
        // All three refusals must each have shown the same toast.
        assertEquals(3, shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream().filter(t ->
                ((TextView) t.getView().findViewById(R.id.text)).getText().toString().equals(activity.getString(R.string.marker_speed_incorrect_toast))).count());
        setSpeed(activity, "");
        assertEquals(activity.getString(R.string.marker_speed_empty_toast), toast());
        // Both ends of the range, 15 and 90, are accepted and stored.
        setSpeed(activity, "15");
        waitFor(() -> !activity.markersLoading && activity.markers[0][4] == 15);
        setSpeed(activity, "90");
        waitFor(() -> !activity.markersLoading && activity.markers[0][4] == 90);
    }

    @Test
    public void aSignedInUserWhoAcceptedTheTermsCommentsOnAMarker() throws Exception {
        signIn();
        // Storing termsofuse as 1 in "mysettings" skips the terms dialog, so the click opens the
        // comment input directly.
        RuntimeEnvironment.getApplication().getSharedPreferences("mysettings", Context.MODE_PRIVATE).edit().putInt("termsofuse", 1).commit();
        Main_Activity activity = sheetOfOneMarker();
        activity.addCommentSheetButton.performClick();
        activity.commentInput.setText("Стоят у моста");
        MainMapTest.confirmLatestDialog();
        assertEquals(activity.getString(R.string.sheet_comments_send_toast), toast());
        waitFor(() -> !activity.markersLoading);
        openSheet(activity, 0);
        // Only the first comment row is filled, and the second stays empty.
        assertEquals("Стоят у моста", activity.comment1.getText().toString());
        assertEquals("", activity.comment2.getText().toString());
        activity.addCommentSheetButton.performClick();
        activity.commentInput.setText("");
        MainMapTest.confirmLatestDialog();
        assertEquals(activity.getString(R.string.sheet_comments_empty_toast), toast());
        // The empty comment was never sent: the backend still holds the marker and its one
        // comment.
        assertEquals(2, details(activity.selectedMarkerId).length());
    }

    @Test
    public void commentingNeedsSignInThenAcceptedTerms() throws IOException {
        Main_Activity activity = sheetOfOneMarker();
        activity.addCommentSheetButton.performClick();
        AlertDialog notice = latestDialog();
        assertEquals(activity.getString(R.string.alert_dont_sign_in), ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
        // Before sign-in, the notice's positive button sends the user to their own profile screen.
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        started(activity, My_Profile_Activity.class);
        signIn();
        // Pausing and resuming after the flag is set lets the activity see the sign-in before the
        // next click.
        main.controller.pause().resume();
        activity.addCommentSheetButton.performClick();
        AlertDialog terms = latestDialog();
        terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming without ticking the agreement is refused with a toast.
        assertEquals(activity.getString(R.string.toast_terms_of_use), toast());
        ((CheckBox) terms.findViewById(R.id.checkAgreement)).setChecked(true);
        terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Acceptance is stored as termsofuse = 1 in the activity's settings.
        assertEquals(1, activity.settings.getInt("termsofuse", 0));
        assertTrue(latestDialog().isShowing() && activity.commentInput != null);
    }

    @Test
    public void staticAndFarMarkersTakeNoComments() throws IOException {
        signIn();
        // Type 19 is placed about 111 m away, while type 40 at 55.80 is about 5.5 km away.
        postMarker(19, 55.751, 37.62);
        postMarker(40, 55.80, 37.62);
        Main_Activity activity = main.launch(new Intent(), 55.75, 37.62);
        waitFor(() -> activity.mapObjects.size() == 2);
        // Row order in markers is not fixed, so the row is picked by its type in column 0.
        openSheet(activity, activity.markers[0][0] == 19 ? 0 : 1);
        activity.addCommentSheetButton.performClick();
        assertEquals(activity.getString(R.string.sheet_stac_not_interact_toast), toast());
        openSheet(activity, activity.markers[0][0] == 40 ? 0 : 1);
        activity.addCommentSheetButton.performClick();
        assertEquals(activity.getString(R.string.sheet_distance_not_interact_toast), toast());
    }

    @Test
    public void aUserDeletesTheirOwnCommentFromItsRowMenu() throws Exception {
        postMarker(40, 55.751, 37.62);
        Main_Activity activity = main.launch(new Intent(), 55.75, 37.62);
        waitFor(() -> activity.mapObjects.size() == 1);
        // Column 3 holds the marker's id, which the backend forms take as pos_id.
        int id = (int) activity.markers[0][3];
        comment(id, "7", "Пётр", "Чужой");
        // Commenting under the device's own code makes this second comment the user's own, so its
        // menu is context2.
        comment(id, DeviceInfo.buildCodeB(activity.getContentResolver()), "Я", "Мой");
        openSheet(activity, 0);
        activity.context2.performClick();
        // The first item of the row menu deletes the comment.
        latestDialog().getListView().performItemClick(null, 0, 0);
        waitFor(() -> toast().equals(activity.getString(R.string.toast_del_message_sended_text)));
        JSONArray rows = details(id);
        assertEquals(2, rows.length());
        // What remains is the marker at index 0 and the other user's comment at index 1.
        assertEquals("Чужой", rows.getJSONObject(1).getString("ct"));
    }

    @Test
    public void theGroupItsAvatarAndTheHashtagBehindAMarkerOpen() throws Exception {
        // The new group's id is read from the empty-string key of the first returned object.
        String groupId = new JSONArray(TestBackend.form("groups/control/create_group.php", "user_id", "5", "text_title", "Дорога",
                "text_snippet", "Дороги нашего города и их события", "open_wall", "1", "show_admin", "1")).getJSONObject(0).getString("");
        TestBackend.form("groups/hashtags/create_hashtag.php", "user_id", "5", "group_id", groupId, "hashtag_name", "мост",
                "hashtag_lat", "55.751", "hashtag_lon", "37.62");
        String hashtagId = new JSONArray(TestBackend.form("groups/hashtags/load_hashtags.php", "group_id", groupId)).getJSONObject(0).getString("hi");
        // The test posts no marker itself; the sheet opened at index 0 is expected to show this
        // hashtag and the group.
        TestBackend.form("groups/hashtags/use_hashtag.php", "user_id", "5", "hashtag_id", hashtagId, "pos_type", "40", "message_id", "3");
        Main_Activity activity = main.launch(new Intent(), 55.75, 37.62);
        openSheet(activity, 0);
        assertEquals("#мост", activity.hashTagTextView.getText().toString());
        assertEquals(View.VISIBLE, activity.groupNameTextView.getVisibility());
        activity.groupNameTextView.performClick();
        // The group name and the avatar both open the group's messages, while the hashtag opens
        // its hashtag list, each with the same groupid.
        assertEquals(groupId, started(activity, Group_Messages_List_Activity.class).getStringExtra("groupid"));
        activity.groupAvaImageView.performClick();
        assertEquals(groupId, started(activity, Group_Messages_List_Activity.class).getStringExtra("groupid"));
        activity.hashTagTextView.performClick();
        assertEquals(groupId, started(activity, Group_HashTags_List_Activity.class).getStringExtra("groupid"));
    }

    @Test
    public void theMarkersAuthorNameOpensTheirProfile() throws IOException {
        Main_Activity activity = sheetOfOneMarker();
        activity.authorSheet.performClick();
        // The expected author id is 42 for a marker made through postMarker.
        assertEquals("42", started(activity, Other_Profile_Activity.class).getStringExtra("user_id"));
    }

    @Test
    public void eachCommentRowsAuthorAndAvatarOpenThatAuthorsProfileAndItsMenuItsComment() throws Exception {
        postMarker(40, 55.751, 37.62);
        Main_Activity activity = main.launch(new Intent(), 55.75, 37.62);
        waitFor(() -> activity.mapObjects.size() == 1);
        int id = (int) activity.markers[0][3];
        for (int i = 1; i <= 10; i++) comment(id, "u" + i, "Автор " + i, "Текст " + i);
        openSheet(activity, 0);
        TextView[] authors = {activity.author1, activity.author2, activity.author3, activity.author4, activity.author5,
                activity.author6, activity.author7, activity.author8, activity.author9, activity.author10};
        // Only nine avatar views are listed, so the tenth row's avatar is skipped by the i < 9
        // check.
        View[] avatars = {activity.ava1, activity.ava2, activity.ava3, activity.ava4, activity.ava5,
                activity.ava6, activity.ava7, activity.ava8, activity.ava9};
        View[] menus = {activity.context1, activity.context2, activity.context3, activity.context4, activity.context5,
                activity.context6, activity.context7, activity.context8, activity.context9, activity.context10};
        // Rows are fetched once, so row i + 1 is comment i in the order it was posted.
        JSONArray rows = details(id);
        for (int i = 0; i < 10; i++) {
            assertEquals("Автор " + (i + 1), authors[i].getText().toString());
            authors[i].performClick();
            assertEquals("u" + (i + 1), started(activity, Other_Profile_Activity.class).getStringExtra("user_id"));
            if (i < 9) {
                avatars[i].performClick();
                assertEquals("u" + (i + 1), started(activity, Other_Profile_Activity.class).getStringExtra("user_id"));
            }
            menus[i].performClick();
            latestDialog().dismiss();
            // Opening a row's menu records that comment's id and its 1-based position as a string,
            // even after the dialog is dismissed.
            assertEquals(rows.getJSONObject(i + 1).getString("cid"), activity.commentId);
            assertEquals(String.valueOf(i + 1), activity.commentPos);
        }
    }
}
