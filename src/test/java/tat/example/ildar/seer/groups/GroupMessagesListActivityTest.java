/*
 * Tests Group_Messages_List_Activity, the group wall, against Backend. Setup starts the backend
 * and TestBackend.startPicasso, takes the device's id as me, gives users 7001 and 7002 profiles,
 * and creates a group owned by 7001. Posts go straight to create_message through writePost. open()
 * then builds the wall and waits for its first load, and row() lays the RecyclerView out so any
 * row's views exist, with the header at 0 and posts from 1. Checks read the rows, the static
 * messages list, the intents the wall starts, and the backend's stored posts, followers and likes.
 */
package tat.example.ildar.seer.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tat.example.ildar.seer.TestBackend.until;
import static tat.example.ildar.seer.groups.GroupFollowersListActivityTest.post;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import backend.Backend;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.TestBackend;
import tat.example.ildar.seer.Open_Image_Activity;
import tat.example.ildar.seer.profile.Other_Profile_Activity;
import tat.example.ildar.seer.service.DeviceInfo;

/** A group's wall as the groups list opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GroupMessagesListActivityTest {
    /**
     * The device's id: the signed-in user who follows, writes their own posts and owns a group in
     * some tests.
     */
    String me;
    String groupId;

    @Before
    public void startBackend() throws Exception {
        Backend.start();
        TestBackend.startPicasso();
        me = DeviceInfo.buildCodeB(RuntimeEnvironment.getApplication().getContentResolver());
        // These names give the header's owner text "Админ" and give 7002 a name as an author.
        post("users/profiles/create_my_profile.php", "user_id", "7001", "user_name", "Админ", "user_email", "");
        post("users/profiles/create_my_profile.php", "user_id", "7002", "user_name", "Водитель", "user_email", "");
        groupId = group("7001", "Про дороги");
    }

    /**
     * open_wall and show_admin are set to "1", and the reply's first object holds the new group's
     * id.
     */
    static String group(String admin, String snippet) throws Exception {
        return new JSONArray(post("groups/control/create_group.php", "user_id", admin, "text_title", "Дорога",
                "text_snippet", snippet, "open_wall", "1", "show_admin", "1")).getJSONObject(0).getString("");
    }

    /**
     * commit writes synchronously, so the flag is stored before the next step runs.
     */
    static void signIn() {
        SignInHubActivity.settings(RuntimeEnvironment.getApplication()).edit().putBoolean(SignInHubActivity.SIGNED_IN, true).commit();
    }

    /** The post as the backend keeps it now. */
    static org.json.JSONObject stored(String messageId) throws Exception {
        // load_one_message answers an empty array for a post that no longer exists, which becomes
        // null here. deleteOwnPost waits for that null.
        JSONArray rows = new JSONArray(post("groups/messages/load_one_message.php", "message_id", messageId));
        return rows.length() == 0 ? null : rows.getJSONObject(0);
    }

    /** Picks item n of the list dialog shown last. */
    static void choose(int n) {
        // The latest dialog may be an androidx or a platform AlertDialog. Both give their list the
        // same way, and item n is clicked with position and id both n.
        Dialog dialog = ShadowDialog.getLatestDialog();
        android.widget.ListView list = dialog instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) dialog).getListView() : ((android.app.AlertDialog) dialog).getListView();
        list.performItemClick(null, n, n);
    }

    static Intent started(Activity activity, Class<?> screen) throws InterruptedException {
        // Some screens start only after a network reply. peekNextStartedActivity leaves the intent
        // in place and getNextStartedActivity then takes it, so repeated calls in one test see the
        // starts in order.
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @After
    public void stopBackend() {
        Backend.stop();
    }

    /** Writes a post on the wall as user; images and video as the composer sends them. */
    void writePost(String user, String text, int images, String video) throws Exception {
        // message_id "-1" writes a post with no id fetched beforehand, and the theme is fixed at
        // 7. Images and video go in only as a count and a status, so the wall shows slots without
        // real uploads.
        post("groups/messages/create_message.php", "user_id", user, "group_id", groupId, "message_id", "-1",
                "text_message", text, "theme_message", "7", "image_count", String.valueOf(images), "video_status", video);
    }

    Group_Messages_List_Activity open() throws Exception {
        Group_Messages_List_Activity activity = Robolectric.buildActivity(Group_Messages_List_Activity.class,
                new Intent().putExtra("server", 1).putExtra("groupid", groupId)).setup().get();
        // The header's answer leaves the spinner INVISIBLE, the end of a page GONE.
        until(() -> !activity.isLoading && activity.loadingView.getVisibility() != View.VISIBLE && !activity.groupName.isEmpty());
        // Runs main-looper work the load posted before any row is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    /** Row n of the list laid out (0 is the header). */
    static View row(Group_Messages_List_Activity activity, int n) {
        RecyclerView list = activity.recyclerView;
        // At 20000 pixels tall every loaded row is laid out at once, so
        // findViewHolderForAdapterPosition finds a holder for any position. With a shorter list,
        // an off-screen row would give null and the itemView read would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        return list.findViewHolderForAdapterPosition(n).itemView;
    }

    static Group_Messages_List_Activity.GroupMessageItem first() {
        // The static list the wall fills, with the newest post at 0.
        return Group_Messages_List_Activity.messages.get(0);
    }

    @Test
    public void headerShowsTheGroup() throws Exception {
        writePost("7002", "Яма на Баумана", 0, "0");
        Group_Messages_List_Activity activity = open();
        View header = row(activity, 0);
        assertEquals("Дорога", ((TextView) header.findViewById(R.id.groupName)).getText().toString());
        assertEquals("Про дороги", ((TextView) header.findViewById(R.id.groupDescription)).getText().toString());
        assertEquals("Админ", ((TextView) header.findViewById(R.id.groupOwner)).getText().toString());
        // The follower count reads 1 before anyone follows, and the post count is 1 for the one
        // post written.
        assertTrue(((TextView) header.findViewById(R.id.groupFollowers)).getText().toString().endsWith(" 1"));
        assertTrue(((TextView) header.findViewById(R.id.groupMessagesCount)).getText().toString().endsWith(" 1"));
    }

    @Test
    public void postsComePageByPage() throws Exception {
        // The posts are written oldest first, so the wall's first page of 20 starts with "Пост
        // 25".
        for (int i = 1; i <= 25; i++) writePost("7002", "Пост " + i, 0, "0");
        Group_Messages_List_Activity activity = open();
        assertEquals(20, Group_Messages_List_Activity.messages.size());
        assertEquals("Пост 25", first().messageText);
        RecyclerView list = activity.recyclerView;
        // The list is laid out at screen height, scrolled to position 20 and laid out again.
        // Position 20 is the page's last post, because the header takes 0. Reaching it asks for
        // the next page, which brings the total to 25, ending with "Пост 1".
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        list.scrollToPosition(20);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        until(() -> Group_Messages_List_Activity.messages.size() == 25 && !activity.isLoading);
        assertEquals("Пост 1", Group_Messages_List_Activity.messages.get(24).messageText);
    }

    @Test
    public void followAndUnfollow() throws Exception {
        signIn();
        Group_Messages_List_Activity activity = open();
        View header = row(activity, 0);
        // The screen shows 2 at once and isFollowing is already true before the backend has the
        // follow. The wait covers that request, and the second press undoes both the same way.
        header.findViewById(R.id.followButton).performClick();
        assertTrue(text(header, R.id.groupFollowers).endsWith(" 2"));
        assertTrue(activity.isFollowing(groupId));
        until(() -> followers().contains(me));
        header.findViewById(R.id.followButton).performClick();
        assertTrue(text(header, R.id.groupFollowers).endsWith(" 1"));
        until(() -> !followers().contains(me));
    }

    /**
     * Rethrows the IOException unchecked, so the call fits inside a wait condition.
     */
    String followers() {
        try {
            return post("groups/load_followers.php", "group_id", groupId, "page", "1");
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void followNeedsSignIn() throws Exception {
        Group_Messages_List_Activity activity = open();
        // Without signIn() the press shows a dialog and follows nothing.
        row(activity, 0).findViewById(R.id.followButton).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(!activity.isFollowing(groupId));
    }

    @Test
    public void shareTheGroup() throws Exception {
        Group_Messages_List_Activity activity = open();
        row(activity, 0).findViewById(R.id.shareGroupButton).performClick();
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void followersAndTheirAvatars() throws Exception {
        Group_Messages_List_Activity activity = open();
        View header = row(activity, 0);
        // The first follower avatar appears once followers load, and a tap on the count opens this
        // group's followers list.
        until(() -> header.findViewById(R.id.follower1).getVisibility() == View.VISIBLE);
        header.findViewById(R.id.groupFollowers).performClick();
        assertEquals(groupId, started(activity, Group_Followers_List_Activity.class).getStringExtra("groupid"));
    }

    @Test
    public void avatarFullScreen() throws Exception {
        Group_Messages_List_Activity activity = open();
        row(activity, 0).findViewById(R.id.groupAvatar).performClick();
        // The avatar opens the image viewer on the large copy, large/<groupId>.jpg.
        assertTrue(started(activity, Open_Image_Activity.class).getStringExtra("image_url").endsWith("large/" + groupId + ".jpg"));
    }

    @Test
    public void ownerEditsTheGroupAndItsHashtags() throws Exception {
        // With me as owner, the menu's item 0 edits the group and item 1 opens its hashtags. For
        // 7001's group, reportTheGroup and blockedGroupShowsNoPostsUntilUnblocked find report and
        // block at 0 and 1 instead.
        groupId = group(me, "Моя");
        Group_Messages_List_Activity activity = open();
        View header = row(activity, 0);
        header.findViewById(R.id.groupMenuButton).performClick();
        choose(0);
        assertEquals(groupId, started(activity, Group_Change_Activity.class).getStringExtra("groupid"));
        header.findViewById(R.id.groupMenuButton).performClick();
        choose(1);
        started(activity, Group_HashTags_List_Activity.class);
    }

    @Test
    public void reportTheGroup() throws Exception {
        Group_Messages_List_Activity activity = open();
        row(activity, 0).findViewById(R.id.groupMenuButton).performClick();
        choose(0);
        String sent = activity.getString(R.string.toast_report_group_sended_text);
        until(() -> sent.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void blockedGroupShowsNoPostsUntilUnblocked() throws Exception {
        writePost("7002", "Яма", 0, "0");
        Group_Messages_List_Activity activity = open();
        row(activity, 0).findViewById(R.id.groupMenuButton).performClick();
        choose(1);
        // The block is kept in prefs under "blockgroupid", and the wall empties at once.
        assertTrue(activity.prefs.getStringSet("blockgroupid", null).contains(groupId));
        assertEquals(0, Group_Messages_List_Activity.messages.size());

        // Opened again, the wall still has no posts and the header shows the blocked notice. Item
        // 1 now unblocks, and the one post loads.
        Group_Messages_List_Activity again = open();
        assertEquals(0, Group_Messages_List_Activity.messages.size());
        View header = row(again, 0);
        assertEquals(View.VISIBLE, header.findViewById(R.id.groupBlocked).getVisibility());
        header.findViewById(R.id.groupMenuButton).performClick();
        choose(1);
        until(() -> Group_Messages_List_Activity.messages.size() == 1);
    }

    @Test
    public void expandTheDescription() throws Exception {
        // Ten copies of a 25-character sentence make 250 characters. The header shows them cut
        // with "..." until nextButton reveals the whole text.
        String longText = "Длинное описание группы. ".repeat(10);
        groupId = group("7001", longText);
        Group_Messages_List_Activity activity = open();
        View header = row(activity, 0);
        assertTrue(text(header, R.id.groupDescription).endsWith("..."));
        header.findViewById(R.id.nextButton).performClick();
        assertEquals(longText, text(row(activity, 0), R.id.groupDescription));
    }

    @Test
    public void writeAPostAndSeeItAfterReturn() throws Exception {
        signIn();
        // Following on the backend, then the follow and the accepted terms in prefs, lets the
        // write button open the composer.
        post("groups/follow_group.php", "user_id", me, "group_id", groupId, "follow", "1");
        Group_Messages_List_Activity activity = open();
        activity.prefs.edit().putInt("termsofuse", 1).putStringSet("followgroupid", java.util.Set.of(groupId)).commit();
        activity.findViewById(R.id.addMessageGroup).performClick();
        Intent create = started(activity, Group_Create_Message_Activity.class);
        assertEquals(groupId, create.getStringExtra("groupid"));
        // The post comes from writePost while the composer is pending. Returning "updatemessage"
        // "true" makes the wall reload and show it.
        writePost(me, "Новый пост", 0, "0");
        shadowOf(activity).receiveResult(create, Activity.RESULT_OK, new Intent().putExtra("updatemessage", "true"));
        until(() -> Group_Messages_List_Activity.messages.size() == 1);
        assertEquals("Новый пост", first().messageText);
    }

    @Test
    public void writingNeedsSignInTermsAndFollowing() throws Exception {
        Group_Messages_List_Activity activity = open();
        View write = activity.findViewById(R.id.addMessageGroup);
        // The first gate is sign-in: a dialog, and nothing started.
        write.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, shadowOf(activity).peekNextStartedActivity());

        signIn();
        // loadUser makes the wall read the sign-in that signIn() just stored.
        activity.loadUser();
        write.performClick();
        androidx.appcompat.app.AlertDialog terms = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((android.widget.CheckBox) terms.findViewById(R.id.checkAgreement)).setChecked(true);
        terms.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> activity.prefs.getInt("termsofuse", 0) == 1);
        TextView prompt = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.alert_please_follow_group), prompt.getText().toString());
        assertEquals(null, shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void likeAndUnlikeAPost() throws Exception {
        writePost("7002", "Яма", 0, "0");
        Group_Messages_List_Activity activity = open();
        String id = first().messageId;
        View post = row(activity, 1);
        // The count shows "1" at once, and the backend's "lc" follows later.
        post.findViewById(R.id.likeButton).performClick();
        assertEquals("1", text(post, R.id.likeCount));
        until(() -> likes(id) == 1);
        // Opened again, the wall shows the count and remembers the like.
        post = row(open(), 1);
        assertEquals("1", text(post, R.id.likeCount));
        post.findViewById(R.id.likeButton).performClick();
        // An unliked post shows an empty count, not "0".
        assertEquals("", text(post, R.id.likeCount));
        until(() -> likes(id) == 0);
    }

    static int likes(String id) {
        try {
            // Rethrown unchecked so the call fits a wait condition.
            return stored(id).getInt("lc");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void shareAPost() throws Exception {
        writePost("7002", "Яма", 0, "0");
        Group_Messages_List_Activity activity = open();
        String id = first().messageId;
        row(activity, 1).findViewById(R.id.repostButton).performClick();
        // Sharing opens a chooser and raises the post's "rc" to 1. A failed read counts as not
        // yet, so the wait continues.
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        until(() -> {
            try {
                return stored(id).getInt("rc") == 1;
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void openAPostsComments() throws Exception {
        writePost("7002", "Яма", 0, "0");
        Group_Messages_List_Activity activity = open();
        // A tap on the row and a tap on its comment count both open comments for that post.
        row(activity, 1).performClick();
        assertEquals(first().messageId, started(activity, Group_Comments_List_Activity.class).getStringExtra("messageid"));
        row(activity, 1).findViewById(R.id.commentsCount).performClick();
        assertEquals(first().messageId, started(activity, Group_Comments_List_Activity.class).getStringExtra("messageid"));
    }

    @Test
    public void openAPostsPhotos() throws Exception {
        writePost("7002", "Фото", 3, "0");
        Group_Messages_List_Activity activity = open();
        View post = row(activity, 1);
        // Three pictures fill slots 1 to 3 and leave slot 4 hidden. Slot 2 opens the viewer at
        // picture 2 of 3.
        assertEquals(View.VISIBLE, post.findViewById(R.id.messageimage3).getVisibility());
        assertEquals(View.GONE, post.findViewById(R.id.messageimage4).getVisibility());
        post.findViewById(R.id.messageimage2).performClick();
        Intent viewer = started(activity, Group_Open_Content_Activity.class);
        assertEquals(2, viewer.getIntExtra("nowpos", 0));
        assertEquals(3, viewer.getIntExtra("allcount", 0));
        assertEquals(first().messageId, viewer.getStringExtra("messageid"));
    }

    @Test
    public void everyPictureOf7To9PicturePostsOpensFromOneSlot() throws Exception {
        int[] slots = {R.id.messageimage2, R.id.messageimage3, R.id.messageimage4, R.id.messageimage5,
                R.id.messageimage6, R.id.messageimage7, R.id.messageimage8, R.id.messageimage9};
        for (int count = 7; count <= 9; count++) {
            // Each round writes one more post and reopens the wall, so row 1 is always the new
            // post with count pictures.
            writePost("7002", "Фото", count, "0");
            Group_Messages_List_Activity activity = open();
            java.util.TreeSet<Integer> opened = new java.util.TreeSet<>();
            for (int slot : slots) {
                View image = row(activity, 1).findViewById(slot);
                // Hidden slots are skipped, and each visible one must open a different picture,
                // which the set's add checks. For count 7 that is six positions, 2 to 7.
                if (image.getVisibility() != View.VISIBLE) continue;
                image.performClick();
                Intent viewer = started(activity, Group_Open_Content_Activity.class);
                assertEquals(count, viewer.getIntExtra("allcount", 0));
                assertTrue(opened.add(viewer.getIntExtra("nowpos", 0)));
            }
            // Slot 1 opens the post; the others open pictures 2 to count, each once.
            assertEquals(count - 1, opened.size());
            assertEquals(2, (int) opened.first());
            assertEquals(count, (int) opened.last());
        }
    }

    @Test
    public void aGroupLinkInAPostOpensThatGroup() throws Exception {
        String other = group("7001", "Другая");
        // The link ends with a group id. One post here links to other, and other holds one post of
        // its own.
        String link = "https://seer.example/app?referrer=utm_source=share_group%26contentid=";
        writePost("7002", "Смотрите " + link + other, 0, "0");
        post("groups/messages/create_message.php", "user_id", "7002", "group_id", other, "message_id", "-1",
                "text_message", "Мы здесь: " + link + other, "theme_message", "7", "image_count", "0", "video_status", "0");
        Group_Messages_List_Activity activity = open();
        // A long press on the text, then item 0, opens the linked group in this same wall:
        // groupId, description and posts all switch to it.
        row(activity, 1).findViewById(R.id.message).performLongClick();
        choose(0);
        until(() -> "Другая".equals(activity.groupDescription) && Group_Messages_List_Activity.messages.size() == 1
                && first().messageText.startsWith("Мы здесь") && !activity.isLoading);
        assertEquals(other, activity.groupId);
        // A link to the group shown only loads its posts again.
        row(activity, 1).findViewById(R.id.message).performLongClick();
        choose(0);
        until(() -> !activity.isLoading);
        assertEquals(1, Group_Messages_List_Activity.messages.size());
        assertEquals(other, activity.groupId);
    }

    /** The post's video plays in its row from the media server, muted until the button turns the sound on. */
    @Test
    public void playAndMuteTheWallVideo() throws Exception {
        writePost("7002", "Видео", 0, "1");
        Group_Messages_List_Activity activity = open();
        View post = row(activity, 1);
        com.google.android.exoplayer2.Player player = ((com.google.android.exoplayer2.ui.StyledPlayerView) post.findViewById(R.id.messagePlayerView)).getPlayer();
        String id = first().messageId;
        // The player's item is the post's video, file 1, under the same three-character folder as
        // its pictures. It plays at once, muted, until buttonVolume sets the volume to 1.
        assertEquals(Backend.base() + "videos/groups/messages/" + id.substring(0, 3) + "/" + id + "_1.mp4",
                player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(player.getPlayWhenReady());
        assertEquals(0f, player.getVolume(), 0f);
        post.findViewById(R.id.buttonVolume).performClick();
        assertEquals(1f, player.getVolume(), 0f);
    }

    /** A post with a video and two pictures shows pictures 2 and 3 (the video is file 1) and opens each in the viewer after the video. */
    @Test
    public void picturesBesideAVideoShowAndOpen() throws Exception {
        // get_message_id gives an id before the post exists, so pictures 2 and 3 can be uploaded
        // under it with 1 left for the video. create_message then reuses that id.
        String id = new JSONArray(post("groups/messages/get_message_id.php", "user_id", "7002")).getJSONObject(0).getString("");
        for (int n = 2; n <= 3; n++) {
            TestBackend.post("groups/messages/upload_small_image_message.php", new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                    .addFormDataPart("message_id", id).addFormDataPart("image_number", String.valueOf(n))
                    .addFormDataPart("image", id + "_" + n + ".jpg", okhttp3.RequestBody.create(
                            java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("src/main/res/drawable/preview.png")))).build());
        }
        post("groups/messages/create_message.php", "user_id", "7002", "group_id", groupId, "message_id", id,
                "text_message", "Видео и фото", "theme_message", "7", "image_count", "2", "video_status", "1");
        Group_Messages_List_Activity activity = open();
        // Once their images load, slots 1 and 2 show files 2 and 3, and slot 3 stays hidden.
        until(() -> ((android.widget.ImageView) row(activity, 1).findViewById(R.id.messageimage1)).getDrawable() != null
                && ((android.widget.ImageView) row(activity, 1).findViewById(R.id.messageimage2)).getDrawable() != null);
        assertEquals(View.GONE, row(activity, 1).findViewById(R.id.messageimage3).getVisibility());
        row(activity, 1).findViewById(R.id.messageimage2).performClick();
        // The viewer is built from the intent the wall started.
        Group_Open_Content_Activity viewer = Robolectric.buildActivity(Group_Open_Content_Activity.class,
                started(activity, Group_Open_Content_Activity.class)).setup().get();
        RecyclerView pages = viewer.findViewById(R.id.contentPages);
        pages.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 720, 1280);
        // Three pages with the video first. Slot 2 opens page 2, the second picture, with its
        // image shown.
        assertEquals(3, pages.getAdapter().getItemCount());
        assertEquals(2, ((androidx.recyclerview.widget.LinearLayoutManager) pages.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(View.VISIBLE, pages.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.contentImage).getVisibility());
    }

    @Test
    public void reportAnotherUsersPost() throws Exception {
        writePost("7002", "Яма", 0, "0");
        Group_Messages_List_Activity activity = open();
        row(activity, 1).findViewById(R.id.menu).performClick();
        // On another user's post, item 0 reports it.
        choose(0);
        String sent = activity.getString(R.string.toast_report_message_sended_text);
        until(() -> sent.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void deleteOwnPost() throws Exception {
        writePost(me, "Мой пост", 0, "0");
        Group_Messages_List_Activity activity = open();
        String id = first().messageId;
        row(activity, 1).findViewById(R.id.menu).performClick();
        // On one's own post, item 1 deletes it, after which load_one_message finds nothing.
        choose(1);
        until(() -> {
            try {
                return stored(id) == null;
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void blockedAuthorsPostsAreHidden() throws Exception {
        writePost("7002", "Яма", 0, "0");
        Group_Messages_List_Activity activity = open();
        row(activity, 1).findViewById(R.id.menu).performClick();
        // On another user's post, item 1 blocks the author. The row's text becomes the blocked
        // notice, and a tap opens nothing.
        choose(1);
        View post = row(activity, 1);
        assertEquals(activity.getString(R.string.blocked_user_text), text(post, R.id.message));
        post.performClick();
        assertEquals(null, shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void openTheAuthorsProfile() throws Exception {
        writePost("7002", "Яма", 0, "0");
        Group_Messages_List_Activity activity = open();
        row(activity, 1).findViewById(R.id.author).performClick();
        // The author's name opens their profile with user_id 7002.
        assertEquals("7002", started(activity, Other_Profile_Activity.class).getStringExtra("user_id"));
    }

    @Test
    public void bannerHiddenAfterTwoClicks() throws Exception {
        Group_Messages_List_Activity activity = open();
        ViewGroup banner = activity.bannerAdView;
        // The banner gets one child view. The first click leaves the banner shown, and the second
        // hides it.
        until(() -> banner.getChildCount() == 1);
        banner.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.getChildAt(0).performClick();
        assertEquals(View.GONE, banner.getVisibility());
    }

    /** Offline the wall's wait ends, and a later page may be asked for. */
    @Test
    public void offlineTheLoadingEnds() throws Exception {
        // Stopped before the wall is built, so its first request fails, yet isLoading must clear
        // and the spinner stop being VISIBLE.
        Backend.stop();
        Group_Messages_List_Activity activity = Robolectric.buildActivity(Group_Messages_List_Activity.class,
                new Intent().putExtra("server", 1).putExtra("groupid", groupId)).setup().get();
        until(() -> !activity.isLoading && activity.loadingView.getVisibility() != View.VISIBLE);
    }
}
