package tat.example.ildar.seer.groups;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import tat.example.ildar.seer.ProfileClickListener;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.cities.SoundLoadedListener;
import tat.example.ildar.seer.service.DeviceInfo;

/**
 * Writes a post on a group's wall (extras "server", "groupid"). The server gives the post its id
 * first, so up to nine pictures or a video are uploaded under that id while the user types; the
 * post is sent once every upload is done, and each of the group's hashtags that a line names
 * puts a marker on the map.
 */
public class Group_Create_Message_Activity extends AppCompatActivity {
    public static final int REQUEST_IMAGE = 1;

    public String serverUrl;
    /** The same server as serverUrl. */
    public String baseUrl;
    public String groupId;
    /** Given by the server before anything is uploaded; null until then, and nothing is sent. */
    public String messageId;
    public String loadedMessageId;
    /** The group's hashtags, each {id, name}: the table in use and the one last loaded. */
    public String[][] hashtags = new String[0][2];
    public String[][] loadedHashtags;
    public int hashtagCount;
    public EditText messageInput;
    /** The same input as messageInput. */
    public EditText messageEdit;
    public String messageText;
    public Spinner categorySpinner;
    public int themePosition;
    /** Pictures chosen so far; picture n goes to slot n. */
    public int imageCount;
    public String videoStatus = "0";
    /** The file of picture n, kept to upload it again behind a video picked later. */
    public String[] picked = new String[10];
    public boolean sending;
    public ProgressBar sendProgress;
    public ProgressBar uploadProgress;
    public ImageView imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9;
    public ImageView imageOverlay1, imageOverlay2, imageOverlay3, imageOverlay4, imageOverlay5, imageOverlay6, imageOverlay7, imageOverlay8, imageOverlay9;
    public ProgressBar mediaProgress1, mediaProgress2, mediaProgress3, mediaProgress4, mediaProgress5, mediaProgress6, mediaProgress7, mediaProgress8, mediaProgress9;
    /** The first six slots' progress bars under their other name. */
    public ProgressBar imageProgress1, imageProgress2, imageProgress3, imageProgress4, imageProgress5, imageProgress6;
    /** Slot frames (1-9), slot numbers (10-18) and the three rows of slots (19-21). */
    public View contentView1, contentView2, contentView3, contentView4, contentView5, contentView6, contentView7,
            contentView8, contentView9, contentView10, contentView11, contentView12, contentView13, contentView14,
            contentView15, contentView16, contentView17, contentView18, contentView19, contentView20, contentView21;
    /** Shown when a fourth and a seventh picture begin a new row. */
    public View imageIndicator4, imageIndicator7;
    public ActivityResultLauncher<Intent> imagePickerLauncher;
    public ActivityResultLauncher<Intent> videoPickerLauncher;
    public Toast toast;
    public SoundPool soundPool;
    public int clickSoundId;
    public boolean soundLoaded;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_create_message_activity);
        serverUrl = getResources().getString(getIntent().getIntExtra("server", 1) == 2 ? R.string.x5x : R.string.reg_ru);
        baseUrl = serverUrl;
        groupId = getIntent().getStringExtra("groupid");
        messageInput = findViewById(R.id.messageInput);
        messageEdit = messageInput;
        categorySpinner = findViewById(R.id.categorySpinner);
        ArrayAdapter<CharSequence> themes = ArrayAdapter.createFromResource(this, R.array.group_message_themes, android.R.layout.simple_spinner_item);
        themes.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        categorySpinner.setAdapter(themes);
        categorySpinner.setOnItemSelectedListener(new ThemeSelectedListener(this));
        sendProgress = findViewById(R.id.sendProgress);
        uploadProgress = findViewById(R.id.uploadProgress);
        imageIndicator4 = findViewById(R.id.imageIndicator4);
        imageIndicator7 = findViewById(R.id.imageIndicator7);
        imageView1 = findViewById(R.id.imageView1); imageView2 = findViewById(R.id.imageView2); imageView3 = findViewById(R.id.imageView3);
        imageView4 = findViewById(R.id.imageView4); imageView5 = findViewById(R.id.imageView5); imageView6 = findViewById(R.id.imageView6);
        imageView7 = findViewById(R.id.imageView7); imageView8 = findViewById(R.id.imageView8); imageView9 = findViewById(R.id.imageView9);
        imageOverlay1 = findViewById(R.id.imageOverlay1); imageOverlay2 = findViewById(R.id.imageOverlay2); imageOverlay3 = findViewById(R.id.imageOverlay3);
        imageOverlay4 = findViewById(R.id.imageOverlay4); imageOverlay5 = findViewById(R.id.imageOverlay5); imageOverlay6 = findViewById(R.id.imageOverlay6);
        imageOverlay7 = findViewById(R.id.imageOverlay7); imageOverlay8 = findViewById(R.id.imageOverlay8); imageOverlay9 = findViewById(R.id.imageOverlay9);
        mediaProgress1 = findViewById(R.id.mediaProgress1); mediaProgress2 = findViewById(R.id.mediaProgress2); mediaProgress3 = findViewById(R.id.mediaProgress3);
        mediaProgress4 = findViewById(R.id.mediaProgress4); mediaProgress5 = findViewById(R.id.mediaProgress5); mediaProgress6 = findViewById(R.id.mediaProgress6);
        mediaProgress7 = findViewById(R.id.mediaProgress7); mediaProgress8 = findViewById(R.id.mediaProgress8); mediaProgress9 = findViewById(R.id.mediaProgress9);
        imageProgress1 = mediaProgress1; imageProgress2 = mediaProgress2; imageProgress3 = mediaProgress3;
        imageProgress4 = mediaProgress4; imageProgress5 = mediaProgress5; imageProgress6 = mediaProgress6;
        contentView1 = findViewById(R.id.contentView1); contentView2 = findViewById(R.id.contentView2); contentView3 = findViewById(R.id.contentView3);
        contentView4 = findViewById(R.id.contentView4); contentView5 = findViewById(R.id.contentView5); contentView6 = findViewById(R.id.contentView6);
        contentView7 = findViewById(R.id.contentView7); contentView8 = findViewById(R.id.contentView8); contentView9 = findViewById(R.id.contentView9);
        contentView10 = findViewById(R.id.contentView10); contentView11 = findViewById(R.id.contentView11); contentView12 = findViewById(R.id.contentView12);
        contentView13 = findViewById(R.id.contentView13); contentView14 = findViewById(R.id.contentView14); contentView15 = findViewById(R.id.contentView15);
        contentView16 = findViewById(R.id.contentView16); contentView17 = findViewById(R.id.contentView17); contentView18 = findViewById(R.id.contentView18);
        contentView19 = findViewById(R.id.contentView19); contentView20 = findViewById(R.id.contentView20); contentView21 = findViewById(R.id.contentView21);
        findViewById(R.id.buttonSend).setOnClickListener(new MessageSendClickListener(this));
        findViewById(R.id.buttonCancel).setOnClickListener(new OptionClickListener(this));
        findViewById(R.id.buttonAddImage).setOnClickListener(new MultiActionClickListener(this, 1));
        findViewById(R.id.buttonAddVideo).setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation.PurchaseCloseClickListener(1, this));
        findViewById(R.id.buttonClearMedia).setOnClickListener(new ProfileClickListener(this, 2));
        findViewById(R.id.buttonCamera).setOnClickListener(new InsertCameraEmojiListener(this));
        findViewById(R.id.buttonPoliceCar).setOnClickListener(new InsertPoliceCarEmojiListener(this));
        findViewById(R.id.buttonPoliceman).setOnClickListener(new InsertPoliceEmojiListener(this));
        imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new com.google.android.exoplayer2.MessageImagePickCallback(this));
        videoPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) return;
            String path = filePath(result.getData().getData());
            if (path == null) return;
            if (!videoStatus.equals("1")) {
                videoStatus = "1";
                // The pictures picked before move one on, behind the video (uploadImage).
                for (int n = 1; n < picked.length; n++) if (picked[n] != null) uploadImage(n, picked[n]);
            }
            VideoUploader.upload(new VideoUploader(), path);
        });
        soundPool = new SoundPool.Builder().build();
        soundPool.setOnLoadCompleteListener(new SoundLoadedListener(this, 1));
        clickSoundId = soundPool.load(this, R.raw.click, 1);
        MessageIdLoader.load(new MessageIdLoader());
        HashTagsLoader.load(new HashTagsLoader());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        soundPool.release();
    }

    public final String getUserIdString() {
        return DeviceInfo.buildCodeB(getContentResolver());
    }

    public final void playClickSound() {
        if (soundLoaded) soundPool.play(clickSoundId, 0.12f, 0.12f, 1, 0, 1.0f);
    }

    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(messageInput.getWindowToken(), 0);
    }

    /** The send button's click: its sound, and the keyboard goes away. */
    public final void prepareSend() {
        playClickSound();
        hideKeyboard();
    }

    /** Posting to the UI thread lets background callbacks call this directly. */
    public final void showToast(String text) {
        runOnUiThread(new ShowToastRunnable(this, text));
    }

    public final void showMessage(String text) {
        showToast(text);
    }

    /** A picked file that cannot be sent: the wait ends and the user is told why. */
    public final void showError(String text) {
        uploadProgress.setVisibility(View.INVISIBLE);
        showToast(text);
    }

    public static void hideProgress(Group_Create_Message_Activity activity, ProgressBar progress) {
        activity.runOnUiThread(() -> progress.setVisibility(View.INVISIBLE));
    }

    /** The send button works again. */
    public static void unlockSending(Group_Create_Message_Activity activity) {
        activity.sending = false;
        activity.runOnUiThread(() -> activity.sendProgress.setVisibility(View.INVISIBLE));
    }

    /** Back to the group's wall, which reloads when the post was published. */
    public final void finishCreating(boolean messageUpdated) {
        runOnUiThread(new ReturnResultRunnable(this, messageUpdated));
    }

    /** Pictures: the picker answers to com.google.android.exoplayer2.MessageImagePickCallback. */
    public final void openMediaPicker() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        imagePickerLauncher.launch(intent);
    }

    /** A video. */
    public final void pickMedia() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("video/*");
        videoPickerLauncher.launch(intent);
    }

    /** The file path of a picked item ("_data"), or null. */
    public final String filePath(Uri uri) {
        try (Cursor query = getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            if (query != null && query.moveToFirst()) return query.getString(query.getColumnIndexOrThrow("_data"));
        } catch (IllegalArgumentException | NullPointerException ignored) {
        }
        return null;
    }

    /** Shows picture number position in its slot, dimmed until it is uploaded, and uploads it. */
    public final void uploadImage(int position, String path) {
        uploadProgress.setVisibility(View.INVISIBLE);
        if (position < 1 || position > 9) return;
        picked[position] = path;
        // A video is file 1 in slot 1, and then the pictures are files 2 on, as the post screen reads them.
        if (videoStatus.equals("1") && ++position > 9) return;
        ImageView[] images = {imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9};
        ImageView[] overlays = {imageOverlay1, imageOverlay2, imageOverlay3, imageOverlay4, imageOverlay5, imageOverlay6, imageOverlay7, imageOverlay8, imageOverlay9};
        ProgressBar[] progresses = {mediaProgress1, mediaProgress2, mediaProgress3, mediaProgress4, mediaProgress5, mediaProgress6, mediaProgress7, mediaProgress8, mediaProgress9};
        View[] contents = {contentView1, contentView2, contentView3, contentView4, contentView5, contentView6, contentView7,
                contentView8, contentView9, contentView10, contentView11, contentView12, contentView13, contentView14,
                contentView15, contentView16, contentView17, contentView18, contentView19, contentView20, contentView21};
        int i = position - 1;
        contents[i].setVisibility(View.VISIBLE);
        contents[9 + i].setVisibility(View.VISIBLE);
        contents[18 + i / 3].setVisibility(View.VISIBLE);
        ImageView image = images[i];
        image.setImageBitmap(scaled(path, 300));
        image.setAlpha(0.5f);
        overlays[i].setVisibility(View.VISIBLE);
        ProgressBar progress = progresses[i];
        progress.setVisibility(View.VISIBLE);
        SmallPictureUploader.upload(new SmallPictureUploader(), path, position, progress, image);
    }

    /** The picture with its longer side at most maxSide, or null when it cannot be read. */
    public static Bitmap scaled(String path, int maxSide) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) return null;
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side <= maxSide) return bitmap;
        return Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * maxSide / side, bitmap.getHeight() * maxSide / side, false);
    }

    /** A JPEG of the picture for upload, in the cache; the file itself when it cannot be decoded. */
    public final File jpegFile(String path, int maxSide, String name) {
        Bitmap bitmap = scaled(path, maxSide);
        if (bitmap == null) return new File(path);
        File file = new File(getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 40, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /** The form that every request of this screen starts with. */
    public final MultipartBody.Builder form() {
        return new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("user_id", getUserIdString())
                .addFormDataPart("group_id", groupId)
                .addFormDataPart("message_id", messageId == null ? "" : messageId);
    }

    public final Request post(String path, RequestBody body) {
        return new Request.Builder().url(serverUrl + path).method("POST", body).build();
    }

    /** Asks the server for the new post's id (MessageIdCallback). */
    public final class MessageIdLoader {
        public final Group_Create_Message_Activity activity = Group_Create_Message_Activity.this;

        public static void load(MessageIdLoader loader) {
            Group_Create_Message_Activity a = loader.activity;
            new OkHttpClient().newCall(a.post("groups/messages/get_message_id.php", a.form().build()))
                    .enqueue(new MessageIdCallback(loader));
        }
    }

    /** Loads the group's hashtags, {hi, hn} each (ComposerHashTagsCallback). */
    public final class HashTagsLoader {
        public final Group_Create_Message_Activity activity = Group_Create_Message_Activity.this;

        public static void load(HashTagsLoader holder) {
            Group_Create_Message_Activity a = holder.activity;
            new OkHttpClient().newCall(a.post("groups/hashtags/load_hashtags.php", a.form().build()))
                    .enqueue(new ComposerHashTagsCallback(holder));
        }
    }

    /** First step of a picture's upload: the small copy (SmallPictureUploadCallback). */
    public final class SmallPictureUploader {
        public final Group_Create_Message_Activity activity = Group_Create_Message_Activity.this;

        public static void upload(SmallPictureUploader request, String url, int position, ProgressBar progress, ImageView image) {
            Group_Create_Message_Activity a = request.activity;
            String name = a.messageId + "_" + position + ".jpg";
            RequestBody body = a.form().addFormDataPart("image_number", String.valueOf(position))
                    .addFormDataPart("image", name, RequestBody.create(a.jpegFile(url, 400, "small_" + name), MediaType.parse("image/jpeg")))
                    .build();
            new OkHttpClient().newCall(a.post("groups/messages/upload_small_image_message.php", body))
                    .enqueue(new SmallPictureUploadCallback(request, progress, url, position, image));
        }
    }

    /** Second step: the large copy (LargePictureUploadCallback). */
    public final class LargePictureUploader {
        public final Group_Create_Message_Activity activity = Group_Create_Message_Activity.this;

        public static void upload(LargePictureUploader uploader, String url, int position, ProgressBar progress, ImageView image) {
            Group_Create_Message_Activity a = uploader.activity;
            String name = a.messageId + "_" + position + ".jpg";
            RequestBody body = a.form().addFormDataPart("image_number", String.valueOf(position))
                    .addFormDataPart("image", name, RequestBody.create(a.jpegFile(url, 1800, "large_" + name), MediaType.parse("image/jpeg")))
                    .build();
            new OkHttpClient().newCall(a.post("groups/messages/upload_large_image_message.php", body))
                    .enqueue(new LargePictureUploadCallback(uploader, progress, image));
        }
    }

    /** The video, shown in the first slot with its play mark once uploaded (VideoUploadCallback). */
    public final class VideoUploader {
        public final Group_Create_Message_Activity activity = Group_Create_Message_Activity.this;

        public static void upload(VideoUploader uploader, String path) {
            Group_Create_Message_Activity a = uploader.activity;
            a.contentView1.setVisibility(View.VISIBLE);
            a.contentView19.setVisibility(View.VISIBLE);
            a.imageView1.setImageResource(R.drawable.preview);
            a.imageView1.setAlpha(0.5f);
            a.mediaProgress1.setVisibility(View.VISIBLE);
            String name = a.messageId + "_1.mp4";
            RequestBody body = a.form()
                    .addFormDataPart("video", name, RequestBody.create(new File(path), MediaType.parse("video/mp4")))
                    .build();
            new OkHttpClient().newCall(a.post("groups/messages/upload_video_message.php", body))
                    .enqueue(new VideoUploadCallback(uploader, a.mediaProgress1, a.imageView1, a.imageOverlay1));
        }
    }

    /** The post request's client and the screen its reply goes to (GroupMessageSendCallback). */
    public final class MessageRequestHolder {
        public final OkHttpClient client = new OkHttpClient();
        public final Group_Create_Message_Activity owner = Group_Create_Message_Activity.this;
    }

    /**
     * Tells the server that the post under messageId will not come: 1 the user discarded it, 2 the
     * server refused it, 3 the user is on the group's blacklist. Its uploads are dropped.
     */
    public final class ActionRequest {
        public final Group_Create_Message_Activity activity = Group_Create_Message_Activity.this;

        public static void send(ActionRequest request, int action) {
            Group_Create_Message_Activity a = request.activity;
            if (a.messageId == null) return;
            RequestBody body = a.form().addFormDataPart("action", String.valueOf(action)).build();
            new OkHttpClient().newCall(a.post("groups/messages/cancel_message.php", body))
                    .enqueue(new com.google.android.gms.maps.internal.ReplyIgnoredCallback(3));
        }
    }
}
