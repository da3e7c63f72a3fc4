package tat.example.ildar.seer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;

/** The full-screen image viewer shows a served image, closes, and sends the report to the support chat. */
@RunWith(RobolectricTestRunner.class)
public class OpenImageActivityTest {
    @Before
    public void startBackend() throws Exception {
        Backend.start();
        // The image loader gets its context from this provider, which is not created on its own
        // here, so it is set up before any activity asks for an image.
        TestBackend.startPicasso();
    }

    @After
    public void stopBackend() {
        Backend.stop();
    }

    static ActivityController<Open_Image_Activity> open(String url) {
        return Robolectric.buildActivity(Open_Image_Activity.class, new Intent().putExtra("image_url", url)).setup();
    }

    @Test
    public void showsTheServedImage() throws Exception {
        // The address opened below ends in the same user id, so the activity fetches the picture
        // just stored.
        TestBackend.uploadAvatar("1234567");
        Open_Image_Activity activity = open(Backend.base() + "images/users/avatars/large/123/1234567.jpg").get();
        // Nothing has pumped the main looper yet, so the load cannot have finished and the bar is
        // still showing.
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        TestBackend.until(() -> activity.progressBar.getVisibility() == View.INVISIBLE);
        assertNotNull(((ImageView) activity.findViewById(R.id.imageView)).getDrawable());
    }

    @Test
    public void closeButtonFinishes() {
        // No file is stored under this name, but the close button works whether or not the load
        // succeeds.
        Open_Image_Activity activity = open(Backend.base() + "none.jpg").get();
        activity.findViewById(R.id.buttonBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reportOpensTheSupportChat() {
        Open_Image_Activity activity = open(Backend.base() + "none.jpg").get();
        activity.findViewById(R.id.report).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatList_Activity.class.getName(), chat.getComponent().getClassName());
        // The report goes to the fixed chat partner "30"; the defaults given to getIntExtra and
        // the exact empty city make a missing extra fail the checks.
        assertEquals("30", chat.getStringExtra("opponent_id"));
        assertEquals(-1, chat.getIntExtra("user", 0));
        assertEquals("", chat.getStringExtra("city"));
    }
}
