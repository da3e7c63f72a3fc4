/*
 * Shows the device user's profile and lets them sign in with Google, rename themselves and change
 * the avatar. Each server call builds an OkHttp multipart POST to serverUrl plus a script path,
 * keyed by getUserIdString(), and hands the reply to a callback object. The profile reply is
 * turned into views by syncProfileUser. serverUrl is chosen in onCreate, so onCreate must run
 * before any request. Avatar data moves through imagePath, tempImageFile and imageCached:
 * saveBitmapToFile stores a downloaded bitmap, sets imageCached and starts an upload, while with
 * imageCached false the upload classes crop and compress the file at imagePath through
 * compressImageFile.
 */
package tat.example.ildar.seer.profile;

import android.Manifest;
import android.accounts.Account;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.MessageSentOrProfileLoadRunnable;
import com.google.android.exoplayer2.ui.SheetCloseOrProgressShowRunnable;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.yandex.mobile.ads.impl.DialogCloseListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import tat.example.ildar.seer.DialogOptionClickListener;
import tat.example.ildar.seer.MultiClickListener;
import tat.example.ildar.seer.ProfileClickListener;
import tat.example.ildar.seer.R;

public class My_Profile_Activity extends AppCompatActivity {

    public static final int NONE = 0;

    /**
     * Looked up once in onCreate, before any listener or request is set up; syncProfileUser writes
     * the server's counts, name, status and avatar into them.
     */
    public ProgressBar progressBar;
    public Button signOutButton;
    public TextView nameView;
    public TextView statusView;
    public TextView deleteAccountView;
    public TextView markerCountView;
    public TextView confirmView;
    public TextView confirmMyMarkerView;
    public TextView likeView;
    public TextView likeMyMarkerView;
    public TextView rateView;
    public ImageView avatarView;

    /**
     * Text placed before and after the thanking user's nick in the toast built by syncProfileUser;
     * read once in onCreate.
     */
    public String thankedNickFormat;
    public String thankedMarkerFormat;

    public SignInButton signInButton;
    public GoogleSignInAccount account;
    public com.google.android.gms.auth.api.signin.GoogleSignInClient googleSignInClient;
    /**
     * True once a Google account is known, either from onStart's last-account check or from a
     * successful handleSignInResult; false after onStart finds no account.
     */
    public boolean signedIn;
    /**
     * Set from the signed-in account in handleSignInResult and sent as form fields by
     * CreateProfile.create.
     */
    public String userEmail;
    public String userName;
    public String userPhotoUrl;
    /**
     * saveBitmapToFile sets it to the cache file path plus ".jpg". The upload classes take the
     * text after its last dot as the extension of the uploaded filename, and showImageSelectDialog
     * previews the file at this path.
     */
    public String imagePath;//путь к аватару

    /**
     * Base address to which every request and the avatar URL append a script or image path; picked
     * in onCreate from the "server" extra.
     */
    public String serverUrl;

    /**
     * Holds the click sound. playClickSound plays it only while soundEnabled is true, and a
     * boolean field starts out false.
     */
    public SoundPool soundPool;
    public int clickSoundId;
    public boolean soundEnabled;

    public Toast toast;
    /**
     * Both launchers are registered in onCreate because AndroidX accepts registration only before
     * the activity is started; pickImageLauncher receives the chosen image and signInLauncher the
     * sign-in result.
     */
    public ActivityResultLauncher<Intent> pickImageLauncher;
    public ActivityResultLauncher<Intent> signInLauncher;

    /**
     * Set by saveBitmapToFile after it writes tempImageFile; while true, both uploads send that
     * file as it is instead of compressing imagePath.
     */
    public boolean imageCached;
    /**
     * Cleared on the first onStart so that onStart loads the profile at most once, even though
     * onStart runs again each time the activity returns to view.
     */
    public boolean firstStart = true;
    public File tempImageFile;
    public boolean isLoading;
    public int retryCount;
    public EditText nameInput;
    /**
     * When set, the next onResume clears it and shows the terms dialog again if the terms are
     * still not accepted.
     */
    public boolean termsCheckPending;
    /**
     * Private "mysettings" store; its "termsofuse" entry counts as accepted only when it equals 1.
     */
    public SharedPreferences settings;

    public My_Profile_Activity() {
    }

    /**
     * Posting through runOnUiThread lets this be called from a background thread while the dialog
     * itself is handled on the UI thread.
     */
    public static void closeProgressDialog(My_Profile_Activity activity, ProgressDialog dialog) {
        activity.runOnUiThread(new com.google.android.material.timepicker.ProgressEndRunnable(3, dialog));
    }

    /**
     * Blocks the calling thread for 2000 ms before posting to the UI thread, so it belongs on a
     * worker thread; on the UI thread it would freeze the screen for two seconds. An interrupt
     * ends the wait early and restores the interrupt flag, and the runnable is still posted.
     */
    public static void runAfterDelay(My_Profile_Activity activity) {
        long delayMillis = 2000;
        try {
            Thread.sleep(delayMillis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        activity.runOnUiThread(new com.yandex.div.internal.util.RefreshOrCloseRunnable(5, activity));
    }

    @Override
    public final void onBackPressed() {
        // The click is played before finish() so that it sounds as the screen closes.
        playClickSound();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_profile_activity);
        // Keeps the screen on while the profile is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        settings = getSharedPreferences("mysettings", Context.MODE_PRIVATE);
        SoundPool.Builder builder = new SoundPool.Builder();
        this.soundPool = builder.build();
        // The listener is attached before load() so the load-complete event cannot be missed; the
        // id returned by load() is only playable after loading completes.
        this.soundPool.setOnLoadCompleteListener(new tat.example.ildar.seer.feed.SoundPoolLoadListener(this, 1));
        this.clickSoundId = this.soundPool.load(this, R.raw.click, 1);
        // sign-in options built from the default ones with one more scope
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        this.googleSignInClient = GoogleSignIn.getClient(this, gso);
        Intent intent = getIntent();
        // A missing extra defaults to 1, so serverUrl takes the reg_ru string. The value 2 picks
        // x5x, and any other number leaves serverUrl unset.
        int serverNumber = intent.getIntExtra("server", 1);
        String reg_ru = getResources().getString(R.string.reg_ru);
        String x5x = getResources().getString(R.string.x5x);
        if (serverNumber == 1) {
            this.serverUrl = reg_ru;
        } else if (serverNumber == 2) {
            this.serverUrl = x5x;
        }
        this.progressBar = findViewById(R.id.progressBar);
        this.signInButton = findViewById(R.id.signInButton);
        this.signOutButton = findViewById(R.id.signOutButton);
        this.deleteAccountView = findViewById(R.id.deleteAccount);
        this.nameView = findViewById(R.id.textView);
        this.markerCountView = findViewById(R.id.textViewMarkerCount);
        this.confirmView = findViewById(R.id.textViewPosConfirm);
        this.confirmMyMarkerView = findViewById(R.id.textViewPosConfirmMyMarker);
        this.likeView = findViewById(R.id.textViewPosLike);
        this.likeMyMarkerView = findViewById(R.id.textViewPosLikeMyMarker);
        this.rateView = findViewById(R.id.textViewMyRate);
        this.avatarView = findViewById(R.id.avatarImageView);
        this.statusView = findViewById(R.id.textViewMyStatus);
        this.thankedNickFormat = this.getResources().getString(R.string.user_nick_thanked_text);
        this.thankedMarkerFormat = this.getResources().getString(R.string.marker_thanked_text);
        // Starting texts for a signed-out, anonymous user; syncProfileUser replaces them when the
        // server answers.
        this.statusView.setText(this.getResources().getString(R.string.status_not_sign_in));
        this.statusView.setTextColor(this.getResources().getColor(R.color.colorNickName));
        this.nameView.setText(R.string.anonim_text);
        // Shows the terms dialog when the flag is absent or holds anything but 1, for example 0.
        if (!settings.contains("termsofuse") || (settings.getInt("termsofuse", 0) != 1))
            showTermsDialog();
        // The listener objects are built with this activity, which gives them access to its public
        // fields and methods.
        this.nameView.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.bank.BankActionClickListener(3, this));
        this.avatarView.setOnClickListener(new com.yandex.div.internal.widget.AvatarOrImageClickListener(this, 4));
        this.signInButton.setOnClickListener(new ProfileClickListener(this, 3));
        this.signOutButton.setOnClickListener(new tat.example.ildar.seer.groups.MultiActionClickListener(this, 2));
        this.deleteAccountView.setOnClickListener(new com.yandex.div.internal.widget.DeleteAccountOrImageClickListener(this, 2));
        this.pickImageLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new com.google.android.datatransport.runtime.scheduling.jobscheduling.ProfilePhotoPickCallback(this));
        this.signInLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new com.google.firebase.heartbeatinfo.SignInResultCallback(this));
    }

    public final void playClickSound() {
        // Plays at volume 0.12 on both channels, with priority 1, no repeat and normal rate 1.0.
        if (this.soundEnabled)
            this.soundPool.play(this.clickSoundId, 0.12f, 0.12f, 1, 0, 1.0f);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // getLastSignedInAccount returns null when no Google account has signed in to this app,
        // and that selects the signed-out branch below.
        GoogleSignInAccount acc = GoogleSignIn.getLastSignedInAccount(this);
        // проверим вошел ли пользователь в гугл аккаунт ранее
        if (acc != null) {
            // Only the first onStart loads the profile. Later ones, such as after returning from
            // the image picker, leave the shown data alone.
            if (this.firstStart) {
                this.firstStart = false;
                LoadProfile.load(new LoadProfile());
                this.signedIn = true;
                this.signOutButton.setVisibility(View.VISIBLE);
                this.deleteAccountView.setVisibility(View.VISIBLE);
            }
        } else {
            // Without an account, the profile is still requested by device id, through
            // ProfileRequest and a different callback than LoadProfile uses. firstStart is
            // cleared, so a later onStart with an account skips the load branch.
            this.firstStart = false;
            ProfileRequest profileRequest = new ProfileRequest();
            runOnUiThread(new SheetCloseOrProgressShowRunnable(3, profileRequest));
            RequestBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("user_id", getUserIdString())
                    .build();
            Request request = new Request.Builder()
                    .url(this.serverUrl+"users/profiles/load_my_profile.php")
                    .post(requestBody)
                    .build();
            // enqueue returns at once and OkHttp runs the callback on one of its own background
            // threads, so view updates from the reply have to be posted to the UI thread.
            profileRequest.client.newCall(request).enqueue(new UsimCheckFallbackCallback(profileRequest));
            this.signedIn = false;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The dialog reopens only when this flag was set, so an ordinary resume never shows it
        // again.
        if (this.termsCheckPending) {
            this.termsCheckPending = false;
            if (!settings.contains("termsofuse") || (settings.getInt("termsofuse", 0) != 1))
                showTermsDialog();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        // 808 is the code that requestStoragePermission uses. Only the first grant result is
        // checked, so granting the first requested permission is enough to open the picker; a
        // denial, or a cancelled request with an empty array, does nothing.
        if (requestCode == 808) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickImage();
            }
        }
    }

    public final void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled. The catch then
            // skips every following step, so the buttons and fields keep their signed-out state.
            this.account = completedTask.getResult(ApiException.class);
            this.signedIn = true;
            this.signInButton.setVisibility(View.GONE);
            this.signOutButton.setVisibility(View.VISIBLE);
            showToast(this.getResources().getString(R.string.toast_your_sign_in));
            if (this.account.getDisplayName() != null) {
                this.userName = this.account.getDisplayName();
            } else this.userName = ""; // an account without a name signs in with an empty one
            // Email and id are copied only when present; otherwise the fields keep any earlier
            // value, which may be null.
            if (this.account.getEmail() != null) {
                this.userEmail = this.account.getEmail();
            }
            if (this.account.getId() != null) {
                this.userPhotoUrl = this.account.getId();
            }
            this.deleteAccountView.setVisibility(View.VISIBLE);
            // Runs last because CreateProfile reads userName, userEmail and userPhotoUrl when it
            // builds the form.
            CreateProfile.create(new CreateProfile());
        } catch (ApiException e) {
        }
    }

    /**
     * Turns the server's reply into views, so it must run on the UI thread. The reply must be a
     * JSON array, and only its first object is read. An empty array returns without touching
     * anything. A malformed reply or a missing key is caught as JSONException before any view
     * changes, so views are never half filled. A null answer throws NullPointerException from
     * requireNonNull, and that is not caught here.
     */
    public static void syncProfileUser(My_Profile_Activity activity, String answer) {
        String usim;
        String name;
        String markerCount;
        String LPOMC; //lpomc - Likes and Positive Opinions of the MarkerCreator
        String LPOMC_MM; //lpomc_mm - Likes and Positive Opinions of My Markers
        String LPOMC_NMM; //lpomc_nmm - Likes and Positive Opinions of Not My Markers
        String UNRMM;//unrmm - user not read my markers
        String active;
        String RATE;
        String UNLMUN;//unlmun - user name for likes my user name
        JSONArray jsonarray;
        String status;
        try {
            Objects.requireNonNull(answer);
            jsonarray = new JSONArray(new JSONTokener(answer));
            if (jsonarray.length() == 0) return;
            JSONObject jsonobject;
            jsonobject = jsonarray.getJSONObject(0);
            name = jsonobject.getString("");
            markerCount = jsonobject.getString("");
            LPOMC = jsonobject.getString("");
            LPOMC_MM = jsonobject.getString("");
            LPOMC_NMM = jsonobject.getString("");
            UNRMM = jsonobject.getString("");
            RATE = jsonobject.getString("");
            usim = jsonobject.getString("usim");
            UNLMUN = jsonobject.getString("lmun");
            status = jsonobject.getString("");
            active = jsonobject.getString("");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // An empty name keeps the current text, which starts out as the anonymous label.
        if (!name.equals(""))
            activity.nameView.setText(name);
        activity.markerCountView.setText(markerCount);
        activity.confirmView.setText(LPOMC);
        activity.confirmMyMarkerView.setText(LPOMC_MM);
        activity.likeView.setText(LPOMC_NMM);
        activity.likeMyMarkerView.setText(UNRMM);
        activity.rateView.setText(RATE);
        // A status of "0" updates the avatar and the status line; any other value shows the thanks
        // toast instead and leaves both as they are.
        if (status.equals("0")) {
            // usim is parsed as an int. Any non-zero value loads the avatar from the server and 0
            // shows the empty avatar. A non-numeric value throws NumberFormatException, which is
            // not caught.
            if (Integer.parseInt(usim) != 0) {
                activity.loadAvatar();
            } else {
                activity.avatarView.setImageResource(R.drawable.empty_avatar);
            }
            // Only "0" shows the banned status in red; any other value, for example "1", shows the
            // active status in green.
            if (active.equals("0")) {
                activity.statusView.setText(activity.getResources().getString(R.string.status_banned));
                activity.statusView.setTextColor(activity.getResources().getColor(R.color.colorLikeRed));
            } else {
                activity.statusView.setText(activity.getResources().getString(R.string.status_active));
                activity.statusView.setTextColor(activity.getResources().getColor(R.color.colorRepostGreen));
            }
        } else {
            // An empty nick gets the fixed anonymous toast, since there is no nick to colour.
            if (UNLMUN.equals("")) {
                String text = activity.getResources().getString(R.string.marker_thanked_anonim_user);
                activity.showToast(text);
            } else {
                String text = activity.thankedNickFormat + " " + UNLMUN + " " +
                        activity.thankedMarkerFormat;
                SpannableString spannableString = new SpannableString(text);
                // Colours only the nick. Example: if thankedNickFormat is 6 characters long and
                // the nick is "Bob", the text is those 6 characters, a space, then "Bob", so
                // indexBegin is 7 and indexEnd is 10. indexOf takes the first match anywhere in
                // the text.
                int indexBegin = text.indexOf(UNLMUN);
                int indexEnd = indexBegin + UNLMUN.length();
                spannableString.setSpan(new ForegroundColorSpan(activity.getResources().
                                getColor(R.color.colorNickName)),
                        indexBegin, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The colour span survives because makeCustomToast puts the CharSequence itself on
                // its own TextView.
                CustomToast.makeCustomToast(activity, spannableString).show();
            }
        }
    }

    /**
     * On API 33 and later it asks for the media image and video permissions; on older versions it
     * asks for external storage read and write. A request is made only when none of the checked
     * permissions is granted; if any one is granted, the picker opens at once. The result comes
     * back to onRequestPermissionsResult under code 808, and nothing is requested while the
     * activity is finishing.
     */
    public final void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                if (!this.isFinishing()) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{
                                    Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO
                            }, 808);
                }
            } else {
                pickImage();
            }
        } else {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (!this.isFinishing()) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{
                                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                            }, 808);
                }
            } else {
                pickImage();
            }
        }
    }

    public final void loadAvatar() {
        // The folder is the first three characters of the user id: the id "abc123" gives
        // .../avatars/small/abc/abc123.jpg. An id shorter than three characters makes substring
        // throw.
        String user_id_avatar = this.getUserIdString().substring(0, 3);
        Picasso picasso = Picasso.get();
        RequestCreator load = picasso.load(this.serverUrl + "images/users/avatars/small/"
                + user_id_avatar + "/" + this.getUserIdString() + ".jpg");
        load.placeholder(R.drawable.empty_avatar);
        // NO_STORE on both policies keeps the result out of Picasso's disk and memory caches, so
        // later calls do not find a stored copy.
        load.networkPolicy(com.squareup.picasso.NetworkPolicy.NO_STORE);
        load.memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_STORE);
        // Crops the loaded avatar to a circle; the empty avatar shows until the load finishes.
        load.transform(new jp.wasabeef.picasso.transformations.CropCircleTransformation());
        load.into(this.avatarView, new kotlinx.serialization.json.internal.ProfileAvatarFailCallback(this));
    }

    /**
     * Every request and every uploaded filename is keyed by this value, which is fetched on each
     * call through DeviceInfo.buildCodeB with the content resolver.
     */
    public final String getUserIdString() {
        return tat.example.ildar.seer.service.DeviceInfo.buildCodeB(
                this.getContentResolver());
    }

    public final void pickImage() {
        Intent pickImageIntent = new Intent(Intent.ACTION_PICK);
        pickImageIntent.setType("image/*");
        this.pickImageLauncher.launch(pickImageIntent);
    }

    public static final class CustomToast extends Toast {//класс кастомного toast из строки
        /**
         * Builds a long toast whose view is the inflated custom_toast layout, with the text set on
         * its TextView so that spans are kept. Custom toast views set through setView are
         * deprecated since Android 11 and are not shown while the app is in the background.
         */
        public static Toast makeCustomToast(Context context, CharSequence text) {
            Toast resultToast = Toast.makeText(context, text, Toast.LENGTH_LONG);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.custom_toast, null);
            TextView textView = v.findViewById(R.id.text);
            textView.setText(text);
            resultToast.setView(v);
            return resultToast;
        }

        protected CustomToast() {
            super(null);
        }
    }

    /**
     * Posts through runOnUiThread so it can be called from any thread.
     */
    public final void showToast(String text) {
        runOnUiThread(new ToastRunnable(this, text));
    }

    public final void signOut() {
        // Does nothing if the client was never built. The result goes to a listener that is tied
        // to this activity and is dropped once the activity stops.
        if (this.googleSignInClient != null) {
            Task<Void> task = this.googleSignInClient.signOut();
            com.google.android.exoplayer2.SignOutCompleteListener listener = new com.google.android.exoplayer2.SignOutCompleteListener(this);
            task.addOnCompleteListener(this, listener);
        }
    }

    /**
     * Holds the client for onStart's signed-out profile load; outer gives the callback access to
     * the activity.
     */
    public final class ProfileRequest {

        public final OkHttpClient client = new OkHttpClient();
        public final My_Profile_Activity outer = My_Profile_Activity.this;

    }

    /**
     * Same pattern as the other request holders: each instance has its own OkHttpClient and a
     * reference to the activity for its callback.
     */
    public final class CreateProfile {
        public final OkHttpClient client = new OkHttpClient();
        public final My_Profile_Activity outer = My_Profile_Activity.this;

        /**
         * Posts the account data gathered by handleSignInResult together with the device user id;
         * the reply goes to ProfileCreateCallback on a background thread.
         */
        public static void create(CreateProfile createProfile) {
            RequestBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("user_id", createProfile.outerActivity().getUserIdString())
                    .addFormDataPart("user_name", createProfile.outerActivity().userName)
                    .addFormDataPart("user_email", createProfile.outerActivity().userEmail)
                    .addFormDataPart("", createProfile.outerActivity().userPhotoUrl)
                    .build();
            Request request = new Request.Builder()
                    .url(createProfile.outerActivity().serverUrl+
                            "users/profiles/create_my_profile.php")
                    .post(requestBody)
                    .build();
            createProfile.client.newCall(request).enqueue(new ProfileCreateCallback(createProfile));
        }

        private My_Profile_Activity outerActivity() {
            return My_Profile_Activity.this;
        }
    }

    /**
     * Downloads one image on a background thread and hands it to saveBitmapToFile on the UI
     * thread; only urls[0] is read.
     */
    @SuppressLint("StaticFieldLeak")
    public final class ImageDownloadTask extends AsyncTask<String, Integer, Bitmap> {

        @Override
        public final Bitmap doInBackground(String[] urls) {
            String url = urls[0];
            // Any failure, such as a bad URL or a stream that does not decode, leaves the result
            // null.
            Bitmap result = null;
            try {
                URL myFileUrl = new URL(url);
                result = BitmapFactory.decodeStream(myFileUrl.openStream());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return result;
        }

        @Override
        public final void onPostExecute(Bitmap result) {
            try {
                // A null bitmap throws NullPointerException inside saveBitmapToFile, which catches
                // it, so nothing is saved or uploaded; only an IOException starts a new profile
                // load.
                saveBitmapToFile(My_Profile_Activity.this, result);
            } catch (IOException e) {
                e.printStackTrace();
                LoadProfile.load(new LoadProfile());
            }
        }
    }

    /**
     * Writes the bitmap as PNG into the cache file "123" (PNG ignores the quality value 0), then
     * records the path and starts the small upload. imagePath gets ".jpg" added only for its
     * extension: with cache dir /c the file is /c/123 and imagePath is /c/123.jpg, and because
     * imageCached is now true the upload sends /c/123 under the name <id>.jpg. A write failure
     * throws IOException to the caller before imageCached is set.
     */
    public static void saveBitmapToFile(My_Profile_Activity outerActivity, Bitmap result) throws IOException {
        try {
            outerActivity.tempImageFile = new File(outerActivity.getCacheDir(), "123");

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            result.compress(Bitmap.CompressFormat.PNG, 0, bos);
            byte[] bitmapData = bos.toByteArray();

            FileOutputStream fos = new FileOutputStream(outerActivity.tempImageFile);
            fos.write(bitmapData);
            fos.flush();
            fos.close();
            outerActivity.imagePath = outerActivity.tempImageFile.getPath() + ".jpg";
            outerActivity.imageCached = true;
            UploadSmallImage.upload(outerActivity.new UploadSmallImage());
        } catch (NullPointerException e) {
        }
    }

    public final class UploadSmallImage {
        public final OkHttpClient client = new OkHttpClient();
        public final My_Profile_Activity outer = My_Profile_Activity.this;

        /**
         * Sends the cached file when imageCached is true, otherwise the compressed copy of
         * imagePath, as multipart field "image" named <user id>.<extension>. The extension is the
         * text after the last dot, so "photo.png" gives "png"; with no dot, lastIndexOf returns -1
         * and the whole path is used.
         */
        public static void upload(UploadSmallImage uploadSmallImage) {
            File file;
            if (uploadSmallImage.outerActivity().imageCached) {
                file = uploadSmallImage.outerActivity().tempImageFile;
            } else {
                file = uploadSmallImage.outerActivity().compressImageFile
                        (uploadSmallImage.outerActivity().imagePath, true);
            }
            String extension = uploadSmallImage.outerActivity().imagePath.
                    substring(uploadSmallImage.outerActivity().imagePath.lastIndexOf(".") + 1);
            String filename = uploadSmallImage.outerActivity().getUserIdString() + "." + extension;
            RequestBody mRequestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addPart(MultipartBody.Part.createFormData("image", filename,
                            RequestBody.create(file, MediaType
                                    .parse("image/*"))))
                    .build();
            Request mRequest = new Request.Builder()
                    .url(uploadSmallImage.outerActivity().serverUrl +
                            "users/profiles/upload_small_image_profile.php")
                    .post(mRequestBody)
                    .build();
            uploadSmallImage.client.newCall(mRequest).enqueue(new ImageSendCallback(uploadSmallImage));
        }

        private My_Profile_Activity outerActivity() {
            return My_Profile_Activity.this;
        }
    }

    /**
     * Centre-crops the image at imagePath to a square, scales it to 500x500 without filtering and
     * writes it as JPEG at quality 20 to the cache file 12345.jpg. Example: a 4000x3000 image
     * gives newSize 3000, a left offset of (4000-3000)/2 = 500 and a top offset of 0. Any failure,
     * such as an unreadable path for which decodeFile returns null, is caught and printed, and the
     * same File is returned anyway.
     */
    public final File compressImageFile(String imagePath, boolean needCompression) {
        File outputFile = null;
        try {
            outputFile = new File(getCacheDir() + File.separator + "12345" + ".jpg");
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            int newSize = Math.min(bitmap.getWidth(), bitmap.getHeight());
            Bitmap squareBitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth()-newSize)/2,
                    (bitmap.getHeight()-newSize)/2, newSize, newSize);
            // createBitmap can return the source itself when the crop covers the whole image, for
            // example one that is already square, so the original is recycled only when a new
            // bitmap was made.
            if (squareBitmap != bitmap)
                bitmap.recycle();
            squareBitmap = Bitmap.createScaledBitmap(squareBitmap, 500, 500, false);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            squareBitmap.compress(Bitmap.CompressFormat.JPEG, 20, bos);
            byte[] bitmapData = bos.toByteArray();
            FileOutputStream fos = new FileOutputStream(outputFile);
            fos.write(bitmapData);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outputFile;
    }

    public final class DeleteImageProfile {
        public final OkHttpClient client = new OkHttpClient();
        public final My_Profile_Activity outer = My_Profile_Activity.this;

        /**
         * Asks the server to remove the profile image for this user id; the reply goes to
         * ImageDeleteCallback.
         */
        public static void delete(DeleteImageProfile deleteImageProfile) {
            RequestBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("user_id", deleteImageProfile.outerActivity().getUserIdString())
                    .build();
            Request request = new Request.Builder()
                    .url(deleteImageProfile.outerActivity().serverUrl +
                            "users/profiles/delete_image_profile.php")
                    .post(requestBody)
                    .build();
            deleteImageProfile.client.newCall(request).enqueue(new ImageDeleteCallback(deleteImageProfile));
        }

        private My_Profile_Activity outerActivity() {
            return My_Profile_Activity.this;
        }
    }

    public final class UploadLargeImage {
        public ProgressDialog dialog;
        public final OkHttpClient client = new OkHttpClient();
        public final My_Profile_Activity outer = My_Profile_Activity.this;

        /**
         * Works like UploadSmallImage.upload but targets the large-image script. When imageCached
         * is false, it first posts a runnable holding this object to the UI thread and then
         * decodes and compresses imagePath on the calling thread.
         */
        public static void upload(UploadLargeImage uploadLargeImage) {
            File file;
            if (!uploadLargeImage.outerActivity().imageCached) {
                uploadLargeImage.outerActivity().runOnUiThread(new com.yandex.div.internal.widget.tabs.SheetCloseOrUploadRunnable(4, uploadLargeImage));
            }
            if (uploadLargeImage.outerActivity().imageCached) {
                file = uploadLargeImage.outerActivity().tempImageFile;
            } else {
                file = uploadLargeImage.outerActivity().compressImageFile
                        (uploadLargeImage.outerActivity().imagePath, true);
            }
            String extension = uploadLargeImage.outerActivity().imagePath.
                    substring(uploadLargeImage.outerActivity().imagePath.lastIndexOf(".") + 1);
            String filename = uploadLargeImage.outerActivity().getUserIdString() + "." + extension;
            RequestBody mRequestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addPart(MultipartBody.Part.createFormData("image",
                            filename,
                            RequestBody.create(file, MediaType
                                    .parse("image/*"))))
                    .build();
            Request mRequest = new Request.Builder()
                    .url(uploadLargeImage.outerActivity().serverUrl +
                            "users/profiles/upload_large_image_profile.php")
                    .post(mRequestBody)
                    .build();
            uploadLargeImage.client.newCall(mRequest).enqueue(new LargeImageUploadCallback(uploadLargeImage));
        }

        private My_Profile_Activity outerActivity() {
            return My_Profile_Activity.this;
        }
    }

    public final class LoadProfile {
        public final OkHttpClient client = new OkHttpClient();
        public final My_Profile_Activity outer = My_Profile_Activity.this;

        /**
         * Posts a runnable holding this object to the UI thread, then requests the profile by user
         * id; the reply goes to UsimCheckCallback on a background thread.
         */
        public static void load(LoadProfile loadProfile) {
            loadProfile.outerActivity().runOnUiThread(new MessageSentOrProfileLoadRunnable(3, loadProfile));
            RequestBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("user_id", loadProfile.outerActivity().getUserIdString())
                    .build();
            Request request = new Request.Builder()
                    .url(loadProfile.outerActivity().serverUrl +
                            "users/profiles/load_my_profile.php")
                    .post(requestBody)
                    .build();
            loadProfile.client.newCall(request).enqueue(new UsimCheckCallback(loadProfile));
        }

        private My_Profile_Activity outerActivity() {
            return My_Profile_Activity.this;
        }
    }

    public final class ChangeName {
        public final OkHttpClient client = new OkHttpClient();
        public final My_Profile_Activity outer = My_Profile_Activity.this;

        /**
         * Sends the name given as the argument; userName is not updated here.
         */
        public static void change(ChangeName changeName, String name) {
            RequestBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("user_id", changeName.outerActivity().getUserIdString())
                    .addFormDataPart("user_name", name)
                    .build();
            Request request = new Request.Builder()
                    .url(changeName.outerActivity().serverUrl +
                            "users/profiles/change_my_name.php")
                    .post(requestBody)
                    .build();
            changeName.client.newCall(request).enqueue(new NameChangeCallback(changeName));
        }

        private My_Profile_Activity outerActivity() {
            return My_Profile_Activity.this;
        }
    }

    public final void showImageSelectDialog() {
        // imagePath must be set, because new File(null) throws NullPointerException. The preview
        // loads only if that file exists; otherwise the dialog opens with an empty image view.
        final File imgFile = new File(this.imagePath);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        View dialogView = View.inflate(this, R.layout.dialog_image_select, null);
        final ImageView imageView = dialogView.findViewById(R.id.imageSelect);
        builder.setView(dialogView);
        builder
                .setTitle(R.string.image_select_with_avatar)
                .setPositiveButton(R.string.ok_button_text, new ImageSelectConfirmListener(this))
                .setNegativeButton(R.string.cancel_button_text,
                        new DismissDialogListener());
        if (imgFile.exists()) {
            RequestCreator load = Picasso.get().load(imgFile);
            load.placeholder(R.drawable.empty);
            load.transform(new jp.wasabeef.picasso.transformations.CropSquareTransformation());
            // Square crop for the preview; PhotoViewCallback then attaches a non-zooming PhotoView
            // to it.
            load.into(imageView, new PhotoViewCallback(imageView));
        }
        builder.create().show();
    }

    public final void showTermsDialog() {
        // The dialog cannot be closed with back or with taps outside it, because
        // setCancelable(false) is applied below.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        View dialogView = View.inflate(this, R.layout.dialog_user_agreement, null);
        final CheckBox agreementCheckBox = dialogView.findViewById(R.id.checkAgreement);
        final TextView openLinkTermsofUseTextView = dialogView.findViewById(R.id.button);
        builder.setView(dialogView);
        builder.setTitle(R.string.title_terms_of_use);
        builder.setMessage(R.string.alert_terms_of_use);
        builder.setPositiveButton(R.string.ok_button_text, new DialogCloseListener(3)).setCancelable(false);
        final androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();
        // The link handler is attached after show() and is given the dialog, so it works with the
        // open dialog.
        openLinkTermsofUseTextView.setOnClickListener(new MultiClickListener(this, 4, dialog));

        // positive button listener gets the agreement checkbox
        Button positiveButton = dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE);
        // getButton returns null until the dialog is shown, so this must come after show().
        // Replacing the button's own listener stops the dialog from closing by itself, which
        // leaves what a tap does to DialogOptionClickListener.
        positiveButton.setOnClickListener(new DialogOptionClickListener(this, agreementCheckBox, dialog, 1));
    }
}
