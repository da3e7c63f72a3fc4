/*
 * Drives Group_Create_Message_Activity under Robolectric against the backend that Backend starts
 * before each test and stops after it. Setup registers Picked under the "picked" authority, takes
 * the device's user id, and creates a group with one hashtag at 55.1, 49.2. open() then builds the
 * composer for that group and holds until the composer has a post id and the hashtag list. Tests
 * press buttons and feed gallery results through pick(). They then check the activity's fields,
 * the result intent, what the backend's PHP endpoints return, and which upload paths are served,
 * probed by served and served2.
 */
package tat.example.ildar.seer.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tat.example.ildar.seer.TestBackend.until;
import static tat.example.ildar.seer.groups.GroupFollowersListActivityTest.post;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import backend.Backend;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.TestBackend;
import tat.example.ildar.seer.service.DeviceInfo;

/** Writing a post on a group's wall, as the wall opens the composer. */
@RunWith(RobolectricTestRunner.class)
public class GroupCreateMessageActivityTest {
    /**
     * Id made by DeviceInfo.buildCodeB from the app's content resolver. It owns the group created
     * in setup and is the user_id of every backend query the tests make.
     */
    String user;
    String groupId;

    @Before
    public void startBackend() throws Exception {
        Backend.start();
        ShadowContentResolver.registerProviderInternal("picked", new Picked());
        user = DeviceInfo.buildCodeB(RuntimeEnvironment.getApplication().getContentResolver());
        // The create_group reply is a JSON array whose first object carries the new group's id.
        groupId = new JSONArray(post("groups/control/create_group.php", "user_id", user, "text_title", "Дорога",
                "text_snippet", "x")).getJSONObject(0).getString("");
        // The marker queries below ask about these coordinates, and open() waits for exactly this
        // one hashtag to reach the composer.
        post("groups/hashtags/create_hashtag.php", "user_id", user, "group_id", groupId, "hashtag_name", "#Кольцо",
                "hashtag_lat", "55.1", "hashtag_lon", "49.2");
    }

    /** The gallery: "content://picked/<path>" is the file at path. */
    public static final class Picked extends ContentProvider {
        /**
         * Returning true lets the provider count as loaded.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{uri.getPath()});
            return cursor;
        }
        /**
         * The remaining operations do nothing: getType and insert give null, and delete and update
         * report 0 rows.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Presses the button and picks the file in the gallery that it opens. */
    static void pick(Group_Create_Message_Activity activity, int button, File file) {
        // A result of 0 is PackageManager.PERMISSION_GRANTED. While access is missing, the first
        // press only asks for it, grantAsked answers for both media permissions, and the next
        // press opens the gallery. Later picks in the same test skip the asking press.
        if (activity.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) != 0) {
            activity.findViewById(button).performClick();
            TestBackend.grantAsked(activity, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        }
        activity.findViewById(button).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://picked" + file.getPath())));
    }

    File picture() throws Exception {
        // createTempFile already makes an empty file, which is why the copy needs
        // REPLACE_EXISTING. The copied drawable gives each pick real PNG bytes under a .png name.
        File file = File.createTempFile("photo", ".png");
        Files.copy(Paths.get("src/main/res/drawable/preview.png"), file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        return file;
    }

    static int served(String path) throws Exception {
        // Answers the HTTP status of a GET on the path under Backend.base(), e.g. 200 for an
        // uploaded file or 404 once it is deleted. A failed connection throws instead.
        return new OkHttpClient().newCall(new Request.Builder().url(Backend.base() + path).build()).execute().code();
    }

    @After
    public void stopBackend() {
        Backend.stop();
    }

    /** The composer as the wall's startCreateMessage opens it, once its post id and the hashtags have come. */
    Group_Create_Message_Activity open() throws Exception {
        Group_Create_Message_Activity activity = Robolectric.buildActivity(Group_Create_Message_Activity.class,
                new Intent().putExtra("server", 1).putExtra("groupid", groupId)).setup().get();
        // The post id and the hashtags come over the network after setup(). Sending or picking
        // before they arrive would run with a null messageId and no hashtags to match.
        until(() -> activity.messageId != null && activity.hashtags.length == 1);
        return activity;
    }

    @Test
    public void publishesPostAndMarksItsHashtag() throws Exception {
        Group_Create_Message_Activity activity = open();
        // The group's hashtag stands on one line after a sign, which
        // marksOnlyKnownHashtagsOnSignedLines shows a marker needs.
        activity.messageInput.setText("\ud83d\ude94 #Кольцо стоят");
        activity.findViewById(R.id.buttonSend).performClick();

        // Finishing marks the end of the send, and "updatemessage" "true" tells the caller to
        // reload its wall.
        until(activity::isFinishing);
        assertEquals("true", shadowOf(activity).getResultIntent().getStringExtra("updatemessage"));
        // With one post written, object 0 of the wall is that post, and its "mid" must equal the
        // id the composer fetched before sending.
        JSONArray wall = new JSONArray(post("groups/messages/load_messages.php", "user_id", user, "group_id", groupId, "up_or_down", "0"));
        assertEquals("\ud83d\ude94 #Кольцо стоят", wall.getJSONObject(0).getString("ms"));
        assertEquals(activity.messageId, wall.getJSONObject(0).getString("mid"));
        // Asking for markers at the hashtag's 55.1, 49.2 finds the one this post placed, of kind
        // 40 for its sign.
        JSONArray markers = new JSONArray(post("markers/load_markers.php", "user_id", user, "lat", "55.1", "lon", "49.2"));
        assertEquals(40, markers.getJSONObject(0).getInt("tp"));
        assertEquals(1, markers.getJSONObject(0).getInt("hs"));
    }

    /** Pictures are uploaded small and large under the post's id while the user types; beside a video (file 1) they are files 2 on, as the post screen reads them, picked before the video or after it. */
    @Test
    public void attachesPicturesAndVideo() throws Exception {
        Group_Create_Message_Activity activity = open();
        pick(activity, R.id.buttonAddImage, picture());
        until(() -> activity.mediaProgress1.getVisibility() == View.INVISIBLE);
        assertEquals(1.0f, activity.imageView1.getAlpha(), 0);
        // Uploads live under the first three characters of the post id, then the id and an
        // underscore. For example, id 1234567 gives 123/1234567_, so picture 1 is
        // 123/1234567_1.jpg.
        String dir = activity.messageId.substring(0, 3) + "/" + activity.messageId + "_";
        // With no video picked yet, the first picture is file 1.
        assertEquals(200, served("images/groups/messages/small/" + dir + "1.jpg"));

        File video = File.createTempFile("clip", ".mp4");
        // An eight-byte file under an .mp4 name is the video this test picks.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 8, 'f', 't', 'y', 'p'});
        pick(activity, R.id.buttonAddVideo, video);
        // This is the order in which the first picture must move from file 1 to file 2: a video
        // after one picture, then another picture after the video.
        pick(activity, R.id.buttonAddImage, picture());
        // served2 turns a failed request into 0, so the video check stays false until the upload
        // is served. All three slots' progress bars must also be hidden.
        until(() -> served2("videos/groups/messages/" + dir + "1.mp4") == 200 && activity.mediaProgress1.getVisibility() == View.INVISIBLE
                && activity.mediaProgress2.getVisibility() == View.INVISIBLE && activity.mediaProgress3.getVisibility() == View.INVISIBLE);
        // Both sizes of files 2 and 3 exist. So the first picture now sits at 2 and the later one
        // at 3, leaving 1 for the video.
        for (String size : new String[]{"small/", "large/"}) {
            assertEquals(200, served("images/groups/messages/" + size + dir + "2.jpg"));
            assertEquals(200, served("images/groups/messages/" + size + dir + "3.jpg"));
        }

        activity.messageInput.setText("Фото");
        activity.findViewById(R.id.buttonSend).performClick();
        until(activity::isFinishing);
        JSONArray wall = new JSONArray(post("groups/messages/load_messages.php", "user_id", user, "group_id", groupId, "up_or_down", "0"));
        // "ic" counts the two pictures, and "vs" "1" records the video.
        assertEquals(2, wall.getJSONObject(0).getInt("ic"));
        assertEquals("1", wall.getJSONObject(0).getString("vs"));
    }

    /**
     * Wraps served for wait conditions: any exception becomes 0, which no check here accepts, so
     * the wait goes on instead of failing.
     */
    static int served2(String path) {
        try {
            return served(path);
        } catch (Exception e) {
            return 0;
        }
    }

    /** At most nine pictures: the tenth press opens no gallery. */
    @Test
    public void takesAtMostNinePictures() throws Exception {
        Group_Create_Message_Activity activity = open();
        File file = picture();
        // The same file is picked nine times, and only the first pick goes through the permission
        // prompt.
        for (int i = 0; i < 9; i++) pick(activity, R.id.buttonAddImage, file);
        // Checked straight after the picks and before the uploads end, so slots show as soon as a
        // picture is chosen.
        assertEquals(View.VISIBLE, activity.imageIndicator7.getVisibility());
        until(() -> activity.mediaProgress9.getVisibility() == View.INVISIBLE);
        activity.findViewById(R.id.buttonAddImage).performClick();
        // pick() took every earlier gallery intent off the list, so null here means the tenth
        // press started nothing.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals(9, activity.imageCount);
    }

    /** Clearing the attachments deletes what was uploaded and empties the slots. */
    @Test
    public void removesAllAttachments() throws Exception {
        Group_Create_Message_Activity activity = open();
        pick(activity, R.id.buttonAddImage, picture());
        until(() -> activity.mediaProgress1.getVisibility() == View.INVISIBLE);
        String large = "images/groups/messages/large/" + activity.messageId.substring(0, 3) + "/" + activity.messageId + "_1.jpg";

        activity.findViewById(R.id.buttonClearMedia).performClick();
        // The count drops at once, but the backend deletes later, hence the wait for 404.
        assertEquals(0, activity.imageCount);
        until(() -> served2(large) == 404);
    }

    /** The emoji buttons add their sign and pick the matching theme, which the post carries. */
    @Test
    public void emojiButtonsSetTextAndTheme() throws Exception {
        Group_Create_Message_Activity activity = open();
        activity.findViewById(R.id.buttonPoliceman).performClick();
        activity.findViewById(R.id.buttonCamera).performClick();
        // Runs work posted to the main looper, so both inserts and the theme choice have landed
        // before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Each button appends its sign, a word and a space, in the order pressed.
        assertEquals("\ud83d\udc6e ДПС \ud83d\udcf8 камера ", activity.messageInput.getText().toString());
        assertEquals(2, activity.themePosition);

        // Setting the spinner afterwards overrides the theme the buttons chose, and the stored
        // post's "mt" follows the spinner's 1.
        activity.categorySpinner.setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.findViewById(R.id.buttonSend).performClick();
        until(activity::isFinishing);
        JSONArray wall = new JSONArray(post("groups/messages/load_messages.php", "user_id", user, "group_id", groupId, "up_or_down", "0"));
        assertEquals(1, wall.getJSONObject(0).getInt("mt"));
    }

    /** Discarding the draft drops its uploads and goes back without reloading the wall. */
    @Test
    public void discardsDraft() throws Exception {
        Group_Create_Message_Activity activity = open();
        pick(activity, R.id.buttonAddImage, picture());
        until(() -> activity.mediaProgress1.getVisibility() == View.INVISIBLE);
        String small = "images/groups/messages/small/" + activity.messageId.substring(0, 3) + "/" + activity.messageId + "_1.jpg";

        // "updatemessage" "false" keeps the wall from reloading, and the picture uploaded for the
        // draft is deleted afterwards.
        activity.findViewById(R.id.buttonCancel).performClick();
        until(activity::isFinishing);
        assertEquals("false", shadowOf(activity).getResultIntent().getStringExtra("updatemessage"));
        until(() -> served2(small) == 404);
    }

    /** Only the group's own hashtags on a line with a camera or police sign place a marker, of that sign's kind. */
    @Test
    public void marksOnlyKnownHashtagsOnSignedLines() throws Exception {
        Group_Create_Message_Activity activity = open();
        // Three lines: the known tag with no sign, the camera sign with #Мост (which the group
        // lacks), and the camera sign with the known tag. Only the last places a marker.
        activity.messageInput.setText("#Кольцо без знака\n\ud83d\udcf8 #Мост\n\ud83d\udcf8 на #Кольцо");
        activity.findViewById(R.id.buttonSend).performClick();
        until(activity::isFinishing);

        JSONArray markers = new JSONArray(post("markers/load_markers.php", "user_id", user, "lat", "55.1", "lon", "49.2"));
        // Exactly one marker. Its kind is 30 for the camera sign, against the 40 that
        // publishesPostAndMarksItsHashtag gets from its sign.
        assertEquals(1, markers.length());
        assertEquals(30, markers.getJSONObject(0).getInt("tp"));
    }

    /** A user on the group's blacklist: the draft and its uploads are dropped and the wall stays. */
    @Test
    public void blacklistedUserPostsNothing() throws Exception {
        // Blacklisted before the composer opens. The composer still gets a post id and uploads, so
        // the test checks that the send throws both away.
        Backend.blacklist(groupId, user);
        Group_Create_Message_Activity activity = open();
        pick(activity, R.id.buttonAddImage, picture());
        until(() -> activity.mediaProgress1.getVisibility() == View.INVISIBLE);
        String small = "images/groups/messages/small/" + activity.messageId.substring(0, 3) + "/" + activity.messageId + "_1.jpg";
        activity.messageInput.setText("Текст");
        activity.findViewById(R.id.buttonSend).performClick();

        until(activity::isFinishing);
        assertEquals("false", shadowOf(activity).getResultIntent().getStringExtra("updatemessage"));
        until(() -> served2(small) == 404);
        assertEquals(0, new JSONArray(post("groups/messages/load_messages.php", "user_id", user, "group_id", groupId, "up_or_down", "0")).length());
    }

    /** A picture the gallery gives no file for, or one in a format the post can't carry: the user is told, the wait ends, and the slot stays for the next picture. */
    @Test
    public void refusedPicksKeepTheirSlotFree() throws Exception {
        Group_Create_Message_Activity activity = open();
        // Granting directly lets the first press open the gallery with no prompt, and makes pick()
        // below skip its asking press too.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        activity.findViewById(R.id.buttonAddImage).performClick();
        // No provider answers the "gone" authority, so the composer finds no file for this URI.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gone/7")));
        assertEquals(View.INVISIBLE, activity.uploadProgress.getVisibility());
        assertEquals(activity.getString(R.string.image_not_support_format), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.imageCount);
        // A .heic file does resolve to a path through Picked, but its format is refused, so the
        // count stays 0.
        pick(activity, R.id.buttonAddImage, File.createTempFile("photo", ".heic"));
        assertEquals(0, activity.imageCount);

        // A valid picture now takes slot 1 and uploads as file _1, so neither refusal used up a
        // slot.
        pick(activity, R.id.buttonAddImage, picture());
        until(() -> activity.mediaProgress1.getVisibility() == View.INVISIBLE);
        assertEquals(200, served("images/groups/messages/small/" + activity.messageId.substring(0, 3) + "/" + activity.messageId + "_1.jpg"));
    }

    /** On a fresh install the video button asks for media access, and once it is granted it opens the gallery's videos. */
    @Test
    public void videoButtonAsksForMediaAccess() throws Exception {
        Group_Create_Message_Activity activity = open();
        activity.findViewById(R.id.buttonAddVideo).performClick();
        TestBackend.grantAsked(activity, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        activity.findViewById(R.id.buttonAddVideo).performClick();
        assertEquals("video/*", shadowOf(activity).getNextStartedActivity().getType());
    }

    /** A tag that is part of a longer known tag on the same line: both are marked, and the post goes. */
    @Test
    public void aTagInsideALongerTagPublishes() throws Exception {
        // The second hashtag begins with the whole first one, so "#Кольцо2" also contains
        // "#Кольцо".
        post("groups/hashtags/create_hashtag.php", "user_id", user, "group_id", groupId, "hashtag_name", "#Кольцо2",
                "hashtag_lat", "55.1", "hashtag_lon", "49.2");
        Group_Create_Message_Activity activity = Robolectric.buildActivity(Group_Create_Message_Activity.class,
                new Intent().putExtra("server", 1).putExtra("groupid", groupId)).setup().get();
        // open() is not used because it waits for exactly one hashtag; here both must arrive
        // first.
        until(() -> activity.messageId != null && activity.hashtags.length == 2);
        activity.messageInput.setText("\ud83d\udcf8 #Кольцо2");
        activity.findViewById(R.id.buttonSend).performClick();
        until(activity::isFinishing);
        JSONArray wall = new JSONArray(post("groups/messages/load_messages.php", "user_id", user, "group_id", groupId, "up_or_down", "0"));
        assertEquals("\ud83d\udcf8 #Кольцо2", wall.getJSONObject(0).getString("ms"));
    }

    /** Offline: a video that cannot be uploaded is reported and stops holding the post, and a send without a post id can be tried again. */
    @Test
    public void offlineTheComposerTellsAndStaysUsable() throws Exception {
        // Stopped before the composer is built, so fetching the post id and uploading the video
        // both fail.
        Backend.stop();
        Group_Create_Message_Activity activity = Robolectric.buildActivity(Group_Create_Message_Activity.class,
                new Intent().putExtra("server", 1).putExtra("groupid", groupId)).setup().get();
        File video = File.createTempFile("clip", ".mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 8, 'f', 't', 'y', 'p'});
        pick(activity, R.id.buttonAddVideo, video);
        until(() -> activity.mediaProgress1.getVisibility() == View.INVISIBLE
                && activity.getString(R.string.toast_video_send_error).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        activity.messageInput.setText("Пробка");
        activity.findViewById(R.id.buttonSend).performClick();
        // Without a post id nothing is sent: messageId stays null, sending is false and
        // sendProgress is hidden, so the button can be pressed again.
        assertEquals(null, activity.messageId);
        assertTrue(!activity.sending);
        assertEquals(View.INVISIBLE, activity.sendProgress.getVisibility());
    }
}
