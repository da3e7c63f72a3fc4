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

/** J116-J122, J125, J127, J129: a post with its comments: read, like, share, comment, like a comment, author, back. */
@RunWith(RobolectricTestRunner.class)
public class GroupCommentsListActivityTest {
    static final String AUTHOR = "5551234";
    String messageId;

    @Before
    public void startBackend() throws Exception {
        Backend.start();
        TestBackend.startPicasso();
        // The list is static: the screen that was open before empties it in its onDestroy.
        Group_Comments_List_Activity.commentItems.clear();
        form("users/profiles/create_my_profile.php", "user_id", AUTHOR, "user_name", "Автор", "user_email", "");
        String groupId = new JSONArray(form("groups/control/create_group.php", "user_id", AUTHOR,
                "text_title", "Дорога", "text_snippet", "x")).getJSONObject(0).getString("");
        messageId = new JSONArray(form("groups/messages/get_message_id.php", "user_id", AUTHOR)).getJSONObject(0).getString("");
        form("groups/messages/create_message.php", "user_id", AUTHOR, "group_id", groupId, "message_id", messageId,
                "text_message", "Пробка на мосту", "theme_message", "1", "image_count", "0", "video_status", "0");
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
        SignInHubActivity.settings(app).edit().putBoolean(SignInHubActivity.SIGNED_IN, signedIn).commit();
        app.getSharedPreferences("mysettings", Context.MODE_PRIVATE).edit().putInt("termsofuse", terms ? 1 : 0).commit();
        Group_Comments_List_Activity activity = Robolectric.buildActivity(Group_Comments_List_Activity.class,
                new Intent().putExtra("server", 1).putExtra("messageid", messageId)).setup().get();
        until(() -> "Пробка на мосту".equals(activity.messageView.getText().toString()));
        return activity;
    }

    String post(String key) throws Exception {
        return new JSONArray(form("groups/messages/load_one_message.php", "message_id", messageId)).getJSONObject(0).getString(key);
    }

    JSONArray comments() throws Exception {
        return new JSONArray(form("groups/comments/load_comments.php", "message_id", messageId, "up_or_down", "0", "end_comment_id", "0"));
    }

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
        until(() -> Group_Comments_List_Activity.commentItems.size() == 2);
        assertEquals("Объезд по Ленина", Group_Comments_List_Activity.commentItems.get(1).text);
    }

    @Test
    public void likesThePost() throws Exception {
        Group_Comments_List_Activity activity = open(false, true);
        activity.likeButton.performClick();
        untilTrue(() -> post("lc").equals("1"));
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
        Group_Comments_List_Activity activity = open(true, true);
        activity.addCommentButton.performClick();
        activity.commentInput.setText("Спасибо");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        untilTrue(() -> comments().length() == 3 && comments().getJSONObject(2).getString("ct").equals("Спасибо"));
        until(() -> Group_Comments_List_Activity.commentItems.size() == 3);
    }

    @Test
    public void commentingNeedsSignInThenTerms() throws Exception {
        Group_Comments_List_Activity signedOut = open(false, true);
        signedOut.addCommentButton.performClick();
        assertEquals(null, signedOut.commentInput);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        Group_Comments_List_Activity noTerms = open(true, false);
        noTerms.addCommentButton.performClick();
        assertEquals(null, noTerms.commentInput);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.checkAgreement) != null);
    }

    @Test
    public void likesAComment() throws Exception {
        Group_Comments_List_Activity activity = open(false, true);
        until(() -> Group_Comments_List_Activity.commentItems.size() == 2);
        ListView list = activity.commentsList;
        View row = list.getAdapter().getView(1, null, list);
        row.findViewById(R.id.likeButton).performClick();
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
        activity.likeButton.performClick();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("true", shadowOf(activity).getResultIntent().getStringExtra("updatecomment"));
    }

    /** Opens the menu of comment row n (1 is the first, under the post) and picks an item. */
    static void commentMenu(Group_Comments_List_Activity activity, int row, int item) {
        ListView list = activity.commentsList;
        list.getAdapter().getView(row, null, list).findViewById(R.id.menu).performClick();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reportsACommentAndBlocksItsAuthor() throws Exception {
        Group_Comments_List_Activity activity = open(false, true);
        until(() -> Group_Comments_List_Activity.commentItems.size() == 2);
        commentMenu(activity, 1, 0);
        until(() -> activity.getString(R.string.toast_report_sended).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        commentMenu(activity, 1, 1);
        assertTrue(activity.isBlocked(AUTHOR));
        assertTrue(activity.prefs.getStringSet("blockuserid", null).contains(AUTHOR));
    }

    @Test
    public void deletesOwnComment() throws Exception {
        String me = tat.example.ildar.seer.service.DeviceInfo.buildCodeB(RuntimeEnvironment.getApplication().getContentResolver());
        form("groups/comments/create_comment.php", "user_id", me, "message_id", messageId, "comment_text", "Моё");
        Group_Comments_List_Activity activity = open(false, true);
        until(() -> Group_Comments_List_Activity.commentItems.size() == 3);
        commentMenu(activity, 3, 0);
        untilTrue(() -> comments().length() == 2);
    }
}
