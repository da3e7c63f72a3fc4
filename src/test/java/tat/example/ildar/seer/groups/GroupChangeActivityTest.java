/*
 * Robolectric tests for Group_Change_Activity, run against a local backend that is started before
 * each test and stopped after it. Setup creates a fresh group through TestBackend.form and keeps
 * its id in groupId. open() starts the form with that id and waits for the load to finish. Each
 * test then edits fields or clicks buttons on the form, waits with until for the form to finish,
 * and reads the group back from the server through info(). Tests must call open() before touching
 * the inputs, and must wait for the form to finish before checking server data.
 */
package tat.example.ildar.seer.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static tat.example.ildar.seer.TestBackend.until;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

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
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.TestBackend;
import tat.example.ildar.seer.service.DeviceInfo;

/** The admin edits a group's title and description, deletes it, or cancels. */
@RunWith(RobolectricTestRunner.class)
public class GroupChangeActivityTest {
    /**
     * The text is 46 characters long. The tests that save use it, or it plus "!", as the
     * description, while the shorter text in the refusal test draws the description alert.
     */
    static final String SNIPPET = "Новости дорог города, пробки, ремонты и камеры";
    /**
     * Filled by setup from the create reply, so every test works on its own new group.
     */
    String groupId;

    @Before
    public void startBackend() throws Exception {
        Backend.start();
        TestBackend.startPicasso();
        // The creator is the id built from the application's content resolver, the same call the
        // other tests use for the device's own user.
        String admin = DeviceInfo.buildCodeB(RuntimeEnvironment.getApplication().getContentResolver());
        // The reply is a JSON array whose first object holds the new group id under an empty key.
        groupId = new JSONArray(TestBackend.form("groups/control/create_group.php", "user_id", admin,
                "text_title", "Дорога", "text_snippet", SNIPPET)).getJSONObject(0).getString("");
    }

    @After
    public void stopBackend() {
        Backend.stop();
    }

    /** Opens the form as the wall's edit menu does, and waits for the group to load. */
    Group_Change_Activity open() throws Exception {
        Group_Change_Activity activity = Robolectric.buildActivity(Group_Change_Activity.class,
                new Intent().putExtra("server", 1).putExtra("groupid", groupId)).setup().get();
        // The invisible progress bar is taken as the end of the load. Editing the inputs before it
        // could let the loaded values overwrite the test's text.
        until(() -> activity.progressBar.getVisibility() == View.INVISIBLE);
        return activity;
    }

    /**
     * Reads the stored group as raw JSON text. user_id takes any value here, and a deleted group
     * comes back as "[]".
     */
    String info() throws Exception {
        return TestBackend.form("groups/load_group_info.php", "user_id", "x", "group_id", groupId);
    }

    @Test
    public void loadsTheGroup() throws Exception {
        Group_Change_Activity activity = open();
        assertEquals("Дорога", activity.editTitleText.getText().toString());
    }

    @Test
    public void savesTitleAndDescription() throws Exception {
        Group_Change_Activity activity = open();
        activity.editTitleText.setText("Дороги Казани");
        activity.editSnippetText.setText(SNIPPET + "!");
        activity.buttonOk.performClick();
        // A successful save ends by finishing the form, so the server is read only after that.
        until(activity::isFinishing);
        JSONArray group = new JSONArray(info());
        // In the load_group_info reply, gn holds the title and gd the description.
        assertEquals("Дороги Казани", group.getJSONObject(0).getString("gn"));
        assertEquals(SNIPPET + "!", group.getJSONObject(0).getString("gd"));
    }

    @Test
    public void refusesAnEmptyTitleOrAShortDescription() throws Exception {
        Group_Change_Activity activity = open();
        activity.editTitleText.setText("");
        activity.buttonOk.performClick();
        // An empty title is refused with the name alert, shown as a toast that may appear only
        // after the click returns.
        until(() -> activity.getString(R.string.toast_create_group_name_alert).equals(ShadowToast.getTextOfLatestToast()));
        activity.editTitleText.setText("Дорога");
        // A non-empty title with a short description moves the check on to the description rule.
        activity.editSnippetText.setText("коротко");
        activity.buttonOk.performClick();
        until(() -> activity.getString(R.string.toast_create_group_description_30_symbol_alert).equals(ShadowToast.getTextOfLatestToast()));
        // Neither refusal may start a save or close the form.
        assertFalse(activity.isSaving);
        assertFalse(activity.isFinishing());
    }

    /** The gallery as the picker's answer is read: one row whose DATA column is the picked file. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric.setupContentProvider creates the instance itself, so the test
         * can hand the file path over only through the class.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // Uri, columns and selection are ignored: every query returns the same single row
            // naming the file in the DATA column.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports a PNG.
            return "image/png";
        }

        /**
         * Writes do nothing and report no rows changed; the tests only read from this provider.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void changesTheImage() throws Exception {
        Group_Change_Activity activity = open();
        activity.buttonChangeImage.performClick();
        // Grants the two media permissions the click asks for, after which the pick intent is
        // expected among the started activities.
        tat.example.ildar.seer.TestBackend.grantAsked(activity, "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A real PNG copied from the app's preview drawable, so the path in the gallery row points
        // at a readable image file.
        java.io.File png = java.io.File.createTempFile("picked", ".png");
        java.nio.file.Files.copy(java.nio.file.Paths.get("src/main/res/drawable/preview.png"), png.toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        Gallery.path = png.getPath();
        // Registers the provider under the authority used in the content URI of the result below.
        Robolectric.setupContentProvider(Gallery.class, "test.gallery");
        // Delivers the picker's answer as the system would. The form then queries test.gallery and
        // gets the temp file's path.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://test.gallery/images/1")));
        assertTrue(activity.imageChanged);
        // The description is set to a valid length so the save is not refused before the upload.
        activity.editSnippetText.setText(SNIPPET);
        activity.buttonOk.performClick();
        until(activity::isFinishing);
        // The new image must be reachable on the backend as the large avatar named after the group
        // id.
        java.net.HttpURLConnection image = (java.net.HttpURLConnection) new java.net.URL(
                Backend.base() + "images/groups/avatars/large/" + groupId + ".jpg").openConnection();
        assertEquals(200, image.getResponseCode());
    }

    @Test
    public void deletesTheGroup() throws Exception {
        Group_Change_Activity activity = open();
        activity.buttonDeleteGroup.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        until(activity::isFinishing);
        // A deleted group loads as an empty array.
        assertEquals("[]", info());
    }

    @Test
    public void cancelCloses() throws Exception {
        Group_Change_Activity activity = open();
        activity.buttonCancel.performClick();
        // Cancel finishes at once, so no wait is needed.
        assertTrue(activity.isFinishing());
    }

    /** Offline a save ends its wait, and the form can be saved again. */
    @Test
    public void offlineASaveCanBeTriedAgain() throws Exception {
        Group_Change_Activity activity = open();
        activity.editSnippetText.setText(SNIPPET);
        // The backend stops after the load has succeeded, so only the save meets the offline
        // server.
        Backend.stop();
        activity.buttonOk.performClick();
        // Both conditions must hold: the progress bar hidden and isSaving cleared, so a later
        // click can start a new save.
        until(() -> activity.progressBar.getVisibility() == View.INVISIBLE && !activity.isSaving);
        assertFalse(activity.isFinishing());
    }
}
