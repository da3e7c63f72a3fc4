/*
 * Lets the user write a city-chat message, optionally with a picked photo, and uploads that photo
 * in two sizes after the message has been sent. onCreate reads the server choice, the position and
 * the chat type from the intent, loads the click sound and wires the send, attach and close
 * buttons; the picker callback stores imageUri and sets hasImage. The photo upload is a chain.
 * SendMessageTask opens a progress dialog and sends the "big" copy, ImageUploadTask sends the
 * "small" copy, and dismissProgressDialog resets the sending state. Both uploads read messageId
 * and imageUri from the activity, so both must be set before the chain starts.
 */
package tat.example.ildar.seer.cities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.io.IOException;
import java.io.InputStream;

import tat.example.ildar.seer.MainDialogRunnable;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.service.DeviceInfo;

/**
 * Writes a message to the city chat at the given position ("lat", "lon") and chat ("vip_status"),
 * optionally with a photo, which is uploaded after the message in two sizes.
 */
public class City_Create_Message_Activity extends androidx.appcompat.app.AppCompatActivity {
    public int server;
    public String serverUrl;
    public String mediaServer;
    public double latitude;
    public double longitude;
    public String vipStatus;
    public EditText messageInput;
    public String messageText = "";
    public String messageId = "";
    public View progressView;
    public ImageView imagePreview;
    public boolean sending;
    public boolean hasImage;
    public Uri imageUri;
    public ActivityResultLauncher<Intent> pickImageLauncher;
    public SendProgressHolder sendProgress;
    public boolean soundLoaded;
    public SoundPool soundPool;
    public int clickSoundId;
    public Toast toast;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_create_message_activity);
        Intent intent = getIntent();
        // A missing "server" extra defaults to 1. Only the value 2 selects R.string.x5x; every
        // other value selects R.string.reg_ru.
        server = intent.getIntExtra("server", 1);
        serverUrl = getResources().getString(server == 2 ? R.string.x5x : R.string.reg_ru);
        // The photo goes to the same server as the message.
        mediaServer = serverUrl;
        // A missing extra gives String.valueOf(null), the text "null", which replace turns into
        // "0", so the position falls back to 0.0. A present value must be numeric or parseDouble
        // throws.
        latitude = Double.parseDouble(String.valueOf(intent.getStringExtra("lat")).replace("null", "0"));
        longitude = Double.parseDouble(String.valueOf(intent.getStringExtra("lon")).replace("null", "0"));
        // When the extra is absent the chat type falls back to "0", the standard chat.
        vipStatus = intent.getStringExtra("vip_status") == null ? "0" : intent.getStringExtra("vip_status");

        soundPool = new SoundPool.Builder().build();
        // The listener is registered before load() so it is already in place when the asynchronous
        // load of the click sound completes.
        soundPool.setOnLoadCompleteListener(new SoundLoadedListener(this, 0));
        clickSoundId = soundPool.load(this, R.raw.click, 1);

        messageInput = findViewById(R.id.messageInput);
        progressView = findViewById(R.id.progressView);
        imagePreview = findViewById(R.id.imagePreview);
        pickImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // The pick is accepted only when it succeeded and returned a URI. A cancel leaves any
            // earlier photo, and hasImage, unchanged.
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && result.getData().getData() != null) {
                imageUri = result.getData().getData();
                hasImage = true;
                imagePreview.setImageURI(imageUri);
                imagePreview.setVisibility(View.VISIBLE);
            }
        });
        findViewById(R.id.sendButton).setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.coupon.CouponClickListener(1, this));
        findViewById(R.id.attachButton).setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.paymentmethod.ActionClickListener(1, this));
        findViewById(R.id.closeButton).setOnClickListener(new ActivityClickListener(this, 0));
    }

    public final String getCurrentUserId() {
        return DeviceInfo.buildCodeB(getContentResolver());
    }

    public final void showToast(String text) {
        runOnUiThread(new ShowToastRunnable(this, text));
    }

    /**
     * Static so that network callbacks can call it, and every UI change is posted to the main
     * thread. It clears sending and hides progressView even when the dialog is null. It dismisses
     * the dialog only while the dialog is showing and the activity is not finishing.
     */
    public static void dismissProgressDialog(City_Create_Message_Activity activity, ProgressDialog progressDialog) {
        activity.runOnUiThread(() -> {
            activity.sending = false;
            activity.progressView.setVisibility(View.GONE);
            if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing()) progressDialog.dismiss();
        });
    }

    /** The picked photo's bytes. */
    public final byte[] readImage() throws IOException {
        // Reads the whole file at imageUri into memory, so a photo must have been picked before
        // any upload; try-with-resources closes the stream.
        try (InputStream in = getContentResolver().openInputStream(imageUri)) {
            return in.readAllBytes();
        }
    }

    /** Uploads the photo of message messageId in one size ("big" or "small") to the media server. */
    public final void uploadImage(okhttp3.OkHttpClient client, String size, okhttp3.Callback callback) {
        byte[] image;
        try {
            // A read failure goes to the callback's onFailure with a null call and no request is
            // sent, so the callback must not use the call argument.
            image = readImage();
        } catch (IOException e) {
            callback.onFailure(null, e);
            return;
        }
        // Both sizes carry the same user_id and mes_id, and the file is named after messageId, so
        // messageId must already hold the sent message's id. Only the size part differs between
        // the two uploads.
        okhttp3.MultipartBody body = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("user_id", getCurrentUserId()).addFormDataPart("mes_id", messageId).addFormDataPart("size", size)
                .addFormDataPart("image", messageId + ".jpg", okhttp3.RequestBody.create(image, okhttp3.MediaType.parse("image/jpeg")))
                .build();
        okhttp3.Request request = new okhttp3.Request.Builder().url(mediaServer + "cities/messages/upload_image.php")
                .method("POST", body).build();
        // enqueue returns at once, and the callback runs on an OkHttp worker thread, so any UI
        // work inside it has to go through runOnUiThread.
        client.newCall(request).enqueue(callback);
    }

    /** Sends the message (CouponClickListener); MessageSendCallback reads the answer. */
    public final class MessageSendHolder {
        public final City_Create_Message_Activity activity = City_Create_Message_Activity.this;
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
    }

    /** The "sending the photo" dialog, made on the UI thread by MainDialogRunnable. */
    public final class SendProgressHolder {
        public final City_Create_Message_Activity activity = City_Create_Message_Activity.this;
        public ProgressDialog progressDialog;
    }

    /** The first upload, the photo in full size, with the progress dialog up. */
    public final class SendMessageTask {
        public final City_Create_Message_Activity activity = City_Create_Message_Activity.this;
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();

        public static void start(SendMessageTask task) {
            City_Create_Message_Activity activity = task.activity;
            // A new holder replaces any earlier one. Keeping it on the activity lets the later
            // ImageUploadTask find the same dialog.
            activity.sendProgress = activity.new SendProgressHolder();
            // Making the dialog is only queued on the UI thread. The upload below does not wait
            // for it, so progressDialog can still be null for a short time.
            activity.runOnUiThread(new MainDialogRunnable(1, activity.sendProgress));
            // The full-size copy goes first, and its result goes to ImageUploadResultCallback.
            activity.uploadImage(task.client, "big", new ImageUploadResultCallback(task));
        }
    }

    /** The second upload, the photo's small copy; ImageUploadCallback closes the dialog. */
    public final class ImageUploadTask {
        public final City_Create_Message_Activity activity = City_Create_Message_Activity.this;
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        /**
         * Read once, when the task is built. It is null if no SendMessageTask ran or its dialog
         * was not yet made, and dismissProgressDialog accepts a null dialog.
         */
        public final ProgressDialog progressDialog = sendProgress == null ? null : sendProgress.progressDialog;

        public static void start(ImageUploadTask task) {
            // imageUri is read again here, so this upload sends whatever photo is selected at this
            // moment.
            task.activity.uploadImage(task.client, "small", new ImageUploadCallback(task));
        }
    }
}
