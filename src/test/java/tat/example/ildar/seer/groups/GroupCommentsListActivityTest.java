/*
 * Robolectric tests for Group_Comments_List_Activity, the screen for one post and its comments,
 * run against a local backend. Setup creates an author profile, a group, a message id, and a post
 * with two comments, all through TestBackend.form. open() writes the sign-in and terms flags to
 * shared preferences before starting the screen, then waits for the post text to appear. Tests
 * read server state back with post() and comments(), polling through untilTrue because the
 * screen's requests complete later. Several tests build a different wall and post with wallPost,
 * replacing messageId before the screen opens, and others use helpers from
 * GroupMessagesListActivityTest to drive the wall and its dialogs.
 */
package tat.example.ildar.seer.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tat.example.ildar.seer.TestBackend.form;
import static tat.example.ildar.seer.TestBackend.until;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import java.util.concurrent.Callable;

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
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.TestBackend;
import tat.example.ildar.seer.profile.Other_Profile_Activity;

/** A post with its comments: read, like, share, comment, like a comment, delete, hide, media, author, back. */
@RunWith(RobolectricTestRunner.class)
public class GroupCommentsListActivityTest {
    /**
     * Id of the default post's author. The profile intent and the block list are checked against
     * it.
     */
    static final String AUTHOR = "5551234";
    /**
     * Set in setup, and replaced by wallPost in tests that need a different post before open() is
     * called.
     */
    String messageId;
    /**
     * Set only by wallPost, and read by the tests that check the wall after it.
     */
    String group;

    @Before
    public void startBackend() throws Exception {
        Backend.start();
        TestBackend.startPicasso();
        // The list is static: the screen that was open before empties it in its onDestroy.
        Group_Comments_List_Activity.commentItems.clear();
        form("users/profiles/create_my_profile.php", "user_id", AUTHOR, "user_name", "Автор", "user_email", "");
        String groupId = new JSONArray(form("groups/control/create_group.php", "user_id", AUTHOR,
                "text_title", "Дорога", "text_snippet", "x")).getJSONObject(0).getString("");
        // The message id must be fetched first, because create_message takes it as a parameter.
        messageId = new JSONArray(form("groups/messages/get_message_id.php", "user_id", AUTHOR)).getJSONObject(0).getString("");
        form("groups/messages/create_message.php", "user_id", AUTHOR, "group_id", groupId, "message_id", messageId,
                "text_message", "Пробка на мосту", "theme_message", "1", "image_count", "0", "video_status", "0");
        // Created in this order, so "Стою" is comment 0 on the server and "Объезд по Ленина" is
        // comment 1. In the list view, row 0 is the post and row 1 is the first comment.
        for (String text : new String[] {"Стою", "Объезд по Ленина"}) {
            form("groups/comments/create_comment.php", "user_id", AUTHOR, "message_id", messageId, "comment_text", text);
        }
    }

    @After
    public void stopBackend() {
        Backend.stop();
    }

    /** Opens the post as the wall does, signed in or not, with the terms accepted or not. */
    Group_Comments_List_Activity open(boolean signedIn, boolean terms) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Sign-in is stored in the SignInHubActivity settings, and the terms as an int, 1 or 0,
        // under termsofuse in mysettings. Writing them before the screen starts lets the comment
        // tests choose which check the screen meets.
        SignInHubActivity.settings(app).edit().putBoolean(SignInHubActivity.SIGNED_IN, signedIn).commit();
        app.getSharedPreferences("mysettings", Context.MODE_PRIVATE).edit().putInt("termsofuse", terms ? 1 : 0).commit();
        Group_Comments_List_Activity activity = Robolectric.buildActivity(Group_Comments_List_Activity.class,
                new Intent().putExtra("server", 1).putExtra("messageid", messageId)).setup().get();
        // The post text appearing marks the end of the post load. Comments may still arrive later.
        until(() -> "Пробка на мосту".equals(activity.messageView.getText().toString()));
        return activity;
    }

    String post(String key) throws Exception {
        // Reads one field of the stored post. The tests use lc for likes, rc for reposts, ms for
        // the text and srv for the media server.
        return new JSONArray(form("groups/messages/load_one_message.php", "message_id", messageId)).getJSONObject(0).getString(key);
    }

    JSONArray comments() throws Exception {
        return new JSONArray(form("groups/comments/load_comments.php", "message_id", messageId, "up_or_down", "0", "end_comment_id", "0"));
    }

    /**
     * Any exception from check counts as not yet, so a reply that cannot be read yet keeps the
     * poll going instead of failing the test.
     */
    static void untilTrue(Callable<Boolean> check) throws InterruptedException {
        until(() -> {
            try {
                return check.call();
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void showsThePostAndItsComments() throws Exception {
        Group_Comments_List_Activity activity = open(false, true);
        assertEquals("Автор", activity.authorView.getText().toString());
        // Comments load separately from the post, so they are awaited on their own.
        until(() -> Group_Comments_List_Activity.commentItems.size() == 2);
        assertEquals("Объезд по Ленина", Group_Comments_List_Activity.commentItems.get(1).text);
    }

    @Test
    public void scrollingLoadsTheNextPageOfComments() throws Exception {
        // With the two setup comments this makes 35, more than the 30 the first page brings.
        for (int i = 0; i < 33; i++) {
            form("groups/comments/create_comment.php", "user_id", AUTHOR, "message_id", messageId, "comment_text", "Ещё " + i);
        }
        Group_Comments_List_Activity activity = open(false, true);
        until(() -> Group_Comments_List_Activity.commentItems.size() == 30);
        ListView list = activity.commentsList;
        // Robolectric does not lay the list out by itself. The list is measured and laid out at
        // 720 by 1280 after selecting row 20, so the scroll position near the end of the 30 rows
        // can ask for the next page.
        list.setSelection(20);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // 30 from the first page plus the remaining 5 gives 35.
        until(() -> Group_Comments_List_Activity.commentItems.size() == 35);
        // Index 34 is the last comment added, "Ещё 32", since the loop counts 0 to 32.
        assertEquals("Ещё 32", Group_Comments_List_Activity.commentItems.get(34).text);
    }

    @Test
    public void likesThePost() throws Exception {
        Group_Comments_List_Activity activity = open(false, true);
        activity.likeButton.performClick();
        untilTrue(() -> post("lc").equals("1"));
        // The count on screen follows the like, not only the server.
        assertEquals("1", activity.likeCountView.getText().toString());
    }

    @Test
    public void sharesThePost() throws Exception {
        Group_Comments_List_Activity activity = open(false, true);
        activity.repostButton.performClick();
        untilTrue(() -> post("rc").equals("1"));
    }

    @Test
    public void commentsThePost() throws Exception {
        // Signed in and terms accepted, so the click opens the dialog with the comment input.
        Group_Comments_List_Activity activity = open(true, true);
        activity.addCommentButton.performClick();
        activity.commentInput.setText("Спасибо");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The new comment must be third on the server, at index 2 after the two setup comments.
        untilTrue(() -> comments().length() == 3 && comments().getJSONObject(2).getString("ct").equals("Спасибо"));
        // The screen's own list must also pick up the new comment.
        until(() -> Group_Comments_List_Activity.commentItems.size() == 3);
    }

    @Test
    public void commentingNeedsSignInThenTerms() throws Exception {
        Group_Comments_List_Activity signedOut = open(false, true);
        signedOut.addCommentButton.performClick();
        // Signed out, no comment input is created. A dialog shows instead.
        assertEquals(null, signedOut.commentInput);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        Group_Comments_List_Activity noTerms = open(true, false);
        noTerms.addCommentButton.performClick();
        // Signed in without the terms, the dialog shown carries the agreement checkbox.
        assertEquals(null, noTerms.commentInput);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.checkAgreement) != null);
    }

    @Test
    public void likesAComment() throws Exception {
        Group_Comments_List_Activity activity = open(false, true);
        until(() -> Group_Comments_List_Activity.commentItems.size() == 2);
        ListView list = activity.commentsList;
        // Builds row 1, the first comment, through the adapter so its click handlers are set.
        View row = list.getAdapter().getView(1, null, list);
        row.findViewById(R.id.likeButton).performClick();
        // The like on row 1 lands on comment 0 on the server.
        untilTrue(() -> comments().getJSONObject(0).getString("lc").equals("1"));
    }

    @Test
    public void authorOpensTheProfile() throws Exception {
        Group_Comments_List_Activity activity = open(false, true);
        activity.authorView.performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(Other_Profile_Activity.class.getName(), profile.getComponent().getClassName());
        assertEquals(AUTHOR, profile.getStringExtra("user_id"));
    }

    @Test
    public void backReturnsTheUpdateFlag() throws Exception {
        Group_Comments_List_Activity activity = open(false, true);
        // The like makes the screen report a change when it closes.
        activity.likeButton.performClick();
        activity.onBackPressed();
        // Runs the work that back handling posts to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result carries updatecomment as the string "true".
        assertEquals("true", shadowOf(activity).getResultIntent().getStringExtra("updatecomment"));
    }

    /** Opens the menu of comment row n (1 is the first, under the post) and picks an item. */
    static void commentMenu(Group_Comments_List_Activity activity, int row, int item) {
        ListView list = activity.commentsList;
        // item is the index in the dialog's list, so its meaning depends on which items the menu
        // offers for that comment.
        list.getAdapter().getView(row, null, list).findViewById(R.id.menu).performClick();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(item);
        // Runs the work the item click posted, so effects can be checked right after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reportsACommentAndBlocksItsAuthor() throws Exception {
        Group_Comments_List_Activity activity = open(false, true);
        until(() -> Group_Comments_List_Activity.commentItems.size() == 2);
        // On a comment by someone else, item 0 reports it and item 1 blocks its author.
        commentMenu(activity, 1, 0);
        until(() -> activity.getString(R.string.toast_report_sended).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        commentMenu(activity, 1, 1);
        assertTrue(activity.isBlocked(AUTHOR));
        // The block is kept both in memory and in the blockuserid set in preferences.
        assertTrue(activity.prefs.getStringSet("blockuserid", null).contains(AUTHOR));
    }

    @Test
    public void deletesOwnComment() throws Exception {
        String me = tat.example.ildar.seer.service.DeviceInfo.buildCodeB(RuntimeEnvironment.getApplication().getContentResolver());
        // A third comment, written by the device's own user.
        form("groups/comments/create_comment.php", "user_id", me, "message_id", messageId, "comment_text", "Моё");
        Group_Comments_List_Activity activity = open(false, true);
        until(() -> Group_Comments_List_Activity.commentItems.size() == 3);
        // Row 3 is the device user's own comment, where item 0 deletes it and leaves two on the
        // server.
        commentMenu(activity, 3, 0);
        untilTrue(() -> comments().length() == 2);
    }

    /** A post on a wall of admin (open to everyone), written by user. */
    String wallPost(String admin, String user, String images, String video) throws Exception {
        // The wall belongs to admin and, as the javadoc says, is open to everyone, so any user may
        // post on it.
        group = GroupMessagesListActivityTest.group(admin, "x");
        String id = new JSONArray(form("groups/messages/get_message_id.php", "user_id", user)).getJSONObject(0).getString("");
        form("groups/messages/create_message.php", "user_id", user, "group_id", group, "message_id", id,
                "text_message", "Пробка на мосту", "theme_message", "1", "image_count", images, "video_status", video);
        return id;
    }

    static String me() {
        return tat.example.ildar.seer.service.DeviceInfo.buildCodeB(RuntimeEnvironment.getApplication().getContentResolver());
    }

    @Test
    public void authorDeletesThePostAndTheWallReloads() throws Exception {
        // The device user writes the post on AUTHOR's wall, so the device user is the post's
        // author but not the wall's admin.
        messageId = wallPost(AUTHOR, me(), "0", "0");
        Group_Messages_List_Activity wall = Robolectric.buildActivity(Group_Messages_List_Activity.class, new Intent()
                .putExtra("server", 1).putExtra("groupid", group)).setup().get();
        until(() -> Group_Messages_List_Activity.messages.size() == 1);
        GroupMessagesListActivityTest.row(wall, 1).performClick();
        // The intent the wall started is reused, so the comments screen opens with the wall's own
        // extras.
        Intent opened = GroupMessagesListActivityTest.started(wall, Group_Comments_List_Activity.class);
        Group_Comments_List_Activity activity = Robolectric.buildActivity(Group_Comments_List_Activity.class, opened).setup().get();
        until(() -> "Пробка на мосту".equals(activity.messageView.getText().toString()));
        activity.menuButton.performClick();
        // For the post's author, item 0 of the post menu deletes the post.
        GroupMessagesListActivityTest.choose(0);
        until(activity::isFinishing);
        assertEquals(null, GroupMessagesListActivityTest.stored(messageId));
        // Hands the comments screen's result back to the wall, as the system would. The wall must
        // then reload and find no posts.
        shadowOf(wall).receiveResult(opened, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        until(() -> Group_Messages_List_Activity.messages.isEmpty() && !wall.isLoading);
    }

    /** A post nobody has commented on yet shows itself under the title bar. */
    @Test
    public void aPostWithoutCommentsShows() throws Exception {
        // A new post with no comments replaces the default one before the screen opens.
        messageId = wallPost(AUTHOR, AUTHOR, "0", "0");
        Group_Comments_List_Activity activity = open(false, true);
        ListView list = activity.commentsList;
        // Lays the list out, so isShown reflects the post header's real state.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        assertTrue(activity.messageView.isShown());
        assertTrue(activity.authorView.isShown());
    }

    @Test
    public void onlyTheAuthorOrTheAdminGetsThePostMenu() throws Exception {
        // The default post is by AUTHOR on AUTHOR's group, so the device user is neither author
        // nor admin.
        Group_Comments_List_Activity activity = open(false, true);
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        activity.menuButton.performClick();
        // No new dialog means the menu did not open.
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void groupAdminHidesAPost() throws Exception {
        // The device user is the wall's admin and AUTHOR wrote the post, so the menu offers hide
        // as item 0.
        messageId = wallPost(me(), AUTHOR, "0", "0");
        Group_Comments_List_Activity activity = open(false, true);
        activity.menuButton.performClick();
        assertEquals(activity.getString(R.string.context_hide_message),
                ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getItem(0));
        GroupMessagesListActivityTest.choose(0);
        // After hiding, the wall's listing is empty, yet the post itself still loads with its
        // text.
        untilTrue(() -> new JSONArray(form("groups/messages/load_messages.php", "group_id", group, "up_or_down", "0")).length() == 0);
        assertEquals("Пробка на мосту", post("ms"));
    }

    @Test
    public void picturesOpenInTheViewer() throws Exception {
        messageId = wallPost(AUTHOR, AUTHOR, "3", "0");
        Group_Comments_List_Activity activity = open(false, true);
        // Three pictures sit in slots 1, 4 and 5: slot 4 shows picture 2.
        activity.messageImage4.performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Group_Open_Content_Activity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(messageId, viewer.getStringExtra("messageid"));
        // The viewer opens on picture 2 of 3.
        assertEquals(2, viewer.getIntExtra("nowpos", 0));
        assertEquals(3, viewer.getIntExtra("allcount", 0));
        // The viewer gets the media server stored with the post in srv.
        assertEquals(post("srv"), viewer.getStringExtra("mediaserver"));
    }

    @Test
    public void aVideoPostsPictureOpensAfterTheVideo() throws Exception {
        messageId = wallPost(AUTHOR, AUTHOR, "1", "1");
        Group_Comments_List_Activity activity = open(false, true);
        // The video plays above; picture 2 (the first after the video) sits in slot 1.
        activity.messageImage1.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // videostatus is passed as the string "1", not as an int.
        assertEquals("1", intent.getStringExtra("videostatus"));
        Group_Open_Content_Activity viewer = Robolectric.buildActivity(Group_Open_Content_Activity.class, intent).setup().get();
        androidx.recyclerview.widget.RecyclerView pages = viewer.findViewById(R.id.contentPages);
        pages.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 720, 1280);
        // Position 0 of the viewer holds the video, so it lands on position 1, the picture.
        assertEquals(1, ((androidx.recyclerview.widget.LinearLayoutManager) pages.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(View.VISIBLE, pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.contentImage).getVisibility());
    }

    @Test
    public void playsAndMutesTheVideo() throws Exception {
        messageId = wallPost(AUTHOR, AUTHOR, "0", "1");
        Group_Comments_List_Activity activity = open(false, true);
        assertEquals(View.VISIBLE, activity.exoPlayerContainer.getVisibility());
        assertTrue(activity.player.getPlayWhenReady());
        // The video source is named after the message id with suffix _1.mp4.
        assertTrue(activity.player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/" + messageId + "_1.mp4"));
        activity.volumeButton.performClick();
        // The first click mutes to volume 0, and the second restores volume 1.
        assertEquals(0f, activity.player.getVolume(), 0f);
        activity.volumeButton.performClick();
        assertEquals(1f, activity.player.getVolume(), 0f);
        activity.onPause();
        // Pausing the screen stops play-when-ready.
        assertTrue(!activity.player.getPlayWhenReady());
    }

    /** Closing the screen releases its player, whose playback thread then ends. */
    @Test
    public void closingReleasesThePlayer() throws Exception {
        // The controller is kept so the test can drive pause, stop and destroy itself.
        org.robolectric.android.controller.ActivityController<Group_Comments_List_Activity> screen = Robolectric.buildActivity(
                Group_Comments_List_Activity.class, new Intent().putExtra("server", 1).putExtra("messageid", messageId)).setup();
        until(() -> "Пробка на мосту".equals(screen.get().messageView.getText().toString()));
        // The playback thread is captured before destroy.
        Thread playback = screen.get().player.getPlaybackLooper().getThread();
        screen.pause().stop().destroy();
        until(() -> !playback.isAlive());
    }

    /** Offline the comments' wait ends, and a later page may be asked for. */
    @Test
    public void offlineTheLoadingEnds() throws Exception {
        // Stopped before the screen opens, so the first load of both the post and the comments
        // meets the offline server.
        Backend.stop();
        Group_Comments_List_Activity activity = Robolectric.buildActivity(Group_Comments_List_Activity.class,
                new Intent().putExtra("server", 1).putExtra("messageid", messageId)).setup().get();
        // loadingMore must clear as well as the bar hiding, or no later page could be requested.
        until(() -> activity.loadingBar.getVisibility() == View.INVISIBLE && !activity.loadingMore);
    }
}
