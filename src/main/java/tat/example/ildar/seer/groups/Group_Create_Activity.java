package tat.example.ildar.seer.groups;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import tat.example.ildar.seer.GroupCreateClickListener;
import tat.example.ildar.seer.MainPanelClickListener;
import tat.example.ildar.seer.MenuClickListener;
import tat.example.ildar.seer.R;

/**
 * Creates a group: title, description, open wall, terms and an image. The group is created first
 * (create_group.php answers its id), then its small and its large image are uploaded under that id.
 */
public class Group_Create_Activity extends AppCompatActivity {
    public static int classState;

    public EditText nameInput, descriptionInput;
    public CheckBox termsCheckBox, openWallCheckBox;
    public ImageView previewImage;
    public Button addImageButton, removeImageButton;
    public ProgressBar progressBar;
    public Toast toast;

    public String serverUrl;
    public String groupTitle, groupDescription, openWall, showAdmin;
    public String country = "";
    public String city = "";
    public String imagePath = "";
    public boolean imageSelected;
    /** The id that create_group.php answers; the image uploads name their files by it. */
    public String checkResult;
    /** From the first tap on "create" until an upload fails; picking and removing images wait too. */
    public boolean uploadInProgress;
    /** False once the user has left the screen: the reply then closes it instead of uploading. */
    public boolean creationAllowed;
    public ActivityResultLauncher<Intent> imagePickerLauncher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_create_activity);
        nameInput = findViewById(R.id.nameInput);
        descriptionInput = findViewById(R.id.descriptionInput);
        termsCheckBox = findViewById(R.id.termsCheckBox);
        openWallCheckBox = findViewById(R.id.openWallCheckBox);
        previewImage = findViewById(R.id.previewImage);
        addImageButton = findViewById(R.id.addImageButton);
        removeImageButton = findViewById(R.id.removeImageButton);
        progressBar = findViewById(R.id.progressBar);
        TextView termsLink = findViewById(R.id.termsLink);
        previewImage.setImageResource(R.drawable.preview);
        removeImageButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);

        Intent intent = getIntent();
        serverUrl = getResources().getString(intent.getIntExtra("server", 1) == 2 ? R.string.x5x : R.string.reg_ru);
        try {
            List<Address> places = new Geocoder(this).getFromLocation(Double.parseDouble(intent.getStringExtra("lat")),
                    Double.parseDouble(intent.getStringExtra("lon")), 1);
            if (places != null && !places.isEmpty()) {
                country = places.get(0).getCountryName() == null ? "" : places.get(0).getCountryName();
                city = places.get(0).getLocality() == null ? "" : places.get(0).getLocality();
            }
        } catch (Exception e) {
            // No position or no geocoder: the group goes without a country and a city.
            e.printStackTrace();
        }

        addImageButton.setOnClickListener(new ActionClickListener(this, 0));
        removeImageButton.setOnClickListener(new MainPanelClickListener(this, 1));
        termsLink.setOnClickListener(new MenuClickListener(this, 1));
        findViewById(R.id.createButton).setOnClickListener(new GroupCreateClickListener(this, 1));

        imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() != RESULT_OK || result.getData() == null || result.getData().getData() == null) return;
            try {
                // The picked image is copied to the cache, so the uploads read a plain file.
                File copy = new File(getCacheDir(), "group_image");
                try (java.io.InputStream in = getContentResolver().openInputStream(result.getData().getData());
                     FileOutputStream out = new FileOutputStream(copy)) {
                    in.transferTo(out);
                }
                imagePath = copy.getPath();
                imageSelected = true;
                addImageButton.setVisibility(View.GONE);
                removeImageButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                Picasso.get().load(copy).into(previewImage, new AvatarLoadCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
                showMessage(getResources().getString(R.string.image_not_support_format));
            }
        });
    }

    @Override
    public final void onStart() {
        super.onStart();
        creationAllowed = true;
    }

    @Override
    public final void onStop() {
        super.onStop();
        creationAllowed = false;
    }

    public final void openImagePicker() {
        Intent pickImageIntent = new Intent(Intent.ACTION_PICK);
        pickImageIntent.setType("image/*");
        imagePickerLauncher.launch(pickImageIntent);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 808 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openImagePicker();
        }
    }

    /** A centred toast; callable from any thread, a new one replaces the last. */
    public final void showMessage(final String message) {
        runOnUiThread(() -> {
            if (isFinishing()) return;
            if (toast != null) toast.cancel();
            toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        });
    }

    /** Progress shown or hidden, and the form locked while it shows. */
    public final void showProgress(boolean shown) {
        progressBar.setVisibility(shown ? View.VISIBLE : View.GONE);
        findViewById(R.id.createButton).setEnabled(!shown);
    }

    /** The picked image as JPEG: the small one a centred square of 1000, the large one at most 1800 a side. */
    public final File prepareImageFile(boolean isSmall) throws java.io.IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (bitmap == null) throw new java.io.IOException("Not an image: " + imagePath);
        if (isSmall) {
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
            bitmap = Bitmap.createScaledBitmap(bitmap, 1000, 1000, false);
        } else if (Math.max(bitmap.getWidth(), bitmap.getHeight()) > 1800) {
            double scale = 1800.0 / Math.max(bitmap.getWidth(), bitmap.getHeight());
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) Math.round(bitmap.getWidth() * scale), (int) Math.round(bitmap.getHeight() * scale), false);
        }
        File file = new File(getCacheDir(), isSmall ? "group_small.jpg" : "group_large.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, isSmall ? 20 : 40, out);
        }
        return file;
    }

    /** Sends one image of the new group, named "<group id>.jpg", to path. */
    final void uploadImage(okhttp3.OkHttpClient client, boolean isSmall, String path, okhttp3.Callback callback) {
        File imageFile;
        try {
            imageFile = prepareImageFile(isSmall);
        } catch (java.io.IOException e) {
            callback.onFailure(null, e);
            return;
        }
        okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder();
        builder.setType(okhttp3.MultipartBody.FORM);
        builder.addPart(okhttp3.MultipartBody.Part.createFormData("image", checkResult + ".jpg",
                okhttp3.RequestBody.create(imageFile, okhttp3.MediaType.parse("image/*"))));
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        androidx.core.text.RequestUrls.setUrl(new StringBuilder(), serverUrl, path, requestBuilder);
        requestBuilder.method("POST", builder.build());
        client.newCall(requestBuilder.build()).enqueue(callback);
    }

    /** The create request's client; its reply goes to GroupCreateCallback. */
    public final class GroupCreateState {
        public final Group_Create_Activity activity = Group_Create_Activity.this;
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
    }

    /** Uploads the small image of the new group; SmallImageSendCallback takes the reply. */
    public final class SmallImageSendTask {
        public final Group_Create_Activity activity = Group_Create_Activity.this;
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();

        public static void start(SmallImageSendTask task) {
            task.activity.uploadImage(task.client, true, "groups/control/upload_small_group_image.php", new SmallImageSendCallback(task));
        }
    }

    /** Uploads the large image of the new group; LargeImageSendCallback takes the reply. */
    public final class LargeImageSendTask {
        public final Group_Create_Activity activity = Group_Create_Activity.this;
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();

        public static void start(LargeImageSendTask task) {
            task.activity.uploadImage(task.client, false, "groups/control/upload_large_group_image.php", new LargeImageSendCallback(task));
        }
    }
}
