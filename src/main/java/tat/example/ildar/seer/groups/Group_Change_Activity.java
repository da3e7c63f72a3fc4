/*
 * Edits an existing group. On creation it picks a server from the launch extra, reads the
 * signed-in Google account, and POSTs the group id with a device-derived user id to load the
 * group's current info, whose reply goes to GroupEditInfoCallback. Button listeners and the
 * image-picker result callback are wired to this activity, and the picker also opens after
 * permission request 808 is granted. Picked images are re-encoded by prepareImageFile into one
 * cache file and sent by the small and large uploader classes, each holding its own OkHttp client
 * and a reference back to this activity.
 */
package tat.example.ildar.seer.groups;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.yandex.mobile.ads.impl.TiltOrDeleteClickListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import tat.example.ildar.seer.ActionClickListener;
import tat.example.ildar.seer.FeedNavigationClickListener;
import tat.example.ildar.seer.PermissionOrMedalClickListener;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.service.DeviceInfo;

public class Group_Change_Activity extends AppCompatActivity {
    public Toast toast;

    public static final int DEFAULT_MODE = 0;
    public ProgressBar progressBar;
    public EditText editTitleText, editSnippetText;
    public Button buttonChangeImage, buttonCancel, buttonOk, buttonDeleteGroup;
    public String selectedImagePath;
    public String imagePath;
    public String groupId;
    public String requestedGroupId;
    public String groupImageUrl;
    public String groupName;
    public String groupSnippet;
    public String groupCategory;
    public String smallImageName;
    public String largeImageName;
    public String showAdmin;
    /**
     * Empty until onCreate finds a signed-in Google account; stays empty otherwise.
     */
    public String adminEmail = "";
    public String adminAccId = "";
    public boolean deleting;
    public boolean imageChanged;
    public String imageStatus;
    /**
     * Chosen in onCreate from the "server" extra; stays null when the extra is neither 1 nor 2.
     */
    public String serverUrl;

    public ImageView imagePreview;
    /**
     * Assigned in onCreate, so openImagePicker must not run before it.
     */
    public ActivityResultLauncher<Intent> imagePickerLauncher;

    public boolean isSaving;

    public Group_Change_Activity() {
    }

    /**
     * Launches the gallery pick through the launcher; the chosen image comes back to
     * ImagePickResultCallback.
     */
    public final void openImagePicker() {
        Intent pickImageIntent = new Intent(Intent.ACTION_PICK);
        pickImageIntent.setType("image/*");
        imagePickerLauncher.launch(pickImageIntent);
    }

    /**
     * Posts the message to GroupChangeToastRunnable on the UI thread, so callers on network
     * threads can use it.
     */
    public final void showToast(final String message) {
        runOnUiThread(new GroupChangeToastRunnable(this, message));
    }

    /**
     * Re-encodes the picked image as JPEG for upload. The small variant is a centred square crop
     * scaled to 1000x1000 at quality 20; the large variant keeps the aspect ratio, caps the longer
     * side at 1800 and uses quality 40. Any failure, including an unreadable file where decoding
     * returns null, is printed and swallowed, and the File object is still returned.
     */
    public final File prepareImageFile(String imagePath, boolean isSmall) {
        File croppedFile = null;
        try {
            // Both variants write to this same fixed cache name, so each call replaces what the
            // previous call wrote.
            croppedFile = new File(getCacheDir() + File.separator + "12345." + "jpg");
            Bitmap bitmap = null;

            if (isSmall) {
                Bitmap originalBitmap = BitmapFactory.decodeFile(imagePath);
                int minSize = Math.min(originalBitmap.getWidth(), originalBitmap.getHeight());
                // The offsets centre the crop: a 4000x3000 image gives minSize 3000, x 500 and y
                // 0, so a 3000x3000 square is cut and then scaled to 1000x1000.
                int x = (originalBitmap.getWidth() - minSize) / 2;
                int y = (originalBitmap.getHeight() - minSize) / 2;

                bitmap = Bitmap.createBitmap(originalBitmap, x, y, minSize, minSize);
                // createBitmap can return the source itself when the crop covers the whole image;
                // recycling it then would free the bitmap that is about to be scaled.
                if (bitmap != originalBitmap) {
                    originalBitmap.recycle();
                }
                bitmap = Bitmap.createScaledBitmap(bitmap, 1000, 1000, false);
            } else {
                bitmap = BitmapFactory.decodeFile(imagePath);
                int maxSize = Math.max(bitmap.getWidth(), bitmap.getHeight());
                final int MAX_RESOLUTION = 1800;

                // Images whose longer side is already at most 1800 keep their size. Otherwise the
                // longer side becomes 1800 and the other side is divided by the aspect ratio:
                // 4000x3000 becomes 1800x1350, 3000x4000 becomes 1350x1800, and a square becomes
                // 1800x1800.
                if (maxSize <= MAX_RESOLUTION) {
                    // Не менять размер
                } else if (bitmap.getWidth() > bitmap.getHeight()) {
                    // Пейзаж
                    bitmap = Bitmap.createScaledBitmap(bitmap, MAX_RESOLUTION,
                            (int) Math.round(((double) MAX_RESOLUTION) / (((double) bitmap.getWidth()) / ((double) bitmap.getHeight()))),
                            false);
                } else if (bitmap.getHeight() > bitmap.getWidth()) {
                    // Портрет
                    bitmap = Bitmap.createScaledBitmap(bitmap,
                            (int) Math.round(((double) MAX_RESOLUTION) / (((double) bitmap.getHeight()) / ((double) bitmap.getWidth()))),
                            MAX_RESOLUTION,
                            false);
                } else {
                    // Квадрат
                    bitmap = Bitmap.createScaledBitmap(bitmap, MAX_RESOLUTION, MAX_RESOLUTION, false);
                }
            }

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            if (isSmall) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 20, byteArrayOutputStream);
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 40, byteArrayOutputStream);
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();

            FileOutputStream fileOutputStream = new FileOutputStream(croppedFile);
            fileOutputStream.write(byteArray);
            fileOutputStream.flush();
            fileOutputStream.close();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return croppedFile;
    }


    /**
     * Builds the edit screen and starts loading the group's stored data; the progress bar is made
     * visible before the request is sent.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_change_activity);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        editTitleText = findViewById(R.id.editTitleText);
        editSnippetText = findViewById(R.id.editSnippetText);
        buttonChangeImage = findViewById(R.id.buttonChangeImage);
        buttonDeleteGroup = findViewById(R.id.buttonDeleteGroup);
        TextView title = findViewById(R.id.title);
        buttonOk = findViewById(R.id.buttonOk);
        buttonCancel = findViewById(R.id.buttonCancel);
        imagePreview = findViewById(R.id.imagePreview);
        imagePreview.setImageResource(R.drawable.preview);

        final Intent intent = getIntent();
        // Defaults to 1, which selects the reg_ru server string; 2 selects x5x, and any other
        // value leaves serverUrl null.
        int serverChoice = intent.getIntExtra("server", 1);
        requestedGroupId = intent.getStringExtra("groupid");
        // groupId starts equal to the requested id; the uploaders name their files from groupId.
        groupId = requestedGroupId;
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        if (account != null) {
            adminEmail = account.getEmail();
            adminAccId = account.getId();
        }

        String regServer = getResources().getString(R.string.reg_ru);
        String x5Server = getResources().getString(R.string.x5x);

        if (serverChoice == 1) {
            serverUrl = regServer;
        } else if (serverChoice == 2) {
            serverUrl = x5Server;
        }


        buttonDeleteGroup.setOnClickListener(new TiltOrDeleteClickListener(2, this));


        buttonOk.setOnClickListener(new ActionClickListener(this, 2));

        buttonCancel.setOnClickListener(new FeedNavigationClickListener(this, 2));

        buttonChangeImage.setOnClickListener(new PermissionOrMedalClickListener(this, 1));

        // registerForActivityResult must be called before the activity is started, which is why it
        // happens here rather than on the button click.
        imagePickerLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new ImagePickResultCallback(this));

        GroupInfoLoader loader = new GroupInfoLoader();
        // The request identifies the user by a value derived from the content resolver, not by the
        // Google account read above.
        String userId = DeviceInfo.buildCodeB(getContentResolver());

        okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder();
        builder.setType(okhttp3.MultipartBody.FORM);
        builder.addFormDataPart("user_id", userId);
        builder.addFormDataPart("group_id", requestedGroupId);
        okhttp3.MultipartBody requestBody = builder.build();

        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();

        androidx.core.text.RequestUrls.setUrl(new StringBuilder(), serverUrl, "groups/load_group_info.php", requestBuilder);
        requestBuilder.method("POST", requestBody);

        // The call is asynchronous; GroupEditInfoCallback receives the reply on an OkHttp thread
        // and reaches this activity through the loader it holds.
        loader.client.newCall(requestBuilder.build()).enqueue(new GroupEditInfoCallback(loader));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int PERMISSION_CODE = 808;
        // Only the first result is checked, so a grant for the first requested permission is
        // enough to open the picker; other request codes or a denial do nothing.
        if (requestCode == PERMISSION_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openImagePicker();
        }
    }

    /**
     * Holds a dedicated OkHttp client for the info request plus the enclosing activity, which the
     * callback reaches through the activity field.
     */
    public final class GroupInfoLoader {
        public final okhttp3.OkHttpClient client;
        public final Group_Change_Activity activity = Group_Change_Activity.this;

        public GroupInfoLoader() {
            client = new okhttp3.OkHttpClient();
        }
    }

    /**
     * Same shape as GroupInfoLoader: its own client and a back-reference to this activity.
     */
    public final class GroupDeleter {
        public final okhttp3.OkHttpClient client;
        public final Group_Change_Activity activity = Group_Change_Activity.this;

        public GroupDeleter() {
            client = new okhttp3.OkHttpClient();
        }
    }

    public final class GroupUpdater {
        public final okhttp3.OkHttpClient client;
        public final Group_Change_Activity activity = Group_Change_Activity.this;

        public GroupUpdater() {
            client = new okhttp3.OkHttpClient();
        }
    }

    public final class LargeImageUploader {
        public final okhttp3.OkHttpClient client;
        public final Group_Change_Activity activity = Group_Change_Activity.this;

        public LargeImageUploader() {
            client = new okhttp3.OkHttpClient();
        }

        private Group_Change_Activity getActivity() {
            return Group_Change_Activity.this;
        }

        /**
         * Prepares the large JPEG and POSTs it as form part "image" to
         * upload_large_group_image.php; the reply goes to GroupSaveCallback, which is given this
         * uploader.
         */
        public static void uploadLargeImage(final LargeImageUploader uploader) {
            Group_Change_Activity activity = uploader.getActivity();

            File imageFile;
            imageFile = activity.prepareImageFile(activity.imagePath, false);

            String imagePath = activity.imagePath;
            // The extension comes from the picked path, not from the JPEG format of the uploaded
            // bytes: groupId "g7" with "/pics/a.png" gives the file name "g7.png". A path with no
            // dot yields the whole path as the extension.
            String extension = imagePath.substring(imagePath.lastIndexOf(".") + 1);
            StringBuilder fileNameBuilder = new StringBuilder();
            fileNameBuilder.append(activity.groupId);
            fileNameBuilder.append(".");
            fileNameBuilder.append(extension);
            String fileName = fileNameBuilder.toString();

            okhttp3.MultipartBody.Builder multipartBuilder = new okhttp3.MultipartBody.Builder();
            multipartBuilder.setType(okhttp3.MultipartBody.FORM);

            okhttp3.MultipartBody.Part imagePart = okhttp3.MultipartBody.Part.createFormData("image", fileName,
                    okhttp3.RequestBody.create(imageFile, okhttp3.MediaType.parse("image/*")));
            multipartBuilder.addPart(imagePart);

            okhttp3.MultipartBody requestBody = multipartBuilder.build();

            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            androidx.core.text.RequestUrls.setUrl(new StringBuilder(), activity.serverUrl, "groups/control/upload_large_group_image.php", requestBuilder);
            requestBuilder.method("POST", requestBody);

            uploader.client.newCall(requestBuilder.build()).enqueue(new GroupSaveCallback(uploader));

        }
    }

    public final class SmallImageUploader {
        public final okhttp3.OkHttpClient client;
        public final Group_Change_Activity activity = Group_Change_Activity.this;

        public SmallImageUploader() {
            client = new okhttp3.OkHttpClient();
        }

        private Group_Change_Activity getActivity() {
            return Group_Change_Activity.this;
        }

        /**
         * Mirrors uploadLargeImage, but uses the 1000x1000 square variant and the small-image
         * endpoint.
         */
        public static void uploadSmallImage(final SmallImageUploader uploader) {
            Group_Change_Activity activity = uploader.getActivity();

            File imageFile;
            imageFile = activity.prepareImageFile(activity.imagePath, true);

            String imagePath = activity.imagePath;
            String extension = imagePath.substring(imagePath.lastIndexOf(".") + 1);
            StringBuilder fileNameBuilder = new StringBuilder();
            fileNameBuilder.append(activity.groupId);
            fileNameBuilder.append(".");
            fileNameBuilder.append(extension);
            String fileName = fileNameBuilder.toString();

            okhttp3.MultipartBody.Builder multipartBuilder = new okhttp3.MultipartBody.Builder();
            multipartBuilder.setType(okhttp3.MultipartBody.FORM);

            okhttp3.MultipartBody.Part imagePart = okhttp3.MultipartBody.Part.createFormData("image", fileName,
                    okhttp3.RequestBody.create(imageFile, okhttp3.MediaType.parse("image/*")));
            multipartBuilder.addPart(imagePart);

            okhttp3.MultipartBody requestBody = multipartBuilder.build();

            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            androidx.core.text.RequestUrls.setUrl(new StringBuilder(), activity.serverUrl, "groups/control/upload_small_group_image.php", requestBuilder);
            requestBuilder.method("POST", requestBody);

            // Completion is handled by SmallImageUploadCallback, not by the callback the large upload
            // uses.
            uploader.client.newCall(requestBuilder.build()).enqueue(new SmallImageUploadCallback(uploader));

        }
    }
}
