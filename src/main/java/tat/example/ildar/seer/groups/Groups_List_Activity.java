/*
 * Lists groups in pages fetched by POST from one of two servers, and keeps the rows in a static
 * list that backs an ArrayAdapter. loadPage and refreshGroups set the loading flags and enqueue a
 * request built by pageRequest; the next page is keyed by lastGroupId and lastPosition. Tapping a
 * row opens that group's wall. The create button goes through the terms dialog and a server check
 * before openGroupCreate, and the profile button asks for confirmation first. onResume reshows the
 * terms dialog or reloads the list when the matching flag is set.
 */
package tat.example.ildar.seer.groups;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.service.DeviceInfo;

/**
 * The groups, page by page, most active first. A group opens its wall; "create" asks for the
 * terms first; "profile" leads to one's own profile.
 */
public class Groups_List_Activity extends AppCompatActivity {
    /**
     * Static, so the rows outlive this activity and are shared by every instance of it; the
     * adapter and the row clicks both read this one list.
     */
    public static final ArrayList<GroupItem> groups = new ArrayList<>();

    public SharedPreferences prefs;
    public Toast toast;
    public ListView listView;
    public ProgressBar progressView;
    public Button moreButton;
    public GroupsAdapter groupsAdapter;
    public String serverUrl;
    /**
     * Passed on unchanged to the wall and create screens.
     */
    public int server;
    public String latitude, longitude;
    /** 0: the loaded page starts the list; 1: it is added below and the scroll position kept. */
    public int viewMode;
    public boolean listInitialized;
    public int savedScrollPosition;
    /**
     * Guards loadPage against a second request while one is pending; refreshGroups sets it without
     * checking it.
     */
    public boolean isLoading;
    /**
     * Reset before each request, and set again by the answer when more groups remain.
     */
    public boolean hasMoreGroups;
    public boolean refreshing;
    public int remainingCount;
    /** The last row's id and count: the next page starts after them. */
    public String lastGroupId = "";
    public String lastPosition = "";
    public boolean termsOpened;
    /**
     * When this is set, onResume reloads the list once and then clears it.
     */
    public boolean openingProfile;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.groups_list_activity);
        prefs = getSharedPreferences("mysettings", MODE_PRIVATE);
        listView = findViewById(R.id.listView);
        progressView = findViewById(R.id.progressView);
        moreButton = findViewById(R.id.moreButton);
        moreButton.setVisibility(View.GONE);
        Intent intent = getIntent();
        server = intent.getIntExtra("server", 1);
        // A missing extra counts as 1; only 2 picks the alternate server string.
        serverUrl = getResources().getString(server == 2 ? R.string.x5x : R.string.reg_ru);
        latitude = intent.getStringExtra("lat");
        longitude = intent.getStringExtra("lon");

        findViewById(R.id.refreshButton).setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.paymentmethod.PaymentMethodRetryClickListener(1, this));
        moreButton.setOnClickListener(v -> loadPage(false));
        findViewById(R.id.createButton).setOnClickListener(v -> {
            // A stored 1 means the terms were already accepted, so the dialog is skipped and the
            // server call is made directly.
            if (prefs.getInt("termsofuse", 0) == 1) {
                onTermsAccepted();
            } else {
                showTermsDialog();
            }
        });
        findViewById(R.id.profileButton).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setTitle(R.string.my_profile_title)
                .setMessage(R.string.alert_open_my_profile)
                .setPositiveButton(R.string.ok_button_text, new ProfileRedirectClickListener(this))
                .setNegativeButton(R.string.cancel_button_text, new ClearGroupsListClickListener())
                .show());
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent wall = new Intent(this, Group_Messages_List_Activity.class);
            wall.putExtra("server", server);
            // The tapped position indexes the static list directly, which matches because
            // GroupsAdapter shows the rows in list order.
            wall.putExtra("groupid", groups.get(position).id);
            startActivity(wall);
        });
        loadGroups();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (termsOpened) {
            // Back from reading the terms: the question is asked again.
            termsOpened = false;
            showTermsDialog();
        }
        // Reloading builds a new adapter, since clearSession may have dropped the old one.
        if (openingProfile) {
            openingProfile = false;
            loadGroups();
        }
    }

    /** The first page, into a new adapter. */
    public final void loadGroups() {
        // A fresh adapter over the same static list; loadPage(true) then sets viewMode 0 so the
        // answer starts the list over.
        groupsAdapter = new GroupsAdapter();
        loadPage(true);
    }

    /** The first page again, through the list-state request. */
    public final void refreshGroups() {
        viewMode = 0;
        listInitialized = false;
        hasMoreGroups = false;
        // Set before the request so that loadPage ignores "more" taps until the answer clears it;
        // unlike loadPage, this does not update the spinner.
        isLoading = true;
        moreButton.setVisibility(View.GONE);
        GroupsRefreshHandler state = new GroupsRefreshHandler();
        state.client.newCall(pageRequest(true)).enqueue(new GroupsRefreshCallback(state));
    }

    /** One page: the first (the list starts again) or the one after the last row. */
    public final void loadPage(boolean first) {
        // One page request at a time: a call made while one is pending is dropped, not queued.
        if (isLoading) return;
        viewMode = first ? 0 : 1;
        if (first) listInitialized = false;
        // Cleared before each request, so the "more" button stays hidden unless the new answer
        // reports more groups.
        hasMoreGroups = false;
        isLoading = true;
        moreButton.setVisibility(View.GONE);
        // Shows the spinner now that isLoading is true.
        updateViews();
        GroupsLoadHandler handler = new GroupsLoadHandler();
        handler.client.newCall(pageRequest(first)).enqueue(new GroupsListCallback(handler));
    }

    final okhttp3.Request pageRequest(boolean first) {
        okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder();
        builder.setType(okhttp3.MultipartBody.FORM);
        // The same device code is sent as user_id with every request.
        builder.addFormDataPart("user_id", DeviceInfo.buildCodeB(getContentResolver()));
        // Empty cursor fields ask for the first page; otherwise the server continues after the
        // last row seen.
        builder.addFormDataPart("last_id", first ? "" : lastGroupId);
        builder.addFormDataPart("last_count", first ? "" : lastPosition);
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        androidx.core.text.RequestUrls.setUrl(new StringBuilder(), serverUrl, "groups/load_groups.php", requestBuilder);
        requestBuilder.method("POST", builder.build());
        return requestBuilder.build();
    }

    /** More pages wait: the "more" button shows. */
    public static void refreshList(Groups_List_Activity activity) {
        // Touches a view, so callers must be on the UI thread.
        activity.moreButton.setVisibility(View.VISIBLE);
    }

    public final void updateViews() {
        // INVISIBLE rather than GONE keeps the spinner's space in the layout, so nothing shifts
        // when loading ends.
        progressView.setVisibility(isLoading ? View.VISIBLE : View.INVISIBLE);
    }

    public final boolean isNetworkAvailable() {
        NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network gives null, which counts as offline, and so does a network that is
        // present but not connected.
        return info != null && info.isConnected();
    }

    public final void showNetworkError() {
        // Posted through runOnUiThread so it can be called from a network callback thread.
        runOnUiThread(new ToastOrProfileRunnable(this, getResources().getString(R.string.no_internet_text), 0));
    }

    /** The list is dropped; it loads anew when the user comes back. */
    public final void clearSession() {
        // Because the list is static, clearing it here empties it for every instance, and
        // listInitialized false makes the next load start it over.
        groups.clear();
        groupsAdapter = null;
        listInitialized = false;
    }

    public final void showTermsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View agreementView = View.inflate(this, R.layout.dialog_user_agreement, null);
        CheckBox agreementCheck = agreementView.findViewById(R.id.checkAgreement);
        TextView link = agreementView.findViewById(R.id.button);
        builder.setView(agreementView);
        builder.setTitle(R.string.title_terms_of_use);
        builder.setMessage(R.string.alert_terms_of_use);
        // No listener is set here. The real one goes on after show(), because getButton returns
        // the button only once the dialog is shown, and a listener set directly on the button
        // keeps the dialog from closing automatically on that tap.
        builder.setPositiveButton(R.string.ok_button_text, null);
        builder.setNegativeButton(R.string.cancel_button_text, new ClearGroupsListClickListener());
        AlertDialog dialog = builder.create();
        dialog.show();
        link.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.paymentmethod.SberPayRowClickListener(this, 2, dialog));
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).setOnClickListener(new TermsOfUseClickListener(this, agreementCheck, dialog));
    }

    /** Terms accepted: the server records it and, once it answers yes, the create screen opens. */
    public final void onTermsAccepted() {
        // This holder's client sends only this one request, and GroupsTermsCheckCallback reads the
        // answer.
        TermsCheckHolder holder = new TermsCheckHolder();
        okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder();
        builder.setType(okhttp3.MultipartBody.FORM);
        builder.addFormDataPart("user_id", DeviceInfo.buildCodeB(getContentResolver()));
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        androidx.core.text.RequestUrls.setUrl(new StringBuilder(), serverUrl, "groups/control/accept_terms.php", requestBuilder);
        requestBuilder.method("POST", builder.build());
        holder.client.newCall(requestBuilder.build()).enqueue(new GroupsTermsCheckCallback(holder));
    }

    public final void openGroupCreate() {
        // The server choice and the location extras are passed on unchanged; lat and lon stay null
        // if this screen received none.
        Intent intent = new Intent(this, Group_Create_Activity.class);
        intent.putExtra("server", server);
        intent.putExtra("lat", latitude);
        intent.putExtra("lon", longitude);
        startActivity(intent);
    }

    /** One row: the group's id, name and follower count. */
    public static final class GroupItem {
        public final String id;
        public final String name;
        /**
         * Kept as text and inserted into the followers-count string resource.
         */
        public final String followers;

        public GroupItem(String id, String name, String followers) {
            this.id = id;
            this.name = name;
            this.followers = followers;
        }
    }

    public final class GroupsAdapter extends ArrayAdapter<GroupItem> {
        public GroupsAdapter() {
            super(Groups_List_Activity.this, R.layout.group_item, groups);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused and a new one is inflated only when none is given. Both
            // texts are set on every call, so a reused row shows no stale data.
            View row = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.group_item, parent, false);
            GroupItem item = groups.get(position);
            ((TextView) row.findViewById(R.id.groupName)).setText(item.name);
            ((TextView) row.findViewById(R.id.groupFollowers)).setText(getResources().getString(R.string.group_followers_count, item.followers));
            return row;
        }
    }

    /** Each request below has its own client, made with it. */
    public final class GroupsLoadHandler {
        public final Groups_List_Activity outer = Groups_List_Activity.this;
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
    }

    public final class GroupsRefreshHandler {
        public final Groups_List_Activity activity = Groups_List_Activity.this;
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
    }

    public final class TermsCheckHolder {
        public final Groups_List_Activity outer = Groups_List_Activity.this;
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
    }
}
