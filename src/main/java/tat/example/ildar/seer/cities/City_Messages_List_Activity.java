/*
 * Shows the chat messages near a position and handles the actions around them. onCreate reads the
 * server and the position, then wires the list, the two chat tabs, the range bar, the premium
 * purchase, a rewarded ad and the write button before loading the first page. Every load goes
 * through MessagesLoader, which posts the position, range, chatType, loadMode and the first and
 * last message numbers and leaves the answer to MessagesCallback. reloadMessages empties the
 * static messageList before a first-page load. MessagesAdapter draws its rows from that same list,
 * and each row's menu leads to deletion, reporting or blocking through listener classes.
 */
package tat.example.ildar.seer.cities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.tabs.TabLayout;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.TextToggleOrTermsListener;
import tat.example.ildar.seer.menu.Pay_Activity_Ru;
import tat.example.ildar.seer.service.DeviceInfo;

/**
 * The city chat: the messages posted within the chosen range of the position, in the standard
 * or the VIP chat, newest first, loaded in pages. Premium (bought here) opens the VIP chat and the
 * range; a watched rewarded ad opens the range for a day.
 */
public class City_Messages_List_Activity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Static, so the list outlives any one activity instance; onRestart relies on this when it
     * decides between a full reload and fetching only newer messages. It is the adapter's backing
     * list and is cleared on the UI thread.
     */
    public static final ArrayList<MessageItem> messageList = new ArrayList<>();
    /** A rewarded ad opens the range for this long after it was watched. */
    public static final long RANGE_REWARD_MILLIS = 24L * 60 * 60 * 1000;

    public int server;
    public String baseUrl;
    public double latitude;
    public double longitude;
    public SharedPreferences preferences;
    public ListView listView;
    public MessagesAdapter adapter;
    public TextView emptyView;
    /** 0: first page, 1: newer messages on top, 2: older messages at the end. */
    public int loadMode;
    public boolean isLoading;
    public int remaining;
    public String myName = "";
    /**
     * Sent with every page request as first_message_id; both numbers start at 0.
     */
    public int firstMessageNumber;
    public int lastMessageNumber;
    public int scrollPosition;
    /** "0" the standard chat, "1" the VIP chat; sent as vip_status. */
    public String chatType = "0";
    public boolean premium;
    public boolean purchased;
    public boolean paidAccess;
    public boolean paidStateChanged;
    public boolean vipDialogShown;
    public ViewPager pager;
    public int currentPosition;
    public boolean drawerEnabled = true;
    public DrawerLayout drawerLayout;
    public View drawerView;
    /**
     * Sent as radius, and it is also the seek bar's starting progress.
     */
    public int range = 2;
    public int seekProgress = 2;
    public boolean rangeUnlocked;
    public boolean rangeDialogShown;
    /**
     * Set when the ad is shown from the watch button, marking that the coming reward is for the
     * range.
     */
    public boolean rangeRewardPending;
    public RewardedAd rewardedAd;
    public String selectedMessageId = "";
    public String deleteMessageId = "";
    public String messageServerUrl = "";
    public boolean openingMessage;
    public boolean termsOpened;
    public StyledPlayerView playerView;
    public boolean soundOn;
    public SoundPool soundPool;
    public int clickSoundId;
    public boolean soundLoaded;
    public ActivityResultLauncher<Intent> payLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_messages_list_activity);
        // This preferences file holds the ad watch time (expiredMilliseconds), terms acceptance
        // (termsofuse) and the block list (blockuserid).
        preferences = getSharedPreferences("mysettings", MODE_PRIVATE);
        Intent intent = getIntent();
        server = intent.getIntExtra("server", 1);
        baseUrl = getResources().getString(server == 2 ? R.string.x5x : R.string.reg_ru);
        latitude = Double.parseDouble(String.valueOf(intent.getStringExtra("lat")).replace("null", "0"));
        longitude = Double.parseDouble(String.valueOf(intent.getStringExtra("lon")).replace("null", "0"));
        // For example, an ad watched 10 hours ago gives 36,000,000 < 86,400,000, so the range is
        // unlocked. With no stored time the default 0 makes the difference the whole clock, so the
        // range stays locked.
        rangeUnlocked = System.currentTimeMillis() - preferences.getLong("expiredMilliseconds", 0) < RANGE_REWARD_MILLIS;

        soundPool = new SoundPool.Builder().build();
        soundPool.setOnLoadCompleteListener(new CitySoundLoadListener(this));
        clickSoundId = soundPool.load(this, R.raw.click, 1);

        listView = findViewById(R.id.messagesList);
        adapter = new MessagesAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new MessagesScrollListener(this));
        emptyView = findViewById(R.id.emptyText);
        drawerLayout = findViewById(R.id.drawerLayout);
        drawerView = findViewById(R.id.drawerView);

        pager = findViewById(R.id.chatPager);
        pager.setAdapter(new ChatPagerAdapter());
        TabLayout tabs = findViewById(R.id.chatTabs);
        tabs.setupWithViewPager(pager);
        // The pager's pages are empty views, so the tabs carry only their titles; selection
        // changes are handled by ChatTabListener.
        tabs.addOnTabSelectedListener(new ChatTabListener(this));

        SeekBar rangeBar = findViewById(R.id.rangeSeekBar);
        rangeBar.setProgress(range);
        rangeBar.setOnSeekBarChangeListener(new RangeSeekBarListener(this));

        // The payment screen's result goes to PaymentResultCallback; onResume then applies
        // paidAccess when paidStateChanged is set.
        payLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PaymentResultCallback(this));
        findViewById(R.id.buyPremiumButton).setOnClickListener(v -> {
            playClickSound();
            payLauncher.launch(new Intent(this, Pay_Activity_Ru.class));
        });
        findViewById(R.id.watchAdButton).setOnClickListener(v -> {
            playClickSound();
            // The button does nothing until an ad has been loaded into rewardedAd.
            if (rewardedAd != null) {
                rangeRewardPending = true;
                rewardedAd.show(this);
            }
        });
        RewardedAdLoader adLoader = new RewardedAdLoader(this);
        adLoader.setAdLoadListener(new RewardedAdHandler(this));
        // The ad unit id comes from resources; RewardedAdHandler receives the load result.
        adLoader.loadAd(new AdRequestConfiguration.Builder(getResources().getString(R.string.rewarded_ad_unit)).build());

        findViewById(R.id.writeButton).setOnClickListener(v -> {
            playClickSound();
            // termsofuse is 1 once the terms were accepted; any other value shows the terms dialog
            // first.
            if (preferences.getInt("termsofuse", 0) == 1) startCreateMessage();
            else showTermsDialog();
        });
        // runOnUiThread inside reloadMessages runs at once here, because onCreate is already on
        // the UI thread.
        reloadMessages();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset on each return, so a message can be opened again.
        openingMessage = false;
        // A purchase just made opens the premium features.
        if (paidStateChanged) {
            paidStateChanged = false;
            premium = paidAccess;
            // The range only ever gains access here. If the ad already unlocked it and paidAccess
            // is false, rangeUnlocked stays true while premium becomes false.
            rangeUnlocked = rangeUnlocked || paidAccess;
        }
    }

    /** Back in the chat: the messages written since come on top (load_mode 1); an empty chat loads its first page. */
    @Override
    public void onRestart() {
        super.onRestart();
        if (messageList.isEmpty()) {
            reloadMessages();
        } else {
            // The static list still holds the earlier page, so only the messages newer than it are
            // asked for.
            loadMode = 1;
            MessagesLoader.start(new MessagesLoader());
        }
    }

    public final String getCurrentUserId() {
        return DeviceInfo.buildCodeB(getContentResolver());
    }

    public final void playClickSound() {
        if (soundLoaded) {
            // Plays at 0.12 volume on both channels with priority 1, no loop and normal rate.
            // Before the sound has loaded, a click plays nothing.
            soundPool.play(clickSoundId, 0.12f, 0.12f, 1, 0, 1.0f);
        }
    }

    public final void showToast(String text) {
        // Safe to call from network callback threads, because the toast is posted to the UI
        // thread.
        runOnUiThread(() -> Toast.makeText(this, text, Toast.LENGTH_SHORT).show());
    }

    /** The author's name as shown; an empty one reads as anonymous. */
    public final String processText(String name) {
        // A name of only spaces also counts as empty: "  " trims to "" and shows the anonymous
        // name.
        return name == null || name.trim().isEmpty() ? getResources().getString(R.string.anonymous_name) : name;
    }

    /** The first page again, for the current chat, range and block list (which marks rows); callbacks call it off the UI thread. */
    public final void reloadMessages() {
        runOnUiThread(() -> {
            loadMode = 0;
            emptyView.setVisibility(View.GONE);
            messageList.clear();
            // Setting the adapter again makes the ListView rebuild from the now-empty list and
            // start at the top.
            listView.setAdapter(adapter);
            // The first-page request is sent only after the list is cleared, so the answer fills
            // an empty list.
            MessagesLoader.start(new MessagesLoader());
        });
    }

    public final Set<String> blockedUsers() {
        // When nothing has been stored under blockuserid, the result is a new empty set, so no one
        // counts as blocked.
        return preferences.getStringSet("blockuserid", new HashSet<>());
    }

    public final void stopPlayers() {
        // Stops only the player attached to playerView; it does nothing when there is no view or
        // no player.
        if (playerView != null && playerView.getPlayer() != null) {
            playerView.getPlayer().stop();
        }
    }

    /** The terms must be accepted (ticked) once before the first message. */
    public final void showTermsDialog() {
        View agreementView = View.inflate(this, R.layout.dialog_user_agreement, null);
        CheckBox agreementCheck = agreementView.findViewById(R.id.checkAgreement);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(agreementView).setTitle(R.string.title_terms_of_use)
                .setMessage(R.string.alert_terms_of_use).setPositiveButton(R.string.ok_button_text, null)
                .setNegativeButton(R.string.cancel_button_text, null).create();
        dialog.show();
        // The agreement view's own button is handled by TermsAndFollowClickListener with kind 0.
        agreementView.findViewById(R.id.button).setOnClickListener(new TermsAndFollowClickListener(this, 0, dialog));
        // The positive button exists only after show(), so its listener is replaced here.
        // Replacing it stops the button from closing the dialog on its own and leaves
        // TextToggleOrTermsListener to act on the checkbox.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new TextToggleOrTermsListener(this, agreementCheck, dialog));
    }

    /** One's own message can be deleted; another's reported, or its author blocked or unblocked. */
    public final void showMessageMenu(MessageItem item) {
        playClickSound();
        selectedMessageId = item.id;
        // Both ids are stored on the activity because the menu listeners and DeleteMessageTask
        // read them later, not from the item.
        deleteMessageId = item.id;
        // Ownership compares the row's userIdText with this device's id from getCurrentUserId.
        if (item.userIdText.equals(getCurrentUserId())) {
            new AlertDialog.Builder(this).setItems(new String[]{getResources().getString(R.string.delete_button)},
                    new DeleteMessageClickListener(this, item.mediaServer)).show();
        } else {
            // The second menu entry and the flag passed to the listener both follow the current
            // block state, so the same entry either blocks or unblocks.
            boolean blocked = blockedUsers().contains(item.userIdText);
            new AlertDialog.Builder(this).setItems(new String[]{getResources().getString(R.string.report_button),
                    getResources().getString(blocked ? R.string.unblock_user_button : R.string.block_user_button)},
                    new ReportOrBlockClickListener(this, blocked, item.userIdText, 0)).show();
        }
    }

    public final void startCreateMessage() {
        Intent intent = new Intent(this, City_Create_Message_Activity.class);
        intent.putExtra("server", server);
        // Position is passed as strings because City_Create_Message_Activity reads it with
        // getStringExtra and parses it.
        intent.putExtra("lat", String.valueOf(latitude));
        intent.putExtra("lon", String.valueOf(longitude));
        // The current chat becomes vip_status there, so the message is written to the chat being
        // viewed.
        intent.putExtra("vip_status", chatType);
        startActivity(intent);
    }

    public static void openMessage(City_Messages_List_Activity activity, String messageId) {
        Intent intent = new Intent(activity, City_Comments_List_Activity.class);
        intent.putExtra("server", activity.server);
        intent.putExtra("messageid", messageId);
        // The comment screen gets the server and chat type so it talks to the same server and chat
        // as this list.
        intent.putExtra("vip_status", activity.chatType);
        activity.startActivity(intent);
    }

    /**
     * Immutable row data. userIdText drives the ownership and block checks, and mediaServer is
     * handed to the delete listener.
     */
    public static final class MessageItem {
        public final String time;
        public final String name;
        public final String text;
        public final String id;
        public final long userId;
        public final String userIdText;
        public final int likes;
        public final int comments;
        public final int reposts;
        public final int hasPhoto;
        public final String mediaServer;
        public final String online;

        public MessageItem(String time, String name, String text, String id, long userId, String userIdText, int likes,
                           int comments, int reposts, int hasPhoto, String mediaServer, String online) {
            this.time = time;
            this.name = name;
            this.text = text;
            this.id = id;
            this.userId = userId;
            this.userIdText = userIdText;
            this.likes = likes;
            this.comments = comments;
            this.reposts = reposts;
            this.hasPhoto = hasPhoto;
            this.mediaServer = mediaServer;
            this.online = online;
        }
    }

    /** What a row's buttons open: the message with this id. */
    public static final class ChatItem {
        public final String id;

        public ChatItem(String id) {
            this.id = id;
        }
    }

    /**
     * Gives each row's listeners the activity.
     */
    public static final class ChatItemHolder {
        public final City_Messages_List_Activity activity;

        public ChatItemHolder(City_Messages_List_Activity activity) {
            this.activity = activity;
        }
    }

    /**
     * Built on the static messageList, so the rows follow that list.
     */
    public final class MessagesAdapter extends ArrayAdapter<MessageItem> {
        public MessagesAdapter(Context context) {
            super(context, R.layout.city_message_item, messageList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MessageItem item = getItem(position);
            View row = LayoutInflater.from(getContext()).inflate(R.layout.city_message_item, parent, false);
            ((TextView) row.findViewById(R.id.time)).setText(item.time);
            ((TextView) row.findViewById(R.id.author)).setText(item.name);
            ((TextView) row.findViewById(R.id.message)).setText(item.text);
            ((TextView) row.findViewById(R.id.commentsCount)).setText(String.valueOf(item.comments));
            ChatItemHolder holder = new ChatItemHolder(City_Messages_List_Activity.this);
            // The message text and the comment count each get their own listener, both given the
            // message's id.
            row.findViewById(R.id.message).setOnClickListener(new MessageMediaClickListener(holder, 0, new ChatItem(item.id)));
            row.findViewById(R.id.commentsCount).setOnClickListener(new MessageSoundClickListener(holder, 0, new ChatItem(item.id)));
            row.findViewById(R.id.menu).setOnClickListener(v -> showMessageMenu(item));
            // A blocked author's row says so; its menu offers the unblock.
            if (blockedUsers().contains(item.userIdText)) {
                ((TextView) row.findViewById(R.id.author)).setText(R.string.blocked_message_text);
                ((TextView) row.findViewById(R.id.message)).setText("");
            }
            return row;
        }
    }

    /** Two pages for the two chat tabs; the list itself stays one. */
    public final class ChatPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Always two pages, one per chat tab.
            return 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a blank view that also serves as the page key, which is why
            // isViewFromObject compares identity.
            View page = new View(container.getContext());
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getResources().getString(position == 0 ? R.string.standart_chat_tab : R.string.vip_chat_tab);
        }
    }

    /** One request for a page of messages; MessagesCallback reads the answer. */
    public final class MessagesLoader {
        public final City_Messages_List_Activity activity = City_Messages_List_Activity.this;
        public final okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient();

        public static void start(MessagesLoader loader) {
            City_Messages_List_Activity activity = loader.activity;
            // Set before the request is enqueued.
            activity.isLoading = true;
            okhttp3.MultipartBody.Builder formBuilder = new okhttp3.MultipartBody.Builder();
            formBuilder.setType(okhttp3.MultipartBody.FORM);
            formBuilder.addFormDataPart("user_id", activity.getCurrentUserId());
            formBuilder.addFormDataPart("lat", String.valueOf(activity.latitude));
            formBuilder.addFormDataPart("lon", String.valueOf(activity.longitude));
            // For example, with range 2 and chatType "1", the form carries radius "2" and
            // vip_status "1".
            formBuilder.addFormDataPart("radius", String.valueOf(activity.range));
            formBuilder.addFormDataPart("vip_status", activity.chatType);
            formBuilder.addFormDataPart("load_mode", String.valueOf(activity.loadMode));
            formBuilder.addFormDataPart("first_message_id", String.valueOf(activity.firstMessageNumber));
            formBuilder.addFormDataPart("last_message_id", String.valueOf(activity.lastMessageNumber));
            okhttp3.Request request = new okhttp3.Request.Builder()
                    .url(activity.baseUrl + "cities/messages/load_messages.php")
                    .method("POST", formBuilder.build())
                    .build();
            // Asynchronous; MessagesCallback gets the answer on an OkHttp worker thread.
            loader.httpClient.newCall(request).enqueue(new MessagesCallback(loader));
        }
    }

    /**
     * Deletes the message deleteMessageId on the main server; DeleteMessageCallback then says so
     * and reloads the list.
     */
    public final class DeleteMessageTask {
        public static void start(DeleteMessageTask task) {
            // outer() returns the enclosing activity.
            City_Messages_List_Activity activity = task.outer();
            okhttp3.MultipartBody.Builder formBuilder = new okhttp3.MultipartBody.Builder();
            formBuilder.setType(okhttp3.MultipartBody.FORM);
            formBuilder.addFormDataPart("user_id", activity.getCurrentUserId());
            // deleteMessageId must already be set, as showMessageMenu does before showing its
            // menu.
            formBuilder.addFormDataPart("message_id", activity.deleteMessageId);
            formBuilder.addFormDataPart("vip_status", activity.chatType);
            okhttp3.Request request = new okhttp3.Request.Builder()
                    .url(activity.baseUrl + "cities/messages/delete_message.php")
                    .method("POST", formBuilder.build())
                    .build();
            // Each delete uses a new client, and DeleteMessageCallback reaches the activity
            // through a DeleteMessageOwner.
            new okhttp3.OkHttpClient().newCall(request).enqueue(new DeleteMessageCallback(activity.new DeleteMessageOwner()));
        }

        private City_Messages_List_Activity outer() {
            return City_Messages_List_Activity.this;
        }
    }

    public final class ReportMessageTask {
        /**
         * Holds only the activity and a client; the request itself is not built here.
         */
        public final City_Messages_List_Activity activity = City_Messages_List_Activity.this;
        public final okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient();
    }

    public final class DeleteMessageOwner {
        public final City_Messages_List_Activity activity = City_Messages_List_Activity.this;
    }
}
