package tat.example.ildar.seer.cities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import okhttp3.MultipartBody;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.TestBackend;

/** One city message and its comments, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CityCommentsListActivityTest {
    private ActivityController<City_Comments_List_Activity> controller;
    private City_Comments_List_Activity activity;
    private String messageId;

    private static String myId() {
        // Computed from the application's content resolver, so the test and the activity arrive at
        // the same id.
        return tat.example.ildar.seer.service.DeviceInfo.buildCodeB(org.robolectric.RuntimeEnvironment
                .getApplication().getContentResolver());
    }

    private void comment(String userId, String text) throws Exception {
        TestBackend.post("cities/comments/create_comment.php", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("user_id", userId).addFormDataPart("message_id", messageId).addFormDataPart("answer_id", "")
                .addFormDataPart("comment_text", text).addFormDataPart("vip_status", "0").build());
    }

    private JSONArray storedComments() throws Exception {
        // Comments come back in creation order, with "ct" holding the text and "lc" the like
        // count, as the checks below rely on.
        return new JSONArray(TestBackend.post("cities/comments/load_comments.php", new MultipartBody.Builder()
                .setType(MultipartBody.FORM).addFormDataPart("user_id", myId()).addFormDataPart("message_id", messageId).build()));
    }

    @Before
    public void start() throws Exception {
        Backend.start();
    }

    @After
    public void stop() {
        if (controller != null) controller.pause().stop().destroy();
        Backend.stop();
    }

    /** Opens the comments of a message by author, with one comment of another user and one of one's own. */
    private void open(String author) throws Exception {
        // The message must exist first, since both comments need its id; the other user's comment
        // goes in first, so it is index 0 and one's own is index 1.
        messageId = CityMessagesListActivityTest.post(author, "Пробка на мосту", "0");
        comment(CityMessagesListActivityTest.OTHER, "Стоим");
        comment(myId(), "Уже едем");
        Intent intent = new Intent().putExtra("server", 1).putExtra("messageid", messageId).putExtra("vip_status", "0");
        controller = Robolectric.buildActivity(City_Comments_List_Activity.class, intent).setup();
        activity = controller.get();
        // Waiting on the loading view too ensures the list is drawn, not just filled.
        TestBackend.until(() -> activity.comments.size() == 2 && activity.loadingView.getVisibility() != View.VISIBLE);
    }

    private void tapComment(int index) {
        ListView list = activity.listView;
        // The message sits in a header row, so list positions are shifted by the header count;
        // with one header, comment 0 is position 1.
        int position = index + list.getHeaderViewsCount();
        list.performItemClick(activity.adapter.getView(index, null, list), position, position);
    }

    private void chooseItem(int item) {
        // Picks from the most recent dialog's list; the delete tests choose item 0, after which
        // the deletion is carried out.
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getAdapter().getView(item, null, items), item, item);
    }

    private void toast(int text) throws InterruptedException {
        // Polls until the latest toast shows the given string resource, since it appears only
        // after the backend answers.
        TestBackend.until(() -> activity.getString(text).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void showsTheMessageAndItsComments() throws Exception {
        open(CityMessagesListActivityTest.OTHER);
        assertEquals("Пробка на мосту", ((TextView) activity.headerView.findViewById(R.id.message)).getText().toString());
        assertEquals("Стоим", activity.comments.get(0).text);
        assertEquals("Уже едем", activity.comments.get(1).text);
    }

    @Test
    public void commentsTheMessage() throws Exception {
        open(CityMessagesListActivityTest.OTHER);
        activity.findViewById(R.id.addCommentButton).performClick();
        // The add button opens a dialog holding this input; its positive button sends the text.
        activity.commentInput.setText("Объезжайте");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.until(() -> activity.comments.size() == 3);
        assertEquals("Объезжайте", activity.comments.get(2).text);
        // The new comment is stored third, after the two from open().
        assertEquals("Объезжайте", storedComments().getJSONObject(2).getString("ct"));
    }

    @Test
    public void likesAndUnlikesAComment() throws Exception {
        open(CityMessagesListActivityTest.OTHER);
        tapComment(0);
        assertEquals(View.VISIBLE, activity.panelView.getVisibility());
        // The comment belongs to another user, so the panel hides delete.
        assertEquals(View.GONE, activity.findViewById(R.id.deleteButton).getVisibility());
        activity.findViewById(R.id.likeButton).performClick();
        // The like request runs in the background, so the store is polled; a failed request or
        // parse counts as not yet rather than ending the wait.
        TestBackend.until(() -> {
            try {
                return storedComments().getJSONObject(0).getInt("lc") == 1;
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals("1", activity.likeCountText.getText().toString());

        // A second tap on the same comment withdraws the like.
        activity.findViewById(R.id.likeButton).performClick();
        TestBackend.until(() -> {
            try {
                return storedComments().getJSONObject(0).getInt("lc") == 0;
            } catch (Exception e) {
                return false;
            }
        });
        // The activity's own copy also drops back to zero, not just the stored count.
        assertEquals(0, activity.comments.get(0).likes);
    }

    @Test
    public void deletesOnesOwnComment() throws Exception {
        open(CityMessagesListActivityTest.OTHER);
        // Index 1 is one's own comment, the one row that offers delete.
        tapComment(1);
        activity.findViewById(R.id.deleteButton).performClick();
        chooseItem(0);
        TestBackend.until(() -> activity.comments.size() == 1);
        // The store keeps only the other user's comment.
        assertEquals(1, storedComments().length());
        assertEquals("Стоим", activity.comments.get(0).text);
    }

    @Test
    public void reportsACommentAndTheMessage() throws Exception {
        open(CityMessagesListActivityTest.OTHER);
        tapComment(0);
        activity.findViewById(R.id.reportButton).performClick();
        toast(R.string.toast_report_message_sended_text);

        // Clearing the toast stops the first report's toast from satisfying the second wait.
        ShadowToast.reset();
        activity.headerView.findViewById(R.id.menu).performClick();
        assertEquals(View.VISIBLE, activity.panelView.getVisibility());
        // The panel opened from the header serves the message, which offers no like button.
        assertEquals(View.GONE, activity.findViewById(R.id.likeButton).getVisibility());
        activity.findViewById(R.id.reportButton).performClick();
        toast(R.string.toast_report_message_sended_text);
    }

    @Test
    public void deletesOnesOwnMessageAndCloses() throws Exception {
        // Posting the message under one's own id makes it deletable from the header menu.
        open(myId());
        activity.headerView.findViewById(R.id.menu).performClick();
        activity.findViewById(R.id.deleteButton).performClick();
        chooseItem(0);
        toast(R.string.toast_del_message_sended_text);
        // Deleting the message closes the screen, and load_message.php then returns an empty array
        // for that id.
        TestBackend.until(() -> activity.isFinishing());
        assertTrue(new JSONArray(TestBackend.post("cities/messages/load_message.php", new MultipartBody.Builder()
                .setType(MultipartBody.FORM).addFormDataPart("user_id", myId()).addFormDataPart("message_id", messageId).build()))
                .length() == 0);
    }

    /** Offline the message and its comments are asked for in turn, and the wait ends on an empty list. */
    @Test
    public void offlineTheLoadingEnds() throws Exception {
        Backend.stop();
        // The backend stops before launch, so every request fails; the message id "1" only has to
        // be present.
        controller = Robolectric.buildActivity(City_Comments_List_Activity.class, new Intent().putExtra("server", 1)
                .putExtra("messageid", "1").putExtra("vip_status", "0")).setup();
        activity = controller.get();
        // Both loads fail, so the wait requires the loading view to clear and the empty view to
        // appear.
        TestBackend.until(() -> activity.loadingView.getVisibility() != View.VISIBLE && activity.emptyView.getVisibility() == View.VISIBLE);
    }
}
