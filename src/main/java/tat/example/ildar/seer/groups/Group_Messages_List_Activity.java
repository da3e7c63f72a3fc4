/*
 * Shows one group's wall in a single RecyclerView: a one-row GroupHeaderAdapter followed by
 * GroupMessagesAdapter, joined by a ConcatAdapter so the header is row 0 and post n is row n + 1.
 * onCreate reads the extras, sets up the wall's single video player, the click sound and the
 * banner, reads the blocked, liked and sign-in state, and finally calls reloadGroup, which
 * requests the header and the first page of posts together. Posts live in the static messages
 * list, and scrolling near its end sends the next page through MessagesLoader. Follows, blocks and
 * likes are kept in "mysettings" string sets, and follows and likes are also posted to the server.
 */
package tat.example.ildar.seer.groups;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.yandex.mobile.ads.banner.BannerAdView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import tat.example.ildar.seer.DialogClickHandler;
import tat.example.ildar.seer.DpsToggleOrGroupMenuListener;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.SectionClickListener;
import tat.example.ildar.seer.cities.MessageMediaClickListener;
import tat.example.ildar.seer.cities.MessageSoundClickListener;
import tat.example.ildar.seer.cities.TermsAndFollowClickListener;
import tat.example.ildar.seer.feed.FifthSlotOrTextToggleClickListener;
import tat.example.ildar.seer.profile.My_Profile_Activity;
import tat.example.ildar.seer.profile.Other_Profile_Activity;

/**
 * A group's wall: the group header (name, description, author, followers, follow, share, menu)
 * and its posts, page by page, with likes, reposts, media, comments and the post menu.
 */
public class Group_Messages_List_Activity extends androidx.appcompat.app.AppCompatActivity {
    /** The wall's posts; static, as the shared listeners read it without an instance. */
    public static final ArrayList<GroupMessageItem> messages = new ArrayList<>();
    /** A description longer than this is cut, with a button to show the rest. */
    public static final int SHORT_TEXT = 150;
    /** A group's share link in a post's text, as ShortUrlGenerator writes it (type 500). */
    public static final java.util.regex.Pattern GROUP_LINK = java.util.regex.Pattern.compile("share_group%26contentid=(\\d+)");

    /**
     * The "mysettings" file holds the string sets followgroupid, blockgroupid, blockuserid and
     * mesidlike, plus the int termsofuse, all read and written by this screen.
     */
    public SharedPreferences prefs;
    public GoogleSignInAccount currentUser;
    public int server;
    public String baseUrl;
    public String groupId;
    /** The part of a group link that names this group. */
    public String groupKey;
    public String selectedGroupId;
    public String selectedMessageId = "";
    public String pendingText;
    public String shareMessageId;
    public String shareGroupId;
    public String shareText;
    public String repostGroupId;
    public String repostText;

    // The header, as the group info request fills it.
    public String myName = "";
    public String groupName = "";
    public String groupDescription = "";
    public String openWall = "";
    public String showAdmin = "";
    public String authorImageId = "";
    public String authorName = "";
    public String fullText = "";
    public String shortText = "";
    public int followersCount;
    public int messageCount;
    public boolean textExpanded;
    public double latitude;
    public double longitude;

    // Paging: see MessageListCallback and MessageInsertTask.
    public boolean isLoading;
    public boolean canLoadMore = true;
    public int loadMode;
    public int loadedCount;
    public int lastLoadedCount;
    public int loadMorePosition;
    public int remainingCount;
    public int unreadCount;
    public int lastMessageId;
    public int insertStart;

    public int[] likedIds;
    public long[] blockedUserIds;
    public String[] blockedGroupIds;

    public boolean editingGroup;
    public boolean profileOpened;
    public boolean termsOpened;
    public boolean soundLoaded;
    public boolean soundOn;
    public int adClickCount;

    public RecyclerView recyclerView;
    public GroupHeaderAdapter headerAdapter;
    public GroupMessagesAdapter messagesAdapter;
    public ProgressBar loadingView;
    /** Shown while a share link is made. */
    public ProgressBar progressView;
    public Button addMessageButton;
    public View sendPanel;
    public StyledPlayerView playerView;
    /** The post's video view that the wall's player plays in now. */
    public StyledPlayerView videoView;
    public BannerAdView bannerAdView;
    public Toast toast;
    public SoundPool soundPool;
    public int clickSoundId;
    public ActivityResultLauncher<Intent> createMessageLauncher;
    /** Opens a post; the wall reloads when the post screen comes back with "updatecomment" "true". */
    public ActivityResultLauncher<Intent> commentsLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_messages_list_activity);
        prefs = getSharedPreferences("mysettings", MODE_PRIVATE);
        server = getIntent().getIntExtra("server", 1);
        baseUrl = getResources().getString(server == 2 ? R.string.x5x : R.string.reg_ru);
        groupId = getIntent().getStringExtra("groupid");
        // Built in the same form that GROUP_LINK matches. For example, group 42 gives
        // "share_group%26contentid=42".
        groupKey = "share_group%26contentid=" + groupId;
        // Missing coordinates default to 0.
        latitude = getIntent().getDoubleExtra("lat", 0);
        longitude = getIntent().getDoubleExtra("lon", 0);
        createMessageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new com.google.android.exoplayer2.MessagesUpdateResultCallback(this));
        // The wall reloads only when the post screen ends with RESULT_OK and returns data whose
        // "updatecomment" extra is exactly "true". A back press without data leaves the wall as it
        // was.
        commentsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK && result.getData() != null
                    && "true".equals(result.getData().getStringExtra("updatecomment"))) reloadMessages();
        });

        loadingView = findViewById(R.id.progressBar);
        progressView = findViewById(R.id.shareProgressBar);
        addMessageButton = findViewById(R.id.addMessageGroup);
        sendPanel = findViewById(R.id.sendPanel);
        playerView = findViewById(R.id.wallPlayerView);
        // The wall has only this one player. Post rows borrow it through switchTargetView, and
        // onDestroy releases it.
        playerView.setPlayer(new com.google.android.exoplayer2.ExoPlayer.Builder(this).build());
        addMessageButton.setOnClickListener(new SectionClickListener(this, 2));
        findViewById(R.id.backButton).setOnClickListener(v -> onBackPressed());

        soundPool = new SoundPool.Builder().build();
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
        clickSoundId = soundPool.load(this, R.raw.click, 1);

        bannerAdView = findViewById(R.id.bannerAdView);
        bannerAdView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        bannerAdView.setBannerAdEventListener(new BannerAdClickListener(this));
        bannerAdView.loadAd(new com.yandex.mobile.ads.common.AdRequest.Builder().build());

        // These reads must come before the adapters bind. Binding a post iterates likedIds and
        // blockedUserIds directly, and the header asks isGroupBlocked.
        loadUser();
        reloadBlockedGroups();
        loadBlockedUsers();
        loadLikedIds();

        headerAdapter = new GroupHeaderAdapter(this);
        messagesAdapter = new GroupMessagesAdapter(this);
        recyclerView = findViewById(R.id.messagesList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The header adapter comes first, so every RecyclerView position is one more than the
        // post's index in messages.
        recyclerView.setAdapter(new ConcatAdapter(headerAdapter, messagesAdapter));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // The header is row 0, so post n is row n + 1.
                int last = layoutManager.findLastVisibleItemPosition();
                // While at most 30 posts are loaded, the trigger is loadedCount, the row of the
                // last post. With 20 posts, rows 1 to 20 hold posts 0 to 19, so seeing row 20 asks
                // for more. Past 30 posts the trigger is loadMorePosition, which the paging code
                // sets.
                int point = loadedCount > 30 ? loadMorePosition : loadedCount;
                // onScrolled fires many times per gesture. isLoading, set by
                // MessagesLoader.launch, stops those calls from sending a second request for the
                // same page. A remainingCount of 0 stops requests once the server reports nothing
                // left.
                if (!isLoading && canLoadMore && remainingCount > 0 && last >= point) {
                    // Mode 1 is sent as up_or_down and asks for the posts after lastMessageId.
                    loadMode = 1;
                    MessagesLoader.launch(new MessagesLoader());
                }
            }
        });
        // Called last, because reloadMessages replaces recyclerView's adapter and the header
        // request fills fields that both adapters read.
        reloadGroup();
    }

    @Override
    public void onResume() {
        super.onResume();
        // openUserProfile sets this flag. On return, sign-in and blocked users are read again and
        // rows are rebound so each post's hidden state follows the current block list.
        if (profileOpened) {
            profileOpened = false;
            loadUser();
            loadBlockedUsers();
            messagesAdapter.notifyDataSetChanged();
        }
        if (termsOpened) {
            termsOpened = false;
            // The terms dialog reopens unless the stored termsofuse value is 1.
            if (prefs.getInt("termsofuse", 0) != 1) showTermsOfUse();
        }
        if (editingGroup) {
            editingGroup = false;
            // Only the header is requested again. The posts already loaded stay as they are.
            GroupInfoTask.launch(new GroupInfoTask());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (playerView.getPlayer() != null) playerView.getPlayer().release();
        soundPool.release();
    }

    /** Sent as user_id with every request of this screen. */
    public final String getCurrentUserId() {
        // Computed from the content resolver on each call. Besides going to the server, it is
        // compared with post author ids and with the group owner's id to decide what the post menu
        // offers.
        return tat.example.ildar.seer.service.DeviceInfo.buildCodeB(getContentResolver());
    }

    public final void loadUser() {
        currentUser = GoogleSignIn.getLastSignedInAccount(this);
    }

    public final void playClickSound() {
        // Volume 0.12 on both sides, priority 1, no loop, normal rate. Silent until soundLoaded
        // becomes true.
        if (soundLoaded) soundPool.play(clickSoundId, 0.12f, 0.12f, 1, 0, 1.0f);
    }

    public final void onButtonClick() {
        hideKeyboard();
        playClickSound();
    }

    public final void hideKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public final void clearInput() {
        hideKeyboard();
        // LoadGroupTask reads pendingText, so clearing it here leaves nothing for a later group
        // switch to match.
        pendingText = null;
    }

    /** Closes whatever menu dialog is open; the dialogs close themselves, so only the sound is left. */
    public final void closeMenu() {
        playClickSound();
    }

    public final void showToast(String text) {
        // Posted to the UI thread, so request callbacks running on OkHttp threads can call it.
        runOnUiThread(new ShowMessageToastRunnable(this, text));
    }

    public final void showMessage(String text) {
        showToast(text);
    }

    public final void showProgress() {
        // Safe to call from any thread, since the visibility change is posted to the UI thread.
        runOnUiThread(() -> loadingView.setVisibility(View.VISIBLE));
    }

    // ----- The group: header, following, blocking -----

    /** Loads the header again and the first page of posts. */
    public final void reloadGroup() {
        // The header and the first page are requested at the same time, and their replies can
        // arrive in either order.
        loadingView.setVisibility(View.VISIBLE);
        GroupInfoTask.launch(new GroupInfoTask());
        reloadMessages();
    }

    /** The header's text fields after the group info arrived (androidx.activity.GroupAndCitiesRunnable case 4). */
    public final void showGroupInfo() {
        fullText = groupDescription;
        // With SHORT_TEXT at 150, a 200-character description keeps its first 150 characters in
        // shortText and all of it in fullText, and the header shows shortText plus "..." until
        // textExpanded. A description of 150 characters or fewer gives shortText equal to fullText
        // and no toggle.
        shortText = groupDescription.length() > SHORT_TEXT ? groupDescription.substring(0, SHORT_TEXT) : groupDescription;
        headerAdapter.notifyDataSetChanged();
    }

    /** Groups followed on this device, as "followgroupid". */
    public final boolean isFollowing(String id) {
        // A missing set counts as empty, so on a fresh install no group is followed.
        return prefs.getStringSet("followgroupid", new HashSet<>()).contains(id);
    }

    /** 1 follows, 0 unfollows; the server hears of it through ActivityTask / mediacodec.i. */
    public final void setFollowing(int follow, String id) {
        // Edits a copy, because the set returned by getStringSet must not be modified, and putting
        // the same instance back may not be saved.
        Set<String> ids = new HashSet<>(prefs.getStringSet("followgroupid", new HashSet<>()));
        if (follow == 1) ids.add(id);
        else ids.remove(id);
        // apply updates the in-memory preferences at once and writes to disk later, so isFollowing
        // sees the change immediately.
        prefs.edit().putStringSet("followgroupid", ids).apply();
    }

    /** Tells the server that this user follows (1) or leaves (0) the group. */
    public final void sendFollow(int follow) {
        // follow goes out as "1" or "0", alongside the user and the group.
        okhttp3.MultipartBody body = new okhttp3.MultipartBody.Builder()
                .setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("user_id", getCurrentUserId())
                .addFormDataPart("group_id", groupId)
                .addFormDataPart("follow", String.valueOf(follow))
                .build();
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        androidx.core.text.RequestUrls.setUrl(new StringBuilder(), baseUrl, "groups/follow_group.php", requestBuilder);
        androidx.core.text.RequestCalls.newCall(requestBuilder, "POST", body, new okhttp3.OkHttpClient()).enqueue(new ErrorLoggingCallback());
    }

    public final void reloadBlockedGroups() {
        Set<String> ids = prefs.getStringSet("blockgroupid", new HashSet<>());
        // Copies the set into an array. Blocks stored later count only after this runs again.
        blockedGroupIds = ids.toArray(new String[0]);
    }

    public final boolean isGroupBlocked(String id) {
        // Null until reloadBlockedGroups first runs. A null array counts as blocking nothing.
        if (blockedGroupIds != null) {
            for (String blocked : blockedGroupIds) {
                if (blocked.equals(id)) return true;
            }
        }
        return false;
    }

    public final void loadBlockedUsers() {
        Set<String> ids = prefs.getStringSet("blockuserid", new HashSet<>());
        blockedUserIds = new long[ids.size()];
        int i = 0;
        // Every stored id must parse as a long, or this throws NumberFormatException.
        // handleOtherMessage stores the text form of a post's numeric userId, which always parses.
        for (String id : ids) blockedUserIds[i++] = Long.parseLong(id);
    }

    public final boolean isUserBlocked(long userId) {
        for (long blocked : blockedUserIds) {
            if (blocked == userId) return true;
        }
        return false;
    }

    /** Puts a follower's avatar and name into slot h of the header (called off the UI thread). */
    public static void setFollowerInfo(Group_Messages_List_Activity activity, GroupHeaderAdapter.GroupHeaderHolder holder, int h, String avatar, String name) {
        // The header has five follower slots, so h of 5 or more is ignored.
        if (h >= holder.followerImages.length) return;
        activity.runOnUiThread(() -> {
            ImageView image = holder.followerImages[h];
            image.setVisibility(View.VISIBLE);
            if (avatar.equals("")) {
                // Without an avatar path the slot gets a generated picture, coloured after the
                // slot index h. It shows the follower's first letter, or the anonim_text string's
                // first letter when the name is empty.
                image.setImageBitmap(activity.getFallbackBitmap(h, name.equals("") ? activity.getResources().getString(R.string.anonim_text) : name));
            } else {
                com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(activity.baseUrl + avatar);
                request.transform(new jp.wasabeef.picasso.transformations.CropCircleTransformation());
                // Loaded from baseUrl + avatar, cropped to a circle. FollowerAvatarCallback
                // receives the slot and name for its outcome.
                request.into(image, new FollowerAvatarCallback(activity, image, h, name));
            }
        });
    }

    /** A round picture with the first letter of name, coloured after id, for a missing avatar. */
    public final Bitmap getFallbackBitmap(long id, String name) {
        // A 200 by 200 bitmap, with a circle of radius 100 at its centre that fills it edge to
        // edge.
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // code is |id| mod 1000, and each channel is 50 plus a value mod 150, so it ranges over 50
        // to 199. For id 1234, code is 234: red 50 + 84 = 134, green 50 + 33 = 83, blue 50 + 78 =
        // 128. The same id always gets the same colour.
        int code = (int) (Math.abs(id) % 1000);
        paint.setColor(Color.argb(255, 50 + code % 150, 50 + code / 7 % 150, 50 + code / 3 % 150));
        canvas.drawCircle(100.0f, 100.0f, 100.0f, paint);
        Paint text = new Paint();
        text.setColor(Color.WHITE);
        text.setTextSize(110.0f);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        text.setAntiAlias(true);
        // Draws at most the first character, so an empty name leaves a plain circle. ascent is
        // negative, so a baseline of 100 minus half of ascent plus descent centres the glyph
        // vertically.
        canvas.drawText(name.substring(0, Math.min(1, name.length())), 100, (int) (100 - (text.ascent() + text.descent()) / 2), text);
        return bitmap;
    }

    // ----- Posts -----

    /** Clears the wall and loads its first page again (from any thread). */
    public final void reloadMessages() {
        // Everything runs on the UI thread, so the list and the adapter change together even when
        // a network callback calls this.
        runOnUiThread(() -> {
            messages.clear();
            loadMode = 0;
            loadedCount = 0;
            // With loadMode 0 and lastMessageId 0, the next MessagesLoader request is for the
            // first page.
            lastMessageId = 0;
            remainingCount = 0;
            canLoadMore = true;
            // Setting a new ConcatAdapter drops every view bound to the old rows before the new
            // page arrives.
            recyclerView.setAdapter(new ConcatAdapter(headerAdapter, messagesAdapter));
            // For a blocked group no request is sent, and the wall shows only the header's blocked
            // notice.
            if (!isGroupBlocked(groupId)) MessagesLoader.launch(new MessagesLoader());
        });
    }

    /** Liked posts on this device, as "mesidlike" (shared with the comments screen). */
    public final void loadLikedIds() {
        Set<String> ids = prefs.getStringSet("mesidlike", new HashSet<>());
        likedIds = new int[ids.size()];
        int i = 0;
        // Each stored id must fit an int, or Integer.parseInt throws.
        for (String id : ids) likedIds[i++] = Integer.parseInt(id);
    }

    /** Records a like (1) or its removal (0) of post messageId on this device. */
    public static void setLiked(Group_Messages_List_Activity activity, int liked, String messageId) {
        // Static so the row listeners can call it with an activity. It edits a copy of the set for
        // the same reason as setFollowing.
        Set<String> ids = new HashSet<>(activity.prefs.getStringSet("mesidlike", new HashSet<>()));
        if (liked == 1) ids.add(messageId);
        else ids.remove(messageId);
        activity.prefs.edit().putStringSet("mesidlike", ids).apply();
        // Refreshes the array that onBindViewHolder reads, so the next bind shows the new like
        // state.
        activity.loadLikedIds();
    }

    /** Tells the server of a like (1) or unlike (0) of message. */
    public final void sendLike(int like, GroupMessageItem message) {
        // Like and unlike send the same form. Only the script path differs.
        okhttp3.MultipartBody body = new okhttp3.MultipartBody.Builder()
                .setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("user_id", getCurrentUserId())
                .addFormDataPart("message_id", message.messageId)
                .addFormDataPart("group_id", groupId)
                .build();
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        androidx.core.text.RequestUrls.setUrl(new StringBuilder(), baseUrl,
                like == 1 ? "groups/messages/like_message.php" : "groups/messages/unlike_message.php", requestBuilder);
        androidx.core.text.RequestCalls.newCall(requestBuilder, "POST", body, new okhttp3.OkHttpClient()).enqueue(new ErrorLoggingCallback());
    }

    /** A long press on a post's text with a group link offers to open that group (GroupMessageDialogListener). */
    public final boolean showGroupLinkDialog(GroupMessageItem item) {
        // Returns false for a hidden post or text without a group link, leaving the long press
        // unconsumed.
        if (item.isHidden == 1 || !GROUP_LINK.matcher(item.messageText).find()) return false;
        new AlertDialog.Builder(this)
                .setItems(new String[]{getResources().getString(R.string.open_group_link)}, new GroupMessageDialogListener(this, item.messageText))
                .create().show();
        return true;
    }

    /** Opens a post with its comments. */
    public final void openMessage(String messageId) {
        openMessage(this, messageId);
    }

    public static void openMessage(Group_Messages_List_Activity activity, String messageId) {
        activity.playClickSound();
        // Pauses the wall's video before the post screen opens.
        if (activity.playerView.getPlayer() != null) activity.playerView.getPlayer().pause();
        Intent intent = new Intent(activity, Group_Comments_List_Activity.class);
        intent.putExtra("server", activity.server);
        intent.putExtra("messageid", messageId);
        activity.commentsLauncher.launch(intent);
    }

    /** Shows a post's photos and video full-screen from picture nowPosition of allCount. */
    public static void openMessageContent(Group_Messages_List_Activity activity, String messageId, int nowPosition, int allCount, String blurStatus, String mediaServer, String videoStatus) {
        activity.playClickSound();
        // The viewer puts a video on page 1, before the pictures.
        int pages = videoStatus.contains("1") ? allCount + 1 : allCount;
        Group_Open_Content_Activity.open(activity, messageId, nowPosition, pages, blurStatus, videoStatus, mediaServer);
    }

    /** The post menu: report for everyone, then delete (own post or the group's owner) or block its author. */
    public static void showMessageActions(Group_Messages_List_Activity activity, String messageId, String messageText) {
        activity.playClickSound();
        activity.selectedMessageId = messageId;
        GroupMessageItem message = null;
        // Finds the post by id, with the last match winning. It stays null when the list was
        // reloaded after the menu was opened, and the method then does nothing.
        for (GroupMessageItem item : messages) {
            if (item.messageId.equals(messageId)) message = item;
        }
        if (message == null) return;
        // The post counts as own when its author's id equals this user's id, or when this user's
        // id equals authorImageId. The header passes authorImageId as the group's owner id.
        boolean own = String.valueOf(message.userId).equals(activity.getCurrentUserId()) || activity.getCurrentUserId().equals(activity.authorImageId);
        // The second item is delete for an own post. Otherwise it is unblock or block, following
        // the current block list.
        String second = activity.getResources().getString(own ? R.string.context_delete_message
                : activity.isUserBlocked(message.userId) ? R.string.unblock_user_text : R.string.block_user_text);
        String[] items = {activity.getResources().getString(R.string.report_image_text), second};
        new AlertDialog.Builder(activity)
                .setItems(items, new MessageOptionsListener(activity, own, String.valueOf(message.userId)))
                .setCancelable(true)
                .create().show();
    }

    /** Deletes the selected post (the author or the group's owner). */
    public final void handleOwnMessage(String userId) {
        // Each deletion uses a fresh task with its own client, which DeleteMessageCallback
        // receives.
        DeleteMessageTask task = new DeleteMessageTask();
        okhttp3.MultipartBody body = new okhttp3.MultipartBody.Builder()
                .setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("user_id", getCurrentUserId())
                .addFormDataPart("message_id", selectedMessageId)
                .addFormDataPart("group_id", groupId)
                .build();
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        androidx.core.text.RequestUrls.setUrl(new StringBuilder(), baseUrl, "groups/messages/delete_message.php", requestBuilder);
        task.client.newCall(requestBuilder.method("POST", body).build()).enqueue(new DeleteMessageCallback(task));
    }

    /** Blocks the selected post's author, or unblocks one already blocked. */
    public final void handleOtherMessage(String userId) {
        Set<String> ids = new HashSet<>(prefs.getStringSet("blockuserid", new HashSet<>()));
        // remove returns true only when the id was present. A blocked author is therefore
        // unblocked, and anyone else is blocked.
        if (!ids.remove(userId)) ids.add(userId);
        prefs.edit().putStringSet("blockuserid", ids).apply();
        loadBlockedUsers();
        // Rebinding recomputes isHidden for every post from the refreshed block list.
        messagesAdapter.notifyDataSetChanged();
    }

    public final void openUserProfile(String userId) {
        playClickSound();
        beforeOpenProfile();
        // Set so onResume reloads sign-in and blocked users when this screen comes back.
        profileOpened = true;
        Intent intent;
        // The user's own id opens the own-profile screen without a user_id extra.
        if (userId.equals(getCurrentUserId())) {
            intent = new Intent(this, My_Profile_Activity.class);
        } else {
            intent = new Intent(this, Other_Profile_Activity.class);
            intent.putExtra("user_id", userId);
        }
        intent.putExtra("server", server);
        startActivity(intent);
    }

    /** Stops the wall's video before another screen opens. */
    public final void beforeOpenProfile() {
        if (playerView.getPlayer() != null) playerView.getPlayer().pause();
    }

    // ----- Writing a post: sign-in, terms, following -----

    public final void startCreateMessage() {
        playClickSound();
        Intent intent = new Intent(this, Group_Create_Message_Activity.class);
        intent.putExtra("server", server);
        intent.putExtra("groupid", groupId);
        // The created post comes back through MessagesUpdateResultCallback, registered in
        // onCreate.
        createMessageLauncher.launch(intent);
    }

    public final void showLoginDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.standart_alert_title)
                .setMessage(R.string.alert_please_login)
                .setPositiveButton(R.string.ok_button_text, new DialogClickHandler(this, 1))
                .setNegativeButton(R.string.cancel_button_text, new DialogDismissListener(0))
                .create().show();
    }

    public final void showTermsOfUse() {
        View view = View.inflate(this, R.layout.dialog_user_agreement, null);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .setTitle(R.string.title_terms_of_use)
                .setMessage(R.string.alert_terms_of_use)
                .setPositiveButton(R.string.ok_button_text, null)
                .setCancelable(false)
                .create();
        dialog.show();
        view.findViewById(R.id.button).setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.paymentmethod.SbpRowClickListener(this, 2, dialog));
        // The positive button is reached after show, because getButton returns null before the
        // dialog is shown. A listener set on the button itself does not close the dialog on its
        // own, so TermsAcceptClickListener decides, using the checkbox and the dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
                new TermsAcceptClickListener(this, view.findViewById(R.id.checkAgreement), dialog));
    }

    /** After the terms are accepted: write a post, once the group is followed. */
    public final void proceedAfterTerms() {
        // Only a device that follows the group reaches the create screen. Others get a prompt
        // instead.
        if (isFollowing(groupId)) {
            startCreateMessage();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.standart_alert_title)
                    .setMessage(R.string.alert_please_follow_group)
                    .setPositiveButton(R.string.ok_button_text, new DialogDismissListener(0))
                    .create().show();
        }
    }

    // ----- Rows and requests -----

    /** The group as the header shows it. */
    public static final class GroupInfo {
        public final String ownerId;
        public final String name;

        public GroupInfo(String ownerId, String name) {
            this.ownerId = ownerId;
            this.name = name;
        }
    }

    /** One post of the wall, as load_messages.php gives it. */
    public static final class GroupMessageItem {
        public final String date;
        public final String author;
        public final String messageText;
        public final int theme;
        public final String messageId;
        public final long userId;
        /**
         * likes and reposts are not final, so listeners can change the counts in place and rebind
         * the row.
         */
        public int likes;
        public final int comments;
        public int reposts;
        public final int imageStatus;
        public final int imageCount;
        public final String authorStatus;
        public final String mediaServer;
        public final String online;
        public final String blurStatus;
        public final int frozen;
        public final String videoStatus;
        /** 1 while its author is blocked: the post shows no text and does not open. */
        public int isHidden;

        public GroupMessageItem(String date, String author, String messageText, int theme, String messageId,
                                long userId, String userIdText, int likes, int comments, int reposts,
                                int imageStatus, int imageCount, String authorStatus, String mediaServer,
                                String online, String blurStatus, int frozen, String videoStatus) {
            this.date = date;
            this.author = author;
            this.messageText = messageText;
            this.theme = theme;
            this.messageId = messageId;
            this.userId = userId;
            this.likes = likes;
            this.comments = comments;
            this.reposts = reposts;
            this.imageStatus = imageStatus;
            this.imageCount = imageCount;
            this.authorStatus = authorStatus;
            this.mediaServer = mediaServer;
            this.online = online;
            this.blurStatus = blurStatus;
            this.frozen = frozen;
            this.videoStatus = videoStatus;
        }
    }

    /** The header row: the group, its followers and its buttons. */
    public static final class GroupHeaderAdapter extends RecyclerView.Adapter<GroupHeaderAdapter.GroupHeaderHolder> {
        public final Group_Messages_List_Activity activity;

        public GroupHeaderAdapter(Group_Messages_List_Activity activity) {
            this.activity = activity;
        }

        public static final class GroupHeaderHolder extends RecyclerView.ViewHolder {
            public final TextView nameText;
            public final TextView descriptionText;
            public final TextView toggleButton;
            public final TextView membersText;
            public final TextView hashTagsText;
            public final TextView ownerText;
            public final TextView dateText;
            public final TextView followersText;
            public final TextView messagesCountText;
            public final TextView distanceText;
            public final TextView blockedText;
            public final TextView followButton;
            public final ImageView avatarImage;
            public final ImageView coverImage;
            public final Button shareButton;
            public final Button menuButton;
            public final ImageView[] followerImages;

            public GroupHeaderHolder(View view) {
                super(view);
                nameText = view.findViewById(R.id.groupName);
                descriptionText = view.findViewById(R.id.groupDescription);
                toggleButton = view.findViewById(R.id.nextButton);
                membersText = view.findViewById(R.id.groupMembers);
                hashTagsText = view.findViewById(R.id.groupHashTags);
                ownerText = view.findViewById(R.id.groupOwner);
                dateText = view.findViewById(R.id.groupDate);
                followersText = view.findViewById(R.id.groupFollowers);
                messagesCountText = view.findViewById(R.id.groupMessagesCount);
                distanceText = view.findViewById(R.id.groupDistance);
                blockedText = view.findViewById(R.id.groupBlocked);
                followButton = view.findViewById(R.id.followButton);
                avatarImage = view.findViewById(R.id.groupAvatar);
                coverImage = view.findViewById(R.id.groupCover);
                shareButton = view.findViewById(R.id.shareGroupButton);
                menuButton = view.findViewById(R.id.groupMenuButton);
                // The five follower slots in the order setFollowerInfo indexes them.
                followerImages = new ImageView[]{view.findViewById(R.id.follower1), view.findViewById(R.id.follower2),
                        view.findViewById(R.id.follower3), view.findViewById(R.id.follower4), view.findViewById(R.id.follower5)};
            }
        }

        @Override
        public GroupHeaderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new GroupHeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.group_wall_header, parent, false));
        }

        @Override
        public int getItemCount() {
            // Always exactly one row, even for a blocked group, which keeps every post one
            // position down.
            return 1;
        }

        @Override
        public void onBindViewHolder(GroupHeaderHolder holder, int position) {
            Group_Messages_List_Activity a = activity;
            // Rebuilt on every bind from the current owner id and name, so the menu and share
            // buttons act on the latest header.
            GroupInfo info = new GroupInfo(a.authorImageId, a.groupName);
            holder.menuButton.setOnClickListener(new DpsToggleOrGroupMenuListener(this, info, holder, 1));
            // For a blocked group this shows the notice, hides the avatar and returns before any
            // text, listener or followers request is set.
            if (a.isGroupBlocked(a.groupId)) {
                holder.blockedText.setText(a.getResources().getString(R.string.text_you_blocked_this_group));
                holder.blockedText.setVisibility(View.VISIBLE);
                holder.avatarImage.setVisibility(View.GONE);
                return;
            }
            holder.blockedText.setVisibility(View.GONE);
            holder.avatarImage.setVisibility(View.VISIBLE);
            holder.nameText.setText(a.groupName);
            // The toggle exists only for descriptions longer than SHORT_TEXT. Its label follows
            // textExpanded.
            boolean longText = a.fullText.length() > SHORT_TEXT;
            holder.toggleButton.setVisibility(longText ? View.VISIBLE : View.GONE);
            holder.toggleButton.setText(a.getResources().getString(a.textExpanded ? R.string.text_next_button_hide : R.string.text_next_button_show));
            holder.descriptionText.setText(longText && !a.textExpanded ? a.shortText + "..." : a.fullText);
            // The owner's name shows only when showAdmin is "1".
            holder.ownerText.setText(a.showAdmin.equals("1") ? a.authorName : "");
            holder.followersText.setText(a.getResources().getString(R.string.text_view_followers_count) + " " + a.followersCount);
            holder.messagesCountText.setText(a.getResources().getString(R.string.text_view_messages_count) + " " + a.messageCount);
            // The label comes from the device's followgroupid set, not from the server.
            holder.followButton.setText(a.getResources().getString(a.isFollowing(a.groupId) ? R.string.button_unfollow_group : R.string.button_follow_group));
            com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get()
                    .load(a.baseUrl + "images/groups/avatars/small/" + a.groupId + ".jpg");
            request.transform(new jp.wasabeef.picasso.transformations.CropCircleTransformation());
            request.into(holder.avatarImage, new ImageLoadCallback(a, a.groupName.equals("") ? "" : a.groupName, holder.avatarImage, a.groupId));

            holder.followButton.setOnClickListener(new TermsAndFollowClickListener(this, 1, holder));
            holder.shareButton.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation.SavedCardClickListener(this, 1, info));
            holder.followersText.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation.ConsentLinkClickListener(3, this));
            holder.avatarImage.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation.DetailsToggleClickListener(2, this));
            holder.toggleButton.setOnClickListener(new FifthSlotOrTextToggleClickListener(this, holder, 1));
            // The followers request runs on every bind of the header, so each notifyDataSetChanged
            // on this adapter sends another one.
            FollowersLoader.launch(new FollowersLoader(a), holder);
        }
    }

    /** The posts' rows. */
    public static final class GroupMessagesAdapter extends RecyclerView.Adapter<GroupMessagesAdapter.GroupMessageHolder> {
        public final Group_Messages_List_Activity activity;

        public GroupMessagesAdapter(Group_Messages_List_Activity activity) {
            this.activity = activity;
        }

        public static final class GroupMessageHolder extends RecyclerView.ViewHolder {
            public final TextView author;
            public final TextView time;
            public final TextView message;
            public final TextView theme;
            public final ImageView avatar;
            public final ImageView likeIcon;
            public final TextView likeCount;
            public final ImageView repostIcon;
            public final TextView repostCount;
            public final TextView commentsCount;
            public final Button menuButton;
            public final Button volumeButton;
            public final StyledPlayerView playerView;
            public final ImageView[] images;

            public GroupMessageHolder(View view) {
                super(view);
                author = view.findViewById(R.id.author);
                time = view.findViewById(R.id.time);
                message = view.findViewById(R.id.message);
                theme = view.findViewById(R.id.themeTetView);
                avatar = view.findViewById(R.id.ava);
                likeIcon = view.findViewById(R.id.likeButton);
                likeCount = view.findViewById(R.id.likeCount);
                repostIcon = view.findViewById(R.id.repostButton);
                repostCount = view.findViewById(R.id.repostCount);
                commentsCount = view.findViewById(R.id.commentsCount);
                menuButton = view.findViewById(R.id.menu);
                volumeButton = view.findViewById(R.id.buttonVolume);
                playerView = view.findViewById(R.id.messagePlayerView);
                images = new ImageView[]{view.findViewById(R.id.messageimage1), view.findViewById(R.id.messageimage2),
                        view.findViewById(R.id.messageimage3), view.findViewById(R.id.messageimage4),
                        view.findViewById(R.id.messageimage5), view.findViewById(R.id.messageimage6),
                        view.findViewById(R.id.messageimage7), view.findViewById(R.id.messageimage8),
                        view.findViewById(R.id.messageimage9)};
            }
        }

        /**
         * The picture that slots 1-9 show for a post of count pictures (0: none), after the slot
         * listeners: 8 pictures leave slot 7 empty (ToggleMessageListener and MessageMediaClickListener
         * open 7 and 8 from slots 8 and 9); 7 pictures have 6 and 7 in slots 5 and 6
         * (MessageOptionsClickListener, MessageFlagClickListener) and 5 in slot 7.
         */
        public static int[] slotPictures(int count) {
            // Any other count fills slots in order. For example, 3 gives {1, 2, 3, 0, 0, 0, 0, 0,
            // 0}, 12 gives 1 to 9, and 0 or a negative count gives all zeros.
            if (count == 7) return new int[]{1, 2, 3, 4, 6, 7, 5, 0, 0};
            if (count == 8) return new int[]{1, 2, 3, 4, 5, 6, 0, 7, 8};
            int[] pictures = new int[9];
            for (int n = 0; n < Math.min(count, 9); n++) pictures[n] = n + 1;
            return pictures;
        }

        @Override
        public GroupMessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new GroupMessageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.group_message_item, parent, false));
        }

        @Override
        public int getItemCount() {
            // The static list's size, which reloadMessages and the paging code change.
            return messages.size();
        }

        @Override
        public void onBindViewHolder(GroupMessageHolder holder, int position) {
            Group_Messages_List_Activity a = activity;
            GroupMessageItem item = messages.get(position);
            // Recomputed on every bind from blockedUserIds, so a block or unblock shows after the
            // next rebind.
            item.isHidden = a.isUserBlocked(item.userId) ? 1 : 0;
            holder.author.setText(item.author);
            holder.time.setText(item.date);
            holder.message.setText(item.isHidden == 1 ? a.getResources().getString(R.string.blocked_user_text) : item.messageText);
            // Zero likes or reposts show as blank. Comments always show a number, even 0.
            holder.likeCount.setText(item.likes == 0 ? "" : String.valueOf(item.likes));
            holder.repostCount.setText(item.reposts == 0 ? "" : String.valueOf(item.reposts));
            holder.commentsCount.setText(String.valueOf(item.comments));
            boolean liked = false;
            // Liked ids are ints, compared as text with the post's messageId.
            for (int id : a.likedIds) {
                if (String.valueOf(id).equals(item.messageId)) liked = true;
            }
            holder.likeIcon.setImageResource(liked ? R.drawable.like_red : R.drawable.like_gray);
            holder.likeCount.setTextColor(a.getResources().getColor(liked ? R.color.colorLikeRed : R.color.colorLikeGray));
            // The generated avatar goes in first, so a recycled row never shows the previous
            // author while AvatarLoadTask works. The task gets the user id only when authorStatus
            // is "1", and an empty string otherwise.
            holder.avatar.setImageBitmap(a.getFallbackBitmap(item.userId, item.author));
            new AvatarLoadTask(a, item.authorStatus.equals("1") ? String.valueOf(item.userId) : "", holder.avatar, holder.author, item.author).run();

            // The pictures: each slot shows the picture that its listener opens for the post's
            // picture count (slotPictures); slot 1 shows picture 1 and opens the post. A video is
            // file 1, and then the pictures are files 2 on, as the post screen reads them.
            int[] pictures = slotPictures(item.imageCount);
            // A video takes file 1, so every picture's file number moves up by one. For post
            // "12345" with a video, slot 2 shows picture 2 from
            // images/groups/messages/small/123/12345_3.jpg.
            int first = item.videoStatus.contains("1") ? 1 : 0;
            for (int n = 0; n < holder.images.length; n++) {
                ImageView image = holder.images[n];
                // A hidden post, or an imageStatus other than 1, hides all nine slots.
                boolean shown = item.isHidden == 0 && item.imageStatus == 1 && pictures[n] > 0;
                image.setVisibility(shown ? View.VISIBLE : View.GONE);
                if (shown) {
                    // The folder is the first three characters of the post id, or the whole id
                    // when it is shorter.
                    String dir = item.messageId.substring(0, Math.min(3, item.messageId.length()));
                    com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get()
                            .load(a.baseUrl + "images/groups/messages/small/" + dir + "/" + item.messageId + "_" + (pictures[n] + first) + ".jpg");
                    request.transform(new jp.wasabeef.picasso.transformations.CropSquareTransformation());
                    // A picture is blurred when blurStatus contains its file number as text.
                    if (item.blurStatus.contains(String.valueOf(pictures[n] + first))) {
                        request.transform(new jp.wasabeef.picasso.transformations.BlurTransformation(a));
                    }
                    request.into(image);
                }
            }
            // All nine listeners are replaced on each bind, even for hidden slots, since a
            // recycled holder still holds the previous post's listeners.
            holder.images[0].setOnClickListener(new MessageTapListener(this, item));
            holder.images[1].setOnClickListener(new MessageReplyClickListener(this, item));
            holder.images[2].setOnClickListener(new MessageDeleteClickListener(this, item));
            holder.images[3].setOnClickListener(new MessageCopyClickListener(this, item));
            holder.images[4].setOnClickListener(new MessageOptionsClickListener(this, item));
            holder.images[5].setOnClickListener(new MessageFlagClickListener(this, item));
            holder.images[6].setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.bank.BankMultiClickListener(this, 3, item));
            holder.images[7].setOnClickListener(new ToggleMessageListener(this, item));
            holder.images[8].setOnClickListener(new MessageMediaClickListener(this, 1, item));

            // The player shows only for posts that are not hidden and whose videoStatus contains
            // "1".
            boolean video = item.isHidden == 0 && item.videoStatus.contains("1");
            holder.playerView.setVisibility(video ? View.VISIBLE : View.GONE);
            holder.volumeButton.setVisibility(video ? View.VISIBLE : View.GONE);
            if (video) {
                // The wall's one player moves to the post bound last.
                StyledPlayerView.switchTargetView(a.playerView.getPlayer(), a.videoView, holder.playerView);
                a.videoView = holder.playerView;
                Group_Open_Content_Activity.playVideo(holder.playerView, a.playerView.getPlayer(), item.mediaServer, item.messageId, 1, a.soundOn);
            }
            // The icon follows the wall-wide soundOn flag, not the single post.
            holder.volumeButton.setBackgroundResource(a.soundOn ? R.drawable.ic_baseline_volume_up_24 : R.drawable.ic_baseline_volume_off_24);
            holder.volumeButton.setOnClickListener(new MessageSoundClickListener(this, 1, holder));

            holder.itemView.setOnClickListener(new MessageClickListener(this, item));
            holder.message.setOnClickListener(new MessageSelectListener(this, item));
            // The long press reports what showGroupLinkDialog returns, which decides whether it is
            // consumed.
            holder.message.setOnLongClickListener(v -> a.showGroupLinkDialog(item));
            // The comments count and the time share one listener type, built on the header
            // adapter.
            holder.commentsCount.setOnClickListener(new MessageMenuClickListener(a.headerAdapter, item));
            holder.time.setOnClickListener(new MessageMenuClickListener(a.headerAdapter, item));
            holder.likeIcon.setOnClickListener(new LikeClickListener(this, item, holder));
            holder.repostIcon.setOnClickListener(new RepostClickListener(this, item));
            holder.author.setOnClickListener(new UserClickListener(this, item));
            holder.menuButton.setOnClickListener(new MessageActionClickListener(this, item));
        }
    }

    /** Asks for the group's header. */
    public final class GroupInfoTask {
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        public final Group_Messages_List_Activity activity = Group_Messages_List_Activity.this;

        public static void launch(GroupInfoTask task) {
            // Static, so it takes the task, and through it the activity, as an argument. The form
            // carries only the user and the group.
            Group_Messages_List_Activity a = task.activity;
            okhttp3.MultipartBody body = new okhttp3.MultipartBody.Builder()
                    .setType(okhttp3.MultipartBody.FORM)
                    .addFormDataPart("user_id", a.getCurrentUserId())
                    .addFormDataPart("group_id", a.groupId)
                    .build();
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            androidx.core.text.RequestUrls.setUrl(new StringBuilder(), a.baseUrl, "groups/load_group_info.php", requestBuilder);
            // GroupInfoCallback receives the task and through it the activity whose header fields
            // it fills.
            task.client.newCall(requestBuilder.method("POST", body).build()).enqueue(new GroupInfoCallback(task));
        }
    }

    /** Asks for one page of posts: the first (loadMode 0) or the one after lastMessageId (1). */
    public final class MessagesLoader {
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        public final Group_Messages_List_Activity owner = Group_Messages_List_Activity.this;

        public static void launch(MessagesLoader loader) {
            Group_Messages_List_Activity a = loader.owner;
            // isLoading stays true until the reply is handled, which blocks the scroll listener
            // from sending again. insertStart records how many posts existed before this page, so
            // the reply's rows can be added after them.
            a.isLoading = true;
            a.insertStart = messages.size();
            okhttp3.MultipartBody body = new okhttp3.MultipartBody.Builder()
                    .setType(okhttp3.MultipartBody.FORM)
                    .addFormDataPart("user_id", a.getCurrentUserId())
                    .addFormDataPart("group_id", a.groupId)
                    .addFormDataPart("up_or_down", String.valueOf(a.loadMode))
                    .addFormDataPart("end_message_id", String.valueOf(a.lastMessageId))
                    .build();
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            androidx.core.text.RequestUrls.setUrl(new StringBuilder(), a.baseUrl, "groups/messages/load_messages.php", requestBuilder);
            loader.client.newCall(requestBuilder.method("POST", body).build()).enqueue(new MessageListCallback(loader));
        }
    }

    /** Asks for the first followers, whose avatars the header shows. */
    public static final class FollowersLoader {
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        /**
         * Holds its activity explicitly, because the static header adapter that launches it has no
         * enclosing instance.
         */
        public final Group_Messages_List_Activity owner;

        public FollowersLoader(Group_Messages_List_Activity owner) {
            this.owner = owner;
        }

        public static void launch(FollowersLoader loader, GroupHeaderAdapter.GroupHeaderHolder holder) {
            okhttp3.MultipartBody body = new okhttp3.MultipartBody.Builder()
                    .setType(okhttp3.MultipartBody.FORM)
                    .addFormDataPart("user_id", loader.owner.getCurrentUserId())
                    .addFormDataPart("group_id", loader.owner.groupId)
                    .addFormDataPart("page", "1")
                    .build();
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            androidx.core.text.RequestUrls.setUrl(new StringBuilder(), loader.owner.baseUrl, "groups/load_followers.php", requestBuilder);
            // MemberInfoCallback receives the holder, whose five slots setFollowerInfo fills.
            loader.client.newCall(requestBuilder.method("POST", body).build()).enqueue(new MemberInfoCallback(loader, holder));
        }
    }

    /** Turns the wall to the group that pendingText links to, then asks for its header. */
    public final class LoadGroupTask {
        public final Group_Messages_List_Activity activity = Group_Messages_List_Activity.this;

        public static void launch(LoadGroupTask task) {
            Group_Messages_List_Activity a = task.activity;
            // pendingText must be set before launch. clearInput sets it to null.
            java.util.regex.Matcher link = GROUP_LINK.matcher(a.pendingText);
            if (link.find()) {
                // Takes the captured digits. For example, text containing
                // "share_group%26contentid=77" makes groupId "77". Text with no link leaves the
                // group unchanged, and its header is simply requested again.
                a.groupId = link.group(1);
                a.groupKey = "share_group%26contentid=" + a.groupId;
            }
            // Only the header is requested here. The posts stay those of the group shown before.
            GroupInfoTask.launch(a.new GroupInfoTask());
        }
    }

    /** Loads the wall's posts again from the first page. */
    public final class LoadMessagesTask {
        public final Group_Messages_List_Activity activity = Group_Messages_List_Activity.this;

        public static void launch(LoadMessagesTask task) {
            // Delegates to reloadMessages, which already posts its work to the UI thread.
            task.activity.reloadMessages();
        }
    }

    public final class DeleteMessageTask {
        /**
         * Each deletion gets its own client, and DeleteMessageCallback reaches the activity
         * through this task.
         */
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        public final Group_Messages_List_Activity activity = Group_Messages_List_Activity.this;
    }

    public final class MessageReportTask {
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        public final Group_Messages_List_Activity activity = Group_Messages_List_Activity.this;
    }

    public final class ReportGroupTask {
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        public final Group_Messages_List_Activity activity = Group_Messages_List_Activity.this;
    }
}
