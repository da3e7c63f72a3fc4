/*
 * Shows another user's profile. onCreate sets up a click sound and reads the server number and
 * user id from the launching intent, then picks the server base URL. It shows the terms dialog
 * until the stored flag equals 1, binds the views and calls refreshProfile. refreshProfile checks
 * the id against the locally stored block list. For a blocked user it hides the statistics and
 * shows a placeholder name; otherwise it posts the id to the server's profile script and leaves
 * the result to ProfileLoadCallback. onResume shows the terms dialog again when termsPending is
 * set and the flag is still not 1.
 */
package tat.example.ildar.seer.profile;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ui.FilterOrReportClickListener;

import java.util.HashSet;
import java.util.Set;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.PostToggleOrTermsListener;
import tat.example.ildar.seer.feed.FourthSlotOrTermsClickListener;

public class Other_Profile_Activity extends AppCompatActivity {
    public static final int NO_FLAGS;
    public Button reportButton;
    public TextView confirmMarkerText;
    public TextView likeMarkerText;
    public TextView rateText;
    public TextView markerCountText;
    /**
     * Filled from the blockuserid string set on each refresh. It is left unchanged when that key
     * is absent, so it stays null until a set is stored.
     */
    public long[] blockedUserIds;
    public SharedPreferences prefs;
    public ProgressBar progressBar;
    public TextView nameText;
    /**
     * Taken from the user_id extra and parsed with Long.parseLong in refreshProfile, so a missing
     * or non-numeric value throws there.
     */
    public String userId;
    public String avatarId;
    /**
     * Base address that the profile script path is appended to. It stays null when the server
     * extra is neither 1 nor 2.
     */
    public String serverUrl;
    public Toast toast;
    public int hasAvatar;
    public TextView markerCountLabel;
    public TextView confirmLabel;
    public TextView likeLabel;
    public TextView rateLabel;
    public TextView onlineText;
    public ImageView avatarImageView;
    public ImageView onlineImageView;
    /**
     * Result of the most recent block-list check in refreshProfile.
     */
    public boolean blocked;
    public SoundPool soundPool;
    public int soundId;
    /**
     * Set by the load-complete listener; until then playClickSound does nothing.
     */
    public boolean soundLoaded;
    /**
     * When true, the next onResume clears it and checks the terms flag again.
     */
    public boolean termsPending;
    public String userName;

    static {
        NO_FLAGS = 0;
    }

    public Other_Profile_Activity() {
    }

    /**
     * Plays the click at 0.12 volume on both channels, priority 1, no loop, normal rate. A click
     * before the sample finishes loading is skipped silently.
     */
    public final void playClickSound() {
        if (this.soundLoaded) {
            this.soundPool.play(this.soundId, 0.12f, 0.12f, 1, 0, 1.0f);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.other_profile_activity);
        // Keeps the screen on for as long as this profile window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.soundPool = new SoundPool.Builder().build();
        this.soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
        // Loading is asynchronous. The id is returned at once, but playback waits for soundLoaded.
        this.soundId = this.soundPool.load(this, R.raw.click, 1);
        this.reportButton = findViewById(R.id.report);
        this.prefs = getSharedPreferences("mysettings", MODE_PRIVATE);
        Intent intent = getIntent();
        // Falls back to server 1 when the extra is absent.
        int serverNumber = intent.getIntExtra("server", 1);
        this.userId = intent.getStringExtra("user_id");
        this.avatarId = this.userId;
        String reg = getResources().getString(R.string.reg_ru);
        String x5 = getResources().getString(R.string.x5x);
        if (serverNumber == 1) {
            this.serverUrl = reg;
        } else if (serverNumber == 2) {
            this.serverUrl = x5;
        }
        // The dialog appears unless termsofuse is stored as exactly 1; a missing key and any other
        // value both trigger it.
        if (!this.prefs.contains("termsofuse") || this.prefs.getInt("termsofuse", 0) != 1) {
            showTermsDialog();
        }
        this.markerCountLabel = findViewById(R.id.textView6);
        this.confirmLabel = findViewById(R.id.textView7);
        this.likeLabel = findViewById(R.id.textView8);
        this.rateLabel = findViewById(R.id.textView11);
        this.nameText = findViewById(R.id.textView);
        this.markerCountText = findViewById(R.id.textViewMarkerCount);
        this.onlineText = findViewById(R.id.userOnlineTextView);
        this.confirmMarkerText = findViewById(R.id.textViewPosConfirmMyMarker);
        this.likeMarkerText = findViewById(R.id.textViewPosLikeMyMarker);
        this.rateText = findViewById(R.id.textViewMyRate);
        this.avatarImageView = findViewById(R.id.avatarImageView);
        this.onlineImageView = findViewById(R.id.userOnlineImageView);
        this.progressBar = findViewById(R.id.progressBar);
        // The spinner is shown before the profile request. refreshProfile keeps it for unblocked
        // users and hides it for blocked ones.
        this.progressBar.setVisibility(View.VISIBLE);
        refreshProfile();
    }

    public final void refreshProfile() {
        boolean isBlocked = true;
        // Each stored string must parse as a long; one bad entry throws NumberFormatException and
        // ends the refresh.
        if (this.prefs.contains("blockuserid")) {
            Set<String> set = this.prefs.getStringSet("blockuserid", new HashSet());
            this.blockedUserIds = new long[set.size()];
            int i = 0;
            for (String item : set) {
                this.blockedUserIds[i] = Long.parseLong(item);
                i++;
            }
        }
        long user_id = Long.parseLong(this.userId);
        long[] blockedUserIds = this.blockedUserIds;
        if (blockedUserIds != null) {
            int length = blockedUserIds.length;
            int index = 0;
            // Linear search: breaking on a match keeps isBlocked true, and running past the end
            // sets it false. For example, with ids {5, 9}, user 9 stops at index 1 as blocked,
            // while user 7 reaches index 2 and is not blocked.
            while (true) {
                if (index >= length) {
                    isBlocked = false;
                    break;
                } else if (blockedUserIds[index] == user_id) {
                    break;
                } else {
                    index++;
                }
            }
        } else {
            isBlocked = false;
        }
        this.blocked = isBlocked;
        if (!this.blocked) {
            this.markerCountLabel.setVisibility(View.VISIBLE);
            this.confirmLabel.setVisibility(View.VISIBLE);
            this.likeLabel.setVisibility(View.VISIBLE);
            this.rateLabel.setVisibility(View.VISIBLE);
            this.avatarImageView.setVisibility(View.VISIBLE);
            this.markerCountText.setVisibility(View.VISIBLE);
            this.confirmMarkerText.setVisibility(View.VISIBLE);
            this.likeMarkerText.setVisibility(View.VISIBLE);
            this.rateText.setVisibility(View.VISIBLE);
            this.progressBar.setVisibility(View.VISIBLE);
            // A new handler, and with it a new OkHttpClient, is made on every refresh; the
            // callback reaches back to this activity through the handler's outer field.
            Other_Profile_Activity.ProfileLoadHandler loadClient = new Other_Profile_Activity.ProfileLoadHandler();
            // Sends user_id as multipart form data with POST; ProfileLoadCallback handles the
            // response asynchronously.
            loadClient.client
                    .newCall(
                            new Request.Builder()
                                    .url(this.serverUrl + "users/profiles/load_other_profile.php")
                                    .method(
                                            "POST",
                                            new MultipartBody.Builder()
                                                    .setType(MultipartBody.FORM)
                                                    .addFormDataPart("user_id", this.userId)
                                                    .build()
                                    )
                                    .build()
                    )
                    .enqueue(new ProfileLoadCallback(loadClient));
        } else {
            this.markerCountLabel.setVisibility(View.GONE);
            this.confirmLabel.setVisibility(View.GONE);
            this.likeLabel.setVisibility(View.GONE);
            this.rateLabel.setVisibility(View.GONE);
            this.avatarImageView.setVisibility(View.GONE);
            this.markerCountText.setVisibility(View.GONE);
            this.confirmMarkerText.setVisibility(View.GONE);
            this.likeMarkerText.setVisibility(View.GONE);
            this.rateText.setVisibility(View.GONE);
            this.progressBar.setVisibility(View.GONE);
            // A blocked user only gets the placeholder name, and no request is sent.
            this.nameText.setText(getResources().getString(R.string.blocked_user_text));
        }
        // The listeners are attached in both branches, so the avatar and report button still
        // respond for a blocked user.
        this.avatarImageView.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation.DetailsToggleClickListener(3, this));
        this.reportButton.setOnClickListener(new FilterOrReportClickListener(5, this));
    }

    /**
     * Builds a non-cancelable terms dialog that contains an agreement checkbox. The positive
     * button's listener is replaced after show(), so the button no longer dismisses the dialog by
     * itself. The replacement receives the checkbox and the dialog and decides what happens.
     */
    public final void showTermsDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View inflate = View.inflate(this, R.layout.dialog_user_agreement, null);
        final CheckBox checkBox = inflate.findViewById(R.id.checkAgreement);
        builder
                .setView(inflate)
                .setTitle(R.string.title_terms_of_use)
                .setMessage(R.string.alert_terms_of_use)
                .setPositiveButton(R.string.ok_button_text, new EmptyClickListener())
                .setCancelable(false);
        AlertDialog dialog = builder.create();
        // AlertDialog creates its buttons during show(), and getButton returns null before that,
        // so the button setup must come after this call.
        dialog.show();
        inflate.findViewById(R.id.button).setOnClickListener(new FourthSlotOrTermsClickListener(this, 1, dialog));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new PostToggleOrTermsListener(this, checkBox, dialog));
    }

    @Override
    public final void onBackPressed() {
        playClickSound();
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flag is cleared before the check, so a single pending request shows the dialog at
        // most once.
        if (this.termsPending) {
            this.termsPending = false;
            if (!this.prefs.contains("termsofuse") || this.prefs.getInt("termsofuse", 0) != 1) {
                showTermsDialog();
            }
        }
    }

    /**
     * Hides the soft keyboard for the focused view; does nothing when no view has focus.
     */
    public final void hideKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            ((android.view.inputmethod.InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Pairs a new OkHttpClient with a reference to the enclosing activity, so anything handed this
     * object can reach both.
     */
    public final class ReportHandler {
        public final OkHttpClient client = new OkHttpClient();
        public final Other_Profile_Activity outer = Other_Profile_Activity.this;
    }

    /**
     * Used by refreshProfile: its client sends the profile request, and ProfileLoadCallback gets
     * this object to reach the activity.
     */
    public final class ProfileLoadHandler {
        public final OkHttpClient client = new OkHttpClient();
        public final Other_Profile_Activity outer = Other_Profile_Activity.this;
    }
}
