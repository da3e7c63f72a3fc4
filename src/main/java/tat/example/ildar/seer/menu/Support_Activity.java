/*
 * On creation, loads the user's support history by posting the device's user_id as a multipart
 * form to the support endpoint; SupportResponseCallback handles the reply. In parallel it asks
 * RuStore for the user's purchases and sets ruStatus to 1 when any exist. SupportRequest and
 * SupportDetailsRequest are inner classes that each own an OkHttpClient and reach this activity
 * through outer.
 */
package tat.example.ildar.seer.menu;

import android.media.SoundPool;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import ru.rustore.sdk.pay.RuStorePayClient;
import tat.example.ildar.seer.MenuClickListener;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.service.DeviceInfo;

/**
 * Technical support: the user writes a request (MenuClickListener opens the dialog,
 * MultiActionDialogListener sends it) and reads the requests sent before with support's answers,
 * loaded on entry and after each request.
 */
public class Support_Activity extends AppCompatActivity {
    public static int NONE;
    public static int classState;
    public SoundPool soundPool;
    public int clickSoundId;
    public boolean soundLoaded;
    public EditText messageInput;
    public String supportMessage = "";
    // 1 while a RuStore subscription is active, sent with each request.
    public int ruStatus;
    public TextView historyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        soundPool = new SoundPool.Builder().build();
        soundPool.setOnLoadCompleteListener(new SupportSoundLoadListener(this));
        clickSoundId = soundPool.load(this, R.raw.click, 1);
        historyText = findViewById(R.id.supportHistory);
        findViewById(R.id.supportButton).setOnClickListener(new MenuClickListener(this, 2));
        findViewById(R.id.buttonBack).setOnClickListener(v -> {
            playClickSound();
            finish();
        });
        // The purchases query answers asynchronously; until it does, ruStatus keeps its default of
        // 0, and an empty purchase list also gives 0.
        RuStorePayClient.Companion.getInstance().getPurchaseInteractor().getPurchases()
                .addOnSuccessListener(purchases -> ruStatus = purchases.isEmpty() ? 0 : 1);
        // The history request is sent at once, without waiting for the purchases query.
        SupportDetailsRequest.load(new SupportDetailsRequest());
    }

    public final void playClickSound() {
        if (soundLoaded) soundPool.play(clickSoundId, 0.12f, 0.12f, 1, 0, 1);
    }

    @Override
    protected void onDestroy() {
        soundPool.release();
        super.onDestroy();
    }

    /** Sends one support request (MultiActionDialogListener builds it). */
    public final class SupportRequest {
        /**
         * Each instance creates its own client rather than sharing one.
         */
        public final OkHttpClient client = new OkHttpClient();
        public final Support_Activity outer = Support_Activity.this;
    }

    /** Loads the user's requests and support's answers. */
    public final class SupportDetailsRequest {
        public final OkHttpClient client = new OkHttpClient();
        public final Support_Activity outer = Support_Activity.this;

        public static void load(SupportDetailsRequest request) {
            MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("user_id", DeviceInfo.buildCodeB(request.outer.getContentResolver()))
                    .build();
            // The base URL comes from the reg_ru string resource and is joined by plain
            // concatenation, so that resource must end with a separator for the path to be valid.
            Request call = new Request.Builder()
                    .url(request.outer.getResources().getString(R.string.reg_ru) + "users/support/load_support_requests.php")
                    .method("POST", body)
                    .build();
            // enqueue returns at once; SupportResponseCallback runs later on an OkHttp worker
            // thread, not on the main thread.
            request.client.newCall(call).enqueue(new SupportResponseCallback(request));
        }
    }
}
