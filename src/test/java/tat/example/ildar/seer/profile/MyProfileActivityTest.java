package tat.example.ildar.seer.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tat.example.ildar.seer.TestBackend.until;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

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

import backend.Backend;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.TestBackend;
import tat.example.ildar.seer.service.DeviceInfo;

/** One's own profile: sign in and out, nickname, photo, account data, terms. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileActivityTest {
    String me;

    @Before
    public void startBackend() throws Exception {
        Backend.start();
        TestBackend.startPicasso();
        Context app = RuntimeEnvironment.getApplication();
        me = DeviceInfo.buildCodeB(app.getContentResolver());
        app.getSharedPreferences("mysettings", Context.MODE_PRIVATE).edit().putInt("termsofuse", 1).commit();
    }

    @After
    public void stopBackend() {
        Backend.stop();
    }

    static My_Profile_Activity open(boolean signedIn) {
        SignInHubActivity.settings(RuntimeEnvironment.getApplication()).edit().putBoolean(SignInHubActivity.SIGNED_IN, signedIn).commit();
        return Robolectric.buildActivity(My_Profile_Activity.class, new Intent().putExtra("server", 1)).setup().get();
    }

    /** The server's view of this user, as another user's profile screen loads it. */
    JSONArray server() throws Exception {
        return new JSONArray(TestBackend.form("users/profiles/load_other_profile.php", "user_id", me));
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void showsTheProfileOfASignedInUser() throws Exception {
        My_Profile_Activity activity = open(true);
        assertTrue(activity.signedIn);
        assertEquals(View.VISIBLE, activity.signOutButton.getVisibility());
        until(() -> activity.getString(R.string.status_banned).equals(activity.statusView.getText().toString())
                || activity.getString(R.string.status_active).equals(activity.statusView.getText().toString()));
    }

    @Test
    public void signsInWithGoogleAndCreatesTheProfile() throws Exception {
        My_Profile_Activity activity = open(false);
        assertFalse(activity.signedIn);
        activity.signInButton.performClick();
        Intent signIn = shadowOf(activity).getNextStartedActivity();
        SignInHubActivity hub = Robolectric.buildActivity(SignInHubActivity.class, signIn).setup().get();
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, shadowOf(hub).getResultIntent());
        assertTrue(activity.signedIn);
        assertEquals(View.GONE, activity.signInButton.getVisibility());
        until(() -> {
            try {
                return server().length() == 1 && "Driver".equals(server().getJSONObject(0).getString("nm"));
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void theGoogleAccountPhotoBecomesTheAvatar() throws Exception {
        TestBackend.uploadAvatar("7009");
        SignInHubActivity.settings(RuntimeEnvironment.getApplication()).edit()
                .putString(SignInHubActivity.PHOTO_URL, Backend.base() + "images/users/avatars/large/700/7009.jpg").commit();
        My_Profile_Activity activity = open(false);
        activity.signInButton.performClick();
        Intent signIn = shadowOf(activity).getNextStartedActivity();
        SignInHubActivity hub = Robolectric.buildActivity(SignInHubActivity.class, signIn).setup().get();
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, shadowOf(hub).getResultIntent());
        until(() -> {
            try {
                return server().getJSONObject(0).getString("usim").equals("1");
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void signsOut() {
        My_Profile_Activity activity = open(true);
        activity.signOutButton.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(activity.signedIn);
        assertEquals(View.VISIBLE, activity.signInButton.getVisibility());
        assertEquals(activity.getString(R.string.anonim_text), activity.nameView.getText().toString());
    }

    @Test
    public void changesTheNickname() throws Exception {
        My_Profile_Activity activity = open(true);
        activity.nameView.performClick();
        activity.nameInput.setText("Ильдар");
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        until(() -> "".equals(activity.userName));
        assertEquals("Ильдар", server().getJSONObject(0).getString("nm"));
    }

    @Test
    public void nicknameRulesAndSignInNeeded() throws Exception {
        My_Profile_Activity activity = open(true);
        for (String refused : new String[] {"", "0", activity.getString(R.string.anonim_text)}) {
            activity.nameView.performClick();
            activity.nameInput.setText(refused);
            dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(null, activity.userName);
        }
        Thread.sleep(300);
        assertEquals("", server().getJSONObject(0).getString("nm"));

        My_Profile_Activity signedOut = open(false);
        signedOut.nameView.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(signedOut.getString(R.string.toast_please_sign_in), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uploadsAProfilePhoto() throws Exception {
        My_Profile_Activity activity = open(true);
        activity.avatarView.performClick();
        TestBackend.grantAsked(activity, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(activity.getCacheDir(), "photo.png");
        Files.copy(Paths.get("src/main/res/drawable/preview.png"), photo.toPath());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        String large = Backend.base() + "images/users/avatars/large/" + me.substring(0, 3) + "/" + me + ".jpg";
        until(() -> {
            try (okhttp3.Response served = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(large).build()).execute()) {
                return served.isSuccessful();
            } catch (java.io.IOException e) {
                return false;
            }
        });
    }

    @Test
    public void deletesTheAccountData() throws Exception {
        TestBackend.uploadAvatar(me);
        TestBackend.form("users/profiles/create_my_profile.php", "user_id", me, "user_name", "Ильдар", "user_email", "");
        My_Profile_Activity activity = open(true);
        activity.deleteAccountView.performClick();
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        until(() -> !activity.signedIn);
        until(() -> {
            try {
                return server().getJSONObject(0).getString("nm").isEmpty() && server().getJSONObject(0).getString("usim").equals("0");
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void termsNeedTheBoxTicked() {
        RuntimeEnvironment.getApplication().getSharedPreferences("mysettings", Context.MODE_PRIVATE).edit().clear().commit();
        My_Profile_Activity activity = open(false);
        AlertDialog terms = dialog();
        terms.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(terms.isShowing());
        ((CheckBox) terms.findViewById(R.id.checkAgreement)).setChecked(true);
        terms.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(terms.isShowing());
        assertEquals(1, activity.settings.getInt("termsofuse", 0));
    }
}
