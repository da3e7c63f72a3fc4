package tat.example.ildar.seer.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tat.example.ildar.seer.TestBackend.until;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.Set;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import tat.example.ildar.seer.Open_Image_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.TestBackend;

/** Another user's profile, their avatar, report, block / unblock, the terms. */
@RunWith(RobolectricTestRunner.class)
public class OtherProfileActivityTest {
    @Before
    public void startBackend() throws Exception {
        Backend.start();
        TestBackend.startPicasso();
        TestBackend.form("users/profiles/create_my_profile.php", "user_id", "7654321", "user_name", "Водитель", "user_email", "");
        TestBackend.uploadAvatar("7654321");
    }

    @After
    public void stopBackend() {
        Backend.stop();
    }

    /** Opens the profile as Main_Activity.openChat does, the terms accepted unless told otherwise. */
    static Other_Profile_Activity open(boolean termsAccepted) {
        if (termsAccepted) {
            RuntimeEnvironment.getApplication().getSharedPreferences("mysettings", Context.MODE_PRIVATE)
                    .edit().putInt("termsofuse", 1).commit();
        }
        return Robolectric.buildActivity(Other_Profile_Activity.class,
                new Intent().putExtra("user_id", "7654321").putExtra("server", 1)).setup().get();
    }

    static void menuItem(Other_Profile_Activity activity, int which) {
        activity.reportButton.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
    }

    @Test
    public void showsTheProfile() throws Exception {
        Other_Profile_Activity activity = open(true);
        until(() -> activity.progressBar.getVisibility() == View.INVISIBLE);
        assertEquals("Водитель", activity.nameText.getText().toString());
        assertEquals("0", activity.markerCountText.getText().toString());
        assertEquals(activity.getString(R.string.text_online), activity.onlineText.getText().toString());
        assertEquals(1, activity.hasAvatar);
    }

    @Test
    public void avatarOpensFullScreen() throws Exception {
        Other_Profile_Activity activity = open(true);
        until(() -> activity.hasAvatar == 1);
        activity.avatarImageView.performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Open_Image_Activity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(Backend.base() + "images/users/avatars/large/765/7654321.jpg", viewer.getStringExtra("image_url"));
    }

    @Test
    public void reportsTheUser() throws Exception {
        Other_Profile_Activity activity = open(true);
        menuItem(activity, 0);
        until(() -> activity.getString(R.string.toast_report_sended).equals(ShadowToast.getTextOfLatestToast()));
        menuItem(activity, 1);
        assertTrue(activity.blocked);
        assertEquals(Set.of("7654321"), activity.prefs.getStringSet("blockuserid", null));
    }

    @Test
    public void blockHidesTheProfileAndUnblockShowsIt() throws Exception {
        Other_Profile_Activity activity = open(true);
        until(() -> activity.progressBar.getVisibility() == View.INVISIBLE);
        menuItem(activity, 1);
        assertTrue(activity.blocked);
        assertEquals(View.GONE, activity.markerCountLabel.getVisibility());
        assertEquals(activity.getString(R.string.blocked_user_text), activity.nameText.getText().toString());

        Other_Profile_Activity again = open(true);
        assertTrue(again.blocked);
        assertEquals(View.GONE, again.avatarImageView.getVisibility());
        menuItem(again, 1);
        assertFalse(again.blocked);
        until(() -> "Водитель".equals(again.nameText.getText().toString()));
    }

    @Test
    public void termsNeedTheBoxTicked() {
        Other_Profile_Activity activity = open(false);
        AlertDialog terms = (AlertDialog) ShadowDialog.getLatestDialog();
        terms.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(terms.isShowing());
        ((CheckBox) terms.findViewById(R.id.checkAgreement)).setChecked(true);
        terms.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(terms.isShowing());
        assertEquals(1, activity.prefs.getInt("termsofuse", 0));
    }
}
