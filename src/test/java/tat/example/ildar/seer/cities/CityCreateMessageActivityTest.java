/*
 * Drives the message-writing screen under Robolectric against a backend run by Backend.start(),
 * then reads the city chat straight from that backend to check what was stored. Each test gets a
 * fresh backend and an activity opened at the point the chat query uses, and teardown destroys the
 * activity before stopping the backend. Sending goes through the real views: text goes into the
 * input, the send button is clicked, and the test waits for the activity to finish before
 * querying.
 */
package tat.example.ildar.seer.cities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import okhttp3.MultipartBody;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.TestBackend;

/** Writing a city chat message, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CityCreateMessageActivityTest {
    private ActivityController<City_Create_Message_Activity> controller;
    private City_Create_Message_Activity activity;

    @Before
    public void start() throws Exception {
        Backend.start();
        // The extras give server 1, the Kazan coordinates and a non-VIP status; chat() asks for
        // the same point and vip_status "0", so a message sent here appears in that listing.
        Intent intent = new Intent().putExtra("server", 1).putExtra("lat", "55.79").putExtra("lon", "49.1").putExtra("vip_status", "0");
        controller = Robolectric.buildActivity(City_Create_Message_Activity.class, intent).setup();
        activity = controller.get();
    }

    @After
    public void stop() {
        controller.pause().stop().destroy();
        Backend.stop();
    }

    private JSONArray chat() throws Exception {
        // Loads the first page of the chat (load_mode 0, message ids 0) around the same point with
        // radius 2; the newest message is expected at index 0.
        return new JSONArray(TestBackend.post("cities/messages/load_messages.php", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("user_id", activity.getCurrentUserId()).addFormDataPart("lat", "55.79").addFormDataPart("lon", "49.1")
                .addFormDataPart("radius", "2").addFormDataPart("vip_status", "0").addFormDataPart("load_mode", "0")
                .addFormDataPart("first_message_id", "0").addFormDataPart("last_message_id", "0").build()));
    }

    private void send(String text) {
        ((EditText) activity.findViewById(R.id.messageInput)).setText(text);
        activity.findViewById(R.id.sendButton).performClick();
    }

    @Test
    public void sendsAMessage() throws Exception {
        send("ДПС у моста");
        // The activity finishing marks the end of the send, so the chat is read only after it.
        TestBackend.until(() -> activity.isFinishing());
        JSONObject message = chat().getJSONObject(0);
        assertEquals("ДПС у моста", message.getString("ms"));
        assertEquals(activity.getCurrentUserId(), message.getString("uid"));
        // Without an attachment the stored "is" field reads 0; the photo test expects 1.
        assertEquals(0, message.getInt("is"));
    }

    @Test
    public void anEmptyMessageIsNotSent() throws Exception {
        send("");
        assertEquals(activity.getString(R.string.please_enter_text), ShadowToast.getTextOfLatestToast());
        // An empty text is rejected locally: a toast shows, no send is in progress, and nothing is
        // stored.
        assertFalse(activity.sending);
        assertEquals(0, chat().length());
    }

    @Test
    public void sendsAMessageWithAPhoto() throws Exception {
        activity.findViewById(R.id.attachButton).performClick();
        // The first attach click asks for storage permissions; only after they are granted does
        // the second click start the picker.
        TestBackend.grantAsked(activity, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        activity.findViewById(R.id.attachButton).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/preview.png"));
        Uri photo = Uri.parse("content://tat.example.ildar.seer.test/photo/1");
        // Makes the content URI readable, serving the bytes of the app's preview.png, so the
        // activity can load the picked photo.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(png));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        assertTrue(activity.hasImage);

        send("Авария");
        TestBackend.until(() -> activity.isFinishing());
        JSONObject message = chat().getJSONObject(0);
        assertEquals("Авария", message.getString("ms"));
        assertEquals(1, message.getInt("is"));
    }

    @Test
    public void closes() {
        activity.findViewById(R.id.closeButton).performClick();
        assertTrue(activity.isFinishing());
    }
}
