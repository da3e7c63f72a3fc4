/*
 * Robolectric tests for Group_Create_Activity, opened fresh with a running local backend before
 * each test. pickImage() drives the image button through the permission grant and the pick intent.
 * It answers the intent with a temp copy of the preview drawable, whose stream is registered on
 * the shadow content resolver. fill() sets the title, the description and the terms box. formRules
 * steps through the validation toasts one failing field at a time, and the create test checks the
 * server for the uploaded avatar and the group listing.
 */
package tat.example.ildar.seer.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.menu.Terms_Of_Use_Activity;

/** Pick and remove the image, create a group with its images, read the terms; the form's rules. */
@RunWith(RobolectricTestRunner.class)
public class GroupCreateActivityTest {
    /**
     * Rebuilt before every test, so checks and inputs from one test never reach another.
     */
    Group_Create_Activity activity;

    @Before
    public void open() throws Exception {
        Backend.start();
        activity = Robolectric.buildActivity(Group_Create_Activity.class, new Intent().putExtra("server", 1)).setup().get();
    }

    @After
    public void stopBackend() {
        Backend.stop();
    }

    void pickImage() throws Exception {
        activity.addImageButton.performClick();
        tat.example.ildar.seer.TestBackend.grantAsked(activity, "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File png = File.createTempFile("group", ".png");
        Files.copy(Paths.get("src/main/res/drawable/preview.png"), png.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // A file URI whose stream is registered on the shadow resolver, so opening it from the
        // activity reads the copied PNG.
        Uri uri = Uri.fromFile(png);
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new java.io.FileInputStream(png));
        // Picasso is started before the result is delivered.
        tat.example.ildar.seer.TestBackend.startPicasso();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
    }

    void fill(String title, String description, boolean terms) {
        activity.nameInput.setText(title);
        activity.descriptionInput.setText(description);
        activity.termsCheckBox.setChecked(terms);
    }

    /**
     * Clicks create and returns the latest toast. The tests read it right after the click.
     */
    String toastAfterCreate() {
        activity.findViewById(R.id.createButton).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void picksAndRemovesTheImage() throws Exception {
        pickImage();
        assertTrue(activity.imageSelected);
        assertEquals(View.VISIBLE, activity.removeImageButton.getVisibility());
        activity.removeImageButton.performClick();
        assertFalse(activity.imageSelected);
        assertEquals(View.VISIBLE, activity.addImageButton.getVisibility());
    }

    @Test
    public void createsTheGroupAndUploadsItsImages() throws Exception {
        pickImage();
        fill("Дороги Казани", "Здесь пишут о пробках, ремонтах и постах ДПС.", true);
        // Marks the new group's wall as open.
        activity.openWallCheckBox.setChecked(true);
        activity.findViewById(R.id.createButton).performClick();
        tat.example.ildar.seer.TestBackend.until(() -> activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // checkResult holds the new group's id, which names the large avatar file on the backend.
        HttpURLConnection image = (HttpURLConnection) new URL(Backend.base() + "images/groups/avatars/large/" + activity.checkResult + ".jpg").openConnection();
        assertEquals(200, image.getResponseCode());
        // The group must also show in the listing of all groups.
        assertTrue(GroupFollowersListActivityTest.post("groups/load_groups.php", "last_id", "").contains("Дороги Казани"));
    }

    @Test
    public void formRules() throws Exception {
        // 31 characters, one over the 30 that the description rule refuses.
        String ok = "x".repeat(31);
        fill("", ok, true);
        assertEquals(activity.getString(R.string.toast_create_group_name_alert), toastAfterCreate());
        // A 31-character title is refused, while 30 passes on to the description checks.
        fill("x".repeat(31), ok, true);
        assertEquals(activity.getString(R.string.toast_create_group_30_symbol_alert), toastAfterCreate());
        // Description rules: empty is refused, 30 characters are too short, 1000 are too long, and
        // 999 pass.
        fill("x".repeat(30), "", true);
        assertEquals(activity.getString(R.string.toast_create_group_description_alert), toastAfterCreate());
        fill("x".repeat(30), "x".repeat(30), true);
        assertEquals(activity.getString(R.string.toast_create_group_description_30_symbol_alert), toastAfterCreate());
        fill("x".repeat(30), "x".repeat(1000), true);
        assertEquals(activity.getString(R.string.toast_create_group_description_1000_symbol_alert), toastAfterCreate());
        // A one-character title and a 999-character description pass, so only the unchecked terms
        // box is left to refuse.
        fill("x", "x".repeat(999), false);
        assertEquals(activity.getString(R.string.toast_create_group_terms_of_use_accept_alert), toastAfterCreate());
        fill("x", "x".repeat(999), true);
        // With every field valid, the missing image is the last rule checked.
        assertEquals(activity.getString(R.string.toast_create_group_add_image_alert), toastAfterCreate());
        // No refused click may have started an upload.
        assertFalse(activity.uploadInProgress);
    }

    @Test
    public void opensTheTerms() {
        activity.findViewById(R.id.termsLink).performClick();
        assertEquals(Terms_Of_Use_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
