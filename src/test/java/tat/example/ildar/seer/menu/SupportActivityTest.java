package tat.example.ildar.seer.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tat.example.ildar.seer.TestBackend.until;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.GroupFollowersListActivityTest;
import tat.example.ildar.seer.service.DeviceInfo;

/** Write to support with the device data, then read one's requests and support's answer. */
@RunWith(RobolectricTestRunner.class)
public class SupportActivityTest {
    @Before
    public void startBackend() throws Exception {
        Backend.start();
    }

    @After
    public void stopBackend() {
        Backend.stop();
    }

    @Test
    public void writesToSupportAndReadsTheAnswer() throws Exception {
        Support_Activity activity = Robolectric.buildActivity(Support_Activity.class).setup().get();
        until(() -> activity.historyText.getText().toString().equals(activity.getString(R.string.support_history_empty)));

        activity.findViewById(R.id.supportButton).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        activity.messageInput.setText("Не слышно голосовых оповещений");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> activity.historyText.getText().toString().contains("Не слышно голосовых оповещений"));

        String userId = DeviceInfo.buildCodeB(activity.getContentResolver());
        JSONObject sent = new JSONArray(GroupFollowersListActivityTest.post("users/support/load_support_requests.php", "user_id", userId)).getJSONObject(0);
        assertEquals("", sent.getString("answer"));
        GroupFollowersListActivityTest.post("users/support/answer_support_request.php", "request_id", sent.getString("request_id"), "answer", "Проверьте громкость");

        Support_Activity again = Robolectric.buildActivity(Support_Activity.class).setup().get();
        until(() -> again.historyText.getText().toString().contains("Проверьте громкость"));
    }
}
