/*
 * Drives the chat screen against a backend started before and stopped after each test: typing a
 * message and pressing send posts it, and the list fills later once the server returns it.
 */
package tat.example.ildar.seer;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** The private chat with support sends a message and shows it back from the server. */
@RunWith(RobolectricTestRunner.class)
public class ChatListActivityTest {
    @Before
    public void startBackend() throws Exception {
        Backend.start();
    }

    @After
    public void stopBackend() {
        Backend.stop();
    }

    @Test
    public void sendsAMessageToSupportAndListsIt() throws Exception {
        // The screen reads these extras on create; with user -1 the listed row carries the
        // 'Аноним' label asserted below.
        Intent intent = new Intent().putExtra("opponent_id", "30").putExtra("user", -1).putExtra("city", "");
        ChatList_Activity activity = Robolectric.buildActivity(ChatList_Activity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.lvMain);
        ((EditText) activity.findViewById(R.id.editcomment)).setText("Фото не моё");
        activity.findViewById(R.id.addCommentChat).performClick();
        // The reply comes back later, so the test polls until the adapter holds exactly one row.
        TestBackend.until(() -> list.getAdapter().getCount() == 1);
        assertEquals("Аноним: Фото не моё", list.getAdapter().getItem(0));
        // A successful send also clears the input box.
        assertEquals("", ((EditText) activity.findViewById(R.id.editcomment)).getText().toString());
    }
}
