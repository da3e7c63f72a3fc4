/*
 * Tests the post feed under Robolectric, with Picasso set up by TestBackend and a backend run by
 * Backend.start(). seed() creates a group, author profiles and posts through the backend, then
 * open() reaches the feed the way the cities screen does: its feed click listener starts an
 * intent, which is used to build the feed activity. Rows are read from the laid-out RecyclerView,
 * and stored() reads a post back from the backend, so tests check what the feed shows and what it
 * saved, in the backend and in the "mysettings" preferences.
 */
package tat.example.ildar.seer.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tat.example.ildar.seer.TestBackend.until;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.Set;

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
import okhttp3.MultipartBody;
import tat.example.ildar.seer.FeedNavigationClickListener;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.TestBackend;
import tat.example.ildar.seer.cities.Cities_List_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Open_Content_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;
import tat.example.ildar.seer.profile.Other_Profile_Activity;
import tat.example.ildar.seer.service.DeviceInfo;

/** The feed, opened as the cities list opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FeedPostsListActivityTest {
    private Feed_Posts_List_Activity activity;

    @Before
    public void start() throws Exception {
        Backend.start();
        TestBackend.startPicasso();
    }

    @After
    public void stop() {
        Backend.stop();
    }

    static String post(String path, String... fields) throws Exception {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Fields come as name, value pairs: each even index is a name and the next its value, so
        // an odd count runs past the array end.
        for (int i = 0; i < fields.length; i += 2) body.addFormDataPart(fields[i], fields[i + 1]);
        return TestBackend.post(path, body.build());
    }

    static SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE; the feed keeps its liked and blocked id sets in this
        // file.
        return RuntimeEnvironment.getApplication().getSharedPreferences("mysettings", 0);
    }

    /** The post's row in the feed as the backend stand-in now answers it, or null. */
    static JSONObject stored(String postId) {
        try {
            // The feed answer is searched by "mid" for the given id; any failure becomes an
            // AssertionError, so callers need not handle checked exceptions.
            JSONArray rows = new JSONArray(post("groups/messages/load_feed.php", "user_id", "x", "lat", "0", "lon", "0"));
            for (int i = 0; i < rows.length(); i++) {
                if (rows.getJSONObject(i).getString("mid").equals(postId)) return rows.getJSONObject(i);
            }
            return null;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A group by "admin01" with a post by each author (text "post of <author>"), oldest first; ids from 100. */
    static void seed(String... authorsAndImageCounts) throws Exception {
        String groupId = new JSONArray(post("groups/control/create_group.php", "user_id", "admin01",
                "text_title", "Трасса М7", "text_snippet", "x", "open_wall", "1")).getJSONObject(0).getString("");
        // Arguments alternate author and image count; each author gets a profile named "Имя
        // <author>" and one post with that many images, created in argument order so later ones
        // are newer, e.g. seed("user1", "0", "user2", "2") makes user2's post the newest.
        for (int i = 0; i < authorsAndImageCounts.length; i += 2) {
            String author = authorsAndImageCounts[i];
            post("users/profiles/create_my_profile.php", "user_id", author, "user_name", "Имя " + author, "user_email", "");
            post("groups/messages/create_message.php", "user_id", author, "group_id", groupId, "text_message", "post of " + author,
                    "theme_message", "0", "image_count", authorsAndImageCounts[i + 1], "video_status", "0");
        }
    }

    /** Opens the feed with the extras that the cities list's feed button hands it. */
    Feed_Posts_List_Activity open() throws Exception {
        Cities_List_Activity cities = Robolectric.buildActivity(Cities_List_Activity.class,
                new Intent().putExtra("server", 1).putExtra("lat", "55.79").putExtra("lon", "49.10")).setup().get();
        // The click handler starts the feed from the cities screen; the intent it starts carries
        // the extras the feed gets in the app.
        new FeedNavigationClickListener(cities, 1).onClick(null);
        Intent intent = shadowOf(cities).getNextStartedActivity();
        activity = Robolectric.buildActivity(Feed_Posts_List_Activity.class, intent).setup().get();
        // Waits for the progress bar to hide and for posts to arrive, so a test must seed at least
        // one post before opening.
        until(() -> activity.progressBar.getVisibility() == View.GONE && !Feed_Posts_List_Activity.posts.isEmpty());
        return activity;
    }

    View row(int position) {
        // An exact 1080 by 10000 measure gives the RecyclerView room to lay out every seeded row,
        // so findViewByPosition finds it rather than returning null.
        activity.postsList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        activity.postsList.layout(0, 0, 1080, 10000);
        return activity.postsList.getLayoutManager().findViewByPosition(position);
    }

    String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void readsTheNewestPostsFirst() throws Exception {
        seed("user1", "0", "user2", "2");
        open();
        // user2's post is newer, so it is row 0; with two images it shows slot 2 and hides slot 3.
        assertEquals(2, activity.postsList.getAdapter().getItemCount());
        assertEquals("Имя user2", text(row(0), R.id.author));
        assertEquals("Трасса М7", text(row(0), R.id.groupName));
        assertEquals("post of user2", text(row(0), R.id.message));
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.messageimage2).getVisibility());
        assertEquals(View.GONE, row(0).findViewById(R.id.messageimage3).getVisibility());
        assertEquals("post of user1", text(row(1), R.id.message));
    }

    Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    int drawableOf(View row) {
        // Reads which drawable resource the like button was created from, telling red from gray.
        return shadowOf(((ImageView) row.findViewById(R.id.likeButton)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void likesAndUnlikesAPostKeepingTheOtherLikedIds() throws Exception {
        seed("1001", "0");
        // An existing liked id must survive both the like and the unlike of post 100.
        prefs().edit().putStringSet("mesidlike", Set.of("999")).commit();
        open();
        row(0).findViewById(R.id.likeButton).performClick();
        // The count updates at once on click; the preferences and the backend count are then
        // awaited.
        assertEquals("1", text(row(0), R.id.likeCount));
        until(() -> prefs().getStringSet("mesidlike", null).equals(Set.of("999", "100")));
        until(() -> stored("100").optInt("lc") == 1);
        assertEquals(R.drawable.like_red, drawableOf(row(0)));

        row(0).findViewById(R.id.likeButton).performClick();
        // With no likes the count shows an empty text rather than 0.
        assertEquals("", text(row(0), R.id.likeCount));
        until(() -> prefs().getStringSet("mesidlike", null).equals(Set.of("999")));
        until(() -> stored("100").optInt("lc") == 0);
        assertEquals(R.drawable.like_gray, drawableOf(row(0)));
    }

    @Test
    public void sharesAPostByItsShortLink() throws Exception {
        seed("1001", "0");
        open();
        row(0).findViewById(R.id.repostButton).performClick();
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The repost click starts a chooser; the shared intent inside it carries the post text and
        // a short link built from the backend's base URL.
        Intent send = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("post of 1001 " + Backend.base() + "s/0", send.getStringExtra(Intent.EXTRA_TEXT));
        until(() -> stored("100").optInt("rc") == 1);
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    void menuEntry(int position, int which) {
        row(position).findViewById(R.id.menu).performClick();
        ListView entries = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicks entry which of the row's menu dialog, passing no view, only the position and id.
        entries.performItemClick(null, which, which);
    }

    @Test
    public void reportsAnAuthorAndBlocksTheirPosts() throws Exception {
        // Three posts, ids 100 to 102; row 0 is the newest, by 1001, so the menu acts on 1001.
        seed("1001", "0", "1002", "0", "1001", "0");
        open();
        assertEquals(3, Feed_Posts_List_Activity.posts.size());
        menuEntry(0, 0);
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.toast_report_message_sended_text), ShadowToast.getTextOfLatestToast());

        // Entry 1 blocks the author: both of 1001's posts leave the list and the adapter, and 1001
        // is stored in blockuserid.
        menuEntry(0, 1);
        until(() -> Feed_Posts_List_Activity.posts.size() == 1);
        assertEquals("1002", Feed_Posts_List_Activity.posts.get(0).userId);
        assertEquals(1, activity.postsList.getAdapter().getItemCount());
        assertEquals(Set.of("1001"), prefs().getStringSet("blockuserid", null));
    }

    @Test
    public void blockedAuthorsStayHiddenAndLikedPostsStayMarked() throws Exception {
        // Set before the feed loads: 1001 blocked and post 101, which seed gives to 1002, marked
        // liked.
        prefs().edit().putStringSet("blockuserid", Set.of("1001")).putStringSet("mesidlike", Set.of("101")).commit();
        seed("1001", "0", "1002", "0", "1003", "0");
        open();
        // 1001's post is filtered out, leaving 1003 (gray like) above 1002 (red like).
        assertEquals(2, activity.postsList.getAdapter().getItemCount());
        assertEquals("post of 1003", text(row(0), R.id.message));
        assertEquals(R.drawable.like_gray, drawableOf(row(0)));
        assertEquals("post of 1002", text(row(1), R.id.message));
        assertEquals(R.drawable.like_red, drawableOf(row(1)));
    }

    @Test
    public void opensAPostWithItsComments() throws Exception {
        seed("1001", "0");
        open();
        // The message text and the comments button must open the same comments screen with post id
        // 100 and server 1.
        for (int view : new int[]{R.id.message, R.id.commentsButton}) {
            row(0).findViewById(view).performClick();
            Intent intent = started();
            assertEquals(Group_Comments_List_Activity.class.getName(), intent.getComponent().getClassName());
            assertEquals("100", intent.getStringExtra("messageid"));
            assertEquals(1, intent.getIntExtra("server", 0));
        }
    }

    @Test
    public void opensTheAuthorsProfile() throws Exception {
        String me = DeviceInfo.buildCodeB(RuntimeEnvironment.getApplication().getContentResolver());
        // The device's own id is seeded last, so its post is row 0 and 1001's is row 1.
        seed("1001", "0", me, "0");
        open();
        for (int view : new int[]{R.id.ava, R.id.author}) {
            row(1).findViewById(view).performClick();
            Intent intent = started();
            assertEquals(Other_Profile_Activity.class.getName(), intent.getComponent().getClassName());
            assertEquals("1001", intent.getStringExtra("user_id"));
        }
        row(0).findViewById(R.id.ava).performClick();
        // The device's own avatar opens My_Profile_Activity instead of the other-profile screen.
        assertEquals(My_Profile_Activity.class.getName(), started().getComponent().getClassName());
    }

    /** Clicks the photo slots (1-9) of the post in the row and checks the photo each opens. */
    void assertPhotos(int position, int[] slots, int[] photos) {
        int[] ids = {R.id.messageimage1, R.id.messageimage2, R.id.messageimage3, R.id.messageimage4, R.id.messageimage5,
                R.id.messageimage6, R.id.messageimage7, R.id.messageimage8, R.id.messageimage9};
        Feed_Posts_List_Activity.Post post = Feed_Posts_List_Activity.posts.get(position);
        for (int i = 0; i < slots.length; i++) {
            // Slots are numbered from 1, so slot n maps to ids[n - 1]; each click must open the
            // viewer at the expected photo with the post's full count and the backend's base URL.
            View slot = row(position).findViewById(ids[slots[i] - 1]);
            assertEquals(View.VISIBLE, slot.getVisibility());
            slot.performClick();
            Intent intent = started();
            assertEquals(Group_Open_Content_Activity.class.getName(), intent.getComponent().getClassName());
            assertEquals(post.id, intent.getStringExtra("messageid"));
            // The "slot n" message names the slot whose photo number was wrong.
            assertEquals("slot " + slots[i], photos[i], intent.getIntExtra("nowpos", 0));
            assertEquals(post.photoCount, intent.getIntExtra("allcount", 0));
            assertEquals(Backend.base(), intent.getStringExtra("mediaserver"));
        }
    }

    @Test
    public void aVideoPostsPhotosShowAndOpenBesideTheVideo() throws Exception {
        String groupId = new JSONArray(post("groups/control/create_group.php", "user_id", "admin01", "text_title", "Видео",
                "text_snippet", "x", "open_wall", "1")).getJSONObject(0).getString("");
        // The message id is fetched first so it can be passed to create_message and so the test
        // knows the file names of the post's pictures.
        String id = new JSONArray(post("groups/messages/get_message_id.php", "user_id", "1001")).getJSONObject(0).getString("");
        post("groups/messages/create_message.php", "user_id", "1001", "group_id", groupId, "message_id", id,
                "text_message", "Видео и фото", "theme_message", "0", "image_count", "2", "video_status", "1");
        // The image loader logs each picture it is asked for; the video is file 1, the photos files 2 and 3.
        com.squareup.picasso.Picasso.get().setLoggingEnabled(true);
        open();
        View row = row(0);
        String asked = org.robolectric.shadows.ShadowLog.getLogsForTag("Picasso").toString();
        com.squareup.picasso.Picasso.get().setLoggingEnabled(false);
        // The row must ask the image loader for both photo files and never for the video file.
        assertTrue(asked.contains("/" + id + "_2.jpg") && asked.contains("/" + id + "_3.jpg") && !asked.contains("/" + id + "_1.jpg"));
        row.findViewById(R.id.messageimage2).performClick();
        Intent viewer = started();
        assertEquals(2, viewer.getIntExtra("nowpos", 0));
        // Slot 2 opens photo 2 of 3 files, the video counting toward the total.
        assertEquals(3, viewer.getIntExtra("allcount", 0));
    }

    @Test
    public void opensPhotosOneToFiveFromTheirSlots() throws Exception {
        seed("1001", "9", "1002", "3");
        open();
        // 1002's three-photo post is row 0: slots 1, 4 and 5 open photos 1, 2 and 3, and slot 2
        // stays hidden.
        assertPhotos(0, new int[]{1, 4, 5}, new int[]{1, 2, 3});
        assertEquals(View.GONE, row(0).findViewById(R.id.messageimage2).getVisibility());
        // The nine-photo post fills slots 1 to 5 with photos 1 to 5 in order.
        assertPhotos(1, new int[]{1, 2, 3, 4, 5}, new int[]{1, 2, 3, 4, 5});
    }

    @Test
    public void opensEveryPhotoOfFiveSevenAndEight() throws Exception {
        seed("1001", "5", "1002", "7", "1003", "8");
        open();
        // Eight photos skip slot 3 (slots 1, 2 and 4 to 9 give photos 1 to 8); seven skip slots 3
        // and 6; five use slots 1, 2, 4, 5 and 6.
        assertPhotos(0, new int[]{1, 2, 4, 5, 6, 7, 8, 9}, new int[]{1, 2, 3, 4, 5, 6, 7, 8});
        assertPhotos(1, new int[]{1, 2, 4, 5, 7, 8, 9}, new int[]{1, 2, 3, 4, 5, 6, 7});
        assertPhotos(2, new int[]{1, 2, 4, 5, 6}, new int[]{1, 2, 3, 4, 5});
    }

    @Test
    public void opensPhotosSixToNineFromTheirSlots() throws Exception {
        seed("1001", "9", "1002", "8");
        open();
        // Row 0 holds eight photos, where slot 7 opens photo 6 and slot 9 photo 8; row 1 holds
        // nine, where slots 6, 7 and 9 open photos 6, 7 and 9.
        assertPhotos(0, new int[]{7, 9}, new int[]{6, 8});
        assertPhotos(1, new int[]{6, 7, 9}, new int[]{6, 7, 9});
    }

    @Test
    public void slotEightOpensPhotoSevenOfEightOrEightOfNine() throws Exception {
        seed("1001", "9", "1002", "8");
        open();
        // In the eight-photo post slot 8 opens photo 7; in the nine-photo post it opens photo 8.
        assertPhotos(0, new int[]{8}, new int[]{7});
        assertPhotos(1, new int[]{8}, new int[]{8});
    }
}
