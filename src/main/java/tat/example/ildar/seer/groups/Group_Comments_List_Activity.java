/*
 * Shows one group post as the header of a ListView and its comments as rows, using a backend
 * picked by the "server" extra. onCreate binds the header views and the ExoPlayer, then queues the
 * post load (MessageLoader) and the first comments page (CommentsLoader). bindMessage renders the
 * post from fields the post load sets, and CommentAdapter renders rows from the static
 * commentItems list. The "mysettings" preferences hold the block list and liked post and comment
 * ids, which are copied into arrays that bindMessage and getView check. Each nested task POSTs a
 * multipart form and hands the reply to a callback object, and the lifecycle player calls run only
 * once videoStarted is set.
 */
package tat.example.ildar.seer.groups;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.yandex.mobile.ads.impl.VideoPostImageClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.profile.My_Profile_Activity;
import tat.example.ildar.seer.profile.Other_Profile_Activity;

/**
 * Almost all state lives in public fields, and the listener, runnable and callback objects created
 * below are handed this activity or one of its inner objects.
 */
public class Group_Comments_List_Activity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Request root for the comment, like and delete endpoints and for author avatars. onCreate
     * sets it only for server 1 or 2, so any other server number leaves it null. Post images and
     * the video use mediaServer instead.
     */
    public String baseUrl;
    public ListView commentsList;
    public CommentAdapter commentAdapter;
    public SharedPreferences prefs;
    public int server;
    /**
     * Static, so every instance of this activity shares one list. CommentAdapter is built on it,
     * and ArrayAdapter keeps the given list as its backing data, so rows show whatever this list
     * holds at the next adapter refresh. onDestroy empties it.
     */
    public static final ArrayList<CommentItem> commentItems = new ArrayList<>();
    /**
     * Sent as "end_comment_id" with every comments request. It starts at 0, so the first page
     * request carries 0.
     */
    public int endCommentId;
    /**
     * Sent as "up_or_down". The constructor sets it to 0 for the first load, and the scroll
     * listener sets it to 1 before each further page.
     */
    public int scrollDirection;
    public LinearLayout symbolFrame1;
    public LinearLayout symbolFrame2;
    public LinearLayout symbolFrame3;
    public LinearLayout symbolFrame4;
    public LinearLayout symbolFrame5;
    public LinearLayout symbolFrame6;
    /**
     * The "messageid" extra. It must parse as an int for the like check in bindMessage, and it
     * needs at least three characters, because the first three name the media directory.
     */
    public String messageId;
    public RelativeLayout exoPlayerContainer;
    public Button volumeButton;
    public StyledPlayerView playerView;
    public ExoPlayer player;
    public boolean videoStarted;
    public ImageView onlineImage;
    public ImageView avatarImage;
    public ImageView messageImage1;
    public ImageView messageImage2;
    public ImageView messageImage3;
    public ImageView messageImage4;
    public ImageView messageImage5;
    public ImageView messageImage6;
    public ImageView messageImage7;
    public ImageView messageImage8;
    public ImageView messageImage9;
    public ImageView videoSymbol1;
    public ImageView videoSymbol2;
    public ImageView videoSymbol3;
    public ImageView videoSymbol4;
    public ImageView videoSymbol5;
    public ImageView videoSymbol6;
    public ImageView videoSymbol7;
    public ImageView videoSymbol8;
    public ImageView videoSymbol9;
    public GoogleSignInAccount account;
    public TextView themeTextView;
    public TextView timeView;
    public TextView authorView;
    public TextView messageView;
    public Button menuButton;
    public Button backButton;
    public Button addCommentButton;
    public EditText commentInput;
    public LinearLayout linearRow1;
    public LinearLayout linearRow2;
    public LinearLayout linearRow3;
    public LinearLayout linearVideoRow1;
    public LinearLayout linearVideoRow2;
    public LinearLayout linearVideoRow3;
    public ImageView likeButton;
    public ImageView repostButton;
    public TextView likeCountView;
    public TextView repostCountView;
    public SoundPool soundPool;
    /**
     * Parsed copy of the stored "blockuserid" set, rebuilt by loadBlockedUsers. It stays null
     * until that key exists, and isBlocked then reports nobody as blocked.
     */
    public long[] blockedUserIds;
    public ProgressBar loadingBar;
    public boolean firstRun;
    public int clickSoundId;
    /**
     * bindMessage handles values 1 to 9. Other values resize and load no slot, though the row
     * visibility checks still compare against them.
     */
    public int imageCount;

    /**
     * Set by openProfile before it leaves for a profile screen. The next onResume clears it and
     * rereads the block list.
     */
    public boolean returnFromProfile;
    /**
     * When set, the next onResume clears it, shows the progress bar and loads the post again.
     */
    public boolean needsReload;
    /**
     * When set, the next onResume clears it and shows the terms dialog unless "termsofuse" is
     * stored as 1.
     */
    public boolean pendingTermsCheck;
    /**
     * Result of the last bindMessage run: true when the post author is on the block list.
     */
    public boolean blocked;
    /**
     * CommentsLoader.loadComments sets it to true before each request. While it is true, the
     * scroll listener asks for no further page.
     */
    public boolean loadingMore;
    public boolean returnToGroup;
    /**
     * Gates playClickSound. It is false by default, so no click plays until something turns it on.
     */
    public boolean soundEnabled;

    public String authorType;
    public String authorName;
    public String groupName;
    public String messageText;
    public String messageTextValue;
    public String videoStatus;
    public String onlineStatus;
    public String shareMessageId;
    public String unusedText1;
    public String unusedText2;
    public String unusedString;
    public String messageLikeId;
    public String commentId;
    public String groupId;
    /**
     * Root for the post's images and video. HideMessageTask also posts to it.
     */
    public String mediaServer;
    public String userId;
    /**
     * Target id for the delete tasks. DeleteMessageTask and HideMessageTask send it as
     * "message_id", and DeleteCommentTask sends it as "comment_id", so it must hold the right id
     * just before the matching task runs.
     */
    public String deleteMessageId;
    public String emptyText;
    /** The picture numbers to blur ("bs"); the content viewer gets it as "blurstatus". */
    public String blurStatus;
    public String adminUserId;
    public int userBadgeState;
    /** Sound on for the post video (VolumeToggleClickListener). */
    public boolean isActive = true;

    /**
     * Topic number shown as a label. themeName maps 1 to 17 and gives "" for anything else.
     */
    public int theme;
    public int imageStatus;
    public int likeCount;
    public int repostCount;
    /**
     * Further comment pages are requested only while this is nonzero.
     */
    public int pageCursor;
    public int pendingCount;
    public int unusedCounter;
    /**
     * Server clock in seconds. formatTime pairs it with messageTime, also in seconds, to cancel
     * the offset between the device clock and the server clock.
     */
    public long serverTime;
    public long messageTime;

    /**
     * Filled from "mesidlike" by loadLikedMessages. While it is null, the post never shows as
     * liked.
     */
    public int[] likedMessageIds;
    /**
     * Filled from "commidlike" by loadLikedComments. getView checks it for every row it draws.
     */
    public int[] likedCommentIds;
    public Toast toast;

    /**
     * Makes sure the first comments request from onCreate goes out with up_or_down 0.
     */
    public Group_Comments_List_Activity() {
        new Bundle();
        this.firstRun = true;
        this.scrollDirection = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment_activity);
        // The screen stays on while this activity is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The same file holds the block list, liked ids and terms acceptance.
        prefs = getSharedPreferences("mysettings", MODE_PRIVATE);

        // Runs on its own thread, alongside the rest of onCreate and the network loads queued
        // below, with no fixed order between them.
        new Thread(new com.yandex.mobile.ads.impl.SettingsAndProfileRunnable(2, this)).start();

        Intent intent = getIntent();
        // A missing extra counts as server 1.
        server = intent.getIntExtra("server", 1);
        messageId = intent.getStringExtra("messageid");

        String reg_ru = getResources().getString(R.string.reg_ru);
        String x5x = getResources().getString(R.string.x5x);

        // Picks the backend root from string resources. A server number other than 1 or 2 leaves
        // baseUrl null, and every request and avatar URL below is built on it.
        int serverNum = server;
        if (serverNum == 1) {
            baseUrl = reg_ru;
        } else if (serverNum == 2) {
            baseUrl = x5x;
        }
        Log.d("uuu67", baseUrl);

        commentsList = findViewById(R.id.lvMain);
        commentAdapter = new CommentAdapter(this);

        LayoutInflater inflater = getLayoutInflater();
        // Inflated against the list with attachToRoot false, so the header gets ListView layout
        // params without being attached twice. It is then added as a non-selectable header with
        // null data. The header holds the post views looked up below.
        ViewGroup header = (ViewGroup) inflater.inflate(R.layout.group_header_comment_activity, commentsList, false);
        commentsList.addHeaderView(header, null, false);
        // A list shows its header only with an adapter: the post shows with no comments too.
        commentsList.setAdapter(commentAdapter);

        exoPlayerContainer = header.findViewById(R.id.exoPlayerlinear);
        volumeButton = header.findViewById(R.id.buttonVolume);
        // One player per activity instance, built whether or not the post has a video. onDestroy
        // releases it unconditionally.
        player = new com.google.android.exoplayer2.ExoPlayer.Builder(this).build();

        playerView = header.findViewById(R.id.idExoPlayerVIewCommentList);
        timeView = header.findViewById(R.id.time);
        authorView = header.findViewById(R.id.author);
        messageView = header.findViewById(R.id.message);
        menuButton = header.findViewById(R.id.menu);
        backButton = header.findViewById(R.id.backButton);

        // Looked up in the activity layout rather than in the header, unlike its neighbours.
        addCommentButton = findViewById(R.id.addCommentChat);
        avatarImage = header.findViewById(R.id.ava);
        messageImage1 = header.findViewById(R.id.messageimage1);
        messageImage2 = header.findViewById(R.id.messageimage2);
        messageImage3 = header.findViewById(R.id.messageimage3);
        messageImage4 = header.findViewById(R.id.messageimage4);
        messageImage5 = header.findViewById(R.id.messageimage5);
        messageImage6 = header.findViewById(R.id.messageimage6);
        messageImage7 = header.findViewById(R.id.messageimage7);
        messageImage8 = header.findViewById(R.id.messageimage8);
        messageImage9 = header.findViewById(R.id.messageimage9);
        videoSymbol1 = header.findViewById(R.id.videoSymbol1);
        videoSymbol2 = header.findViewById(R.id.videoSymbol2);
        videoSymbol3 = header.findViewById(R.id.videoSymbol3);
        videoSymbol4 = header.findViewById(R.id.videoSymbol4);
        videoSymbol5 = header.findViewById(R.id.videoSymbol5);
        videoSymbol6 = header.findViewById(R.id.videoSymbol6);
        videoSymbol7 = header.findViewById(R.id.videoSymbol7);
        videoSymbol8 = header.findViewById(R.id.videoSymbol8);
        videoSymbol9 = header.findViewById(R.id.videoSymbol9);
        symbolFrame1 = header.findViewById(R.id.symbol1);
        symbolFrame2 = header.findViewById(R.id.symbol2);
        symbolFrame3 = header.findViewById(R.id.symbol3);
        symbolFrame4 = header.findViewById(R.id.symbol4);
        symbolFrame5 = header.findViewById(R.id.symbol5);
        symbolFrame6 = header.findViewById(R.id.symbol6);
        LinearLayout symbolFrame7 = header.findViewById(R.id.symbol7);
        LinearLayout symbolFrame8 = header.findViewById(R.id.symbol8);
        LinearLayout symbolFrame9 = header.findViewById(R.id.symbol9);

        themeTextView = header.findViewById(R.id.themeTetView);
        linearRow1 = header.findViewById(R.id.linear1);
        linearRow2 = header.findViewById(R.id.linear2);
        linearRow3 = header.findViewById(R.id.linear3);
        linearVideoRow1 = header.findViewById(R.id.linearVideoSymbol1);
        linearVideoRow2 = header.findViewById(R.id.linearVideoSymbol2);
        linearVideoRow3 = header.findViewById(R.id.linearVideoSymbol3);
        onlineImage = header.findViewById(R.id.userOnlineImageView);

        loadingBar = findViewById(R.id.progressBar);
        // Shown while the first loads run. In this class only onResume shows it again, before a
        // reload.
        loadingBar.setVisibility(View.VISIBLE);

        likeButton = header.findViewById(R.id.likeButton);
        repostButton = header.findViewById(R.id.repostButton);
        likeCountView = header.findViewById(R.id.likeCount);
        repostCountView = header.findViewById(R.id.repostCount);

        // Queues the post request on the loader's own client. The reply goes to
        // GroupMessageLoadCallback, which receives the loader.
        MessageLoader.loadMessage(new MessageLoader());

        // load is asynchronous and returns the sound id at once. Completion is reported to
        // SoundPoolLoadListener.
        soundPool = new SoundPool.Builder().build();
        soundPool.setOnLoadCompleteListener(new tat.example.ildar.seer.feed.SoundPoolLoadListener(this, 2));
        clickSoundId = soundPool.load(this, R.raw.click, 1);

        commentsList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Paging rule: at least 30 items in the list with the header counted, the first
                // visible row past index 11, no request in flight, and a nonzero pageCursor. With
                // 30 items and row 12 at the top, a request goes out. With 29 items, nothing is
                // requested however far the user scrolls.
                if (totalItemCount > 29
                        && firstVisibleItem > 11
                        && !loadingMore
                        && pageCursor != 0) {
                    // Set before the call, so this request and every later one carries up_or_down
                    // 1.
                    scrollDirection = 1;
                    CommentsLoader.loadComments(new CommentsLoader());
                }
            }

            @Override
            public final void onScrollStateChanged(AbsListView view, int scrollState) {
            }
        });

        volumeButton.setOnClickListener(new VolumeToggleClickListener(this));
        // First comments page, sent with up_or_down 0 and end_comment_id 0. It and the post load
        // are both queued and may complete in either order.
        CommentsLoader.loadComments(new CommentsLoader());
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshed on every resume, so a sign-in made on another screen is picked up here.
        account = com.google.android.gms.auth.api.signin.GoogleSignIn.getLastSignedInAccount(this);

        // Each flag is cleared before its action runs, so one setting triggers exactly one action.
        if (needsReload) {
            needsReload = false;
            loadingBar.setVisibility(View.VISIBLE);
            MessageLoader.loadMessage(new MessageLoader());
        }

        if (pendingTermsCheck) {
            pendingTermsCheck = false;
            // A missing key or any stored value other than 1 counts as not accepted.
            if (!prefs.contains("termsofuse") || prefs.getInt("termsofuse", 0) != 1) {
                showTermsDialog();
            }
        }

        if (returnFromProfile) {
            returnFromProfile = false;
            // Passing false makes bindMessage rerun against the new block list and posts a list
            // refresh runnable.
            loadBlockedUsers(false);
        }

        // Playback resumes only for a post whose video bindMessage set up, and only if it is not
        // already playing.
        if (videoStarted) {
            try {
                if (player != null && !player.isPlaying()) {
                    player.setPlayWhenReady(true);
                }
            } catch (NullPointerException ignored) {}
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pauses without rewinding, so onResume continues from the same position.
        if (videoStarted) {
            try {
                if (player != null) {
                    player.pause();
                }
            } catch (NullPointerException ignored) {}
        }
    }

    @Override
    public final void onBackPressed() {
        playClickSound();
        // Stops and rewinds to 0 so the video neither keeps playing nor resumes mid-way once the
        // screen is left.
        if (videoStarted) {
            try {
                if (player != null) {
                    player.setPlayWhenReady(false);
                    player.stop();
                    player.seekTo(0L);
                }
            } catch (NullPointerException ignored) {}
        }
        // super.onBackPressed is not called, so the activity does not finish in this method.
        // ReturnToMessagesRunnable is posted to the main thread with returnToGroup as its flag.
        if (returnToGroup) {
            runOnUiThread(new ReturnToMessagesRunnable(this, true));
        } else {
            runOnUiThread(new ReturnToMessagesRunnable(this, false));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the static list empties it for every instance that shares it. Setting the same
        // adapter again makes the list redraw from the now empty data.
        if (commentItems != null) {
            commentItems.clear();
            commentsList.setAdapter(commentAdapter);
        }
        if (videoStarted) {
            try {
                if (player != null) {
                    player.setPlayWhenReady(false);
                    player.stop();
                    player.seekTo(0L);
                }
            } catch (NullPointerException ignored) {}
        }
        // Runs whether or not a video was set up, because every onCreate builds a player.
        player.release();
    }

    public final void playClickSound() {
        if (soundEnabled) {
            // Plays at volume 0.12 on both channels with priority 1, loop 0 (so it plays once) and
            // normal rate.
            soundPool.play(clickSoundId, 0.12f, 0.12f, 1, 0, 1.0f);
        }
    }

    public final void openMessageContent(String msgId, int nowPosition, int allCount, String blurStatus, String mediaServer, String mediaMask) {
        playClickSound();
        // open takes the media mask before the media server, the reverse of this method's
        // parameter order, so the two Strings change places here.
        Group_Open_Content_Activity.open(this, msgId, nowPosition, allCount, blurStatus, mediaMask, mediaServer);
    }

    /**
     * Fills the header from the fields set by the message load. userId, authorType, authorName,
     * videoStatus, messageTextValue and onlineStatus must be non-null, and videoStatus is read even
     * for a blocked author. This method runs again after every block list change. Rows it makes
     * visible are never hidden by a later run.
     */
    public final void bindMessage() {
        // isBlocked parses userId as a long, so userId must be numeric before anything else in
        // this method runs.
        if (!isBlocked(String.valueOf(userId))) {
            messageView.setVisibility(View.VISIBLE);
            timeView.setVisibility(View.VISIBLE);
            avatarImage.setVisibility(View.VISIBLE);
            likeButton.setVisibility(View.VISIBLE);
            repostButton.setVisibility(View.VISIBLE);

            // themeName gives "" outside 1 to 17, and the theme view then keeps its layout
            // visibility and text.
            String themeString = themeName(theme);
            if (!themeString.equals("")) {
                themeTextView.setVisibility(View.VISIBLE);
                themeTextView.setText(themeString);
            }

            blocked = false;
            String formattedTime = formatTime(serverTime, messageTime);
            timeView.setText(formattedTime);

            // Author type "0" marks a user: the header shows the name, or the anonymous label when
            // the name is empty, and uses a user avatar path. Any other value shows groupName and
            // uses the group avatar path.
            if (authorType.equals("0")) {
                if (!authorName.equals("")) {
                    authorView.setText(authorName);
                } else {
                    authorView.setText(getResources().getString(R.string.anonim_text));
                }
            } else {
                authorView.setText(groupName);
            }

            messageView.setText(messageTextValue);

            // A zero count leaves the count view with its layout text.
            if (repostCount != 0) {
                repostCountView.setText(String.valueOf(repostCount));
            }

            if (likeCount != 0) {
                likeCountView.setText(String.valueOf(likeCount));

                // The liked check runs only for a nonzero count, and messageId must parse as an
                // int. For example, likedMessageIds {12, 45678} with messageId "45678" turns the
                // heart and the count red.
                int messageIdInt = Integer.parseInt(messageId);
                boolean isLiked = false;

                if (likedMessageIds != null) {
                    for (int likeIdx : likedMessageIds) {
                        if (likeIdx == messageIdInt) {
                            isLiked = true;
                            break;
                        }
                    }
                }

                if (isLiked) {
                    likeButton.setImageResource(R.drawable.like_red);
                    likeCountView.setTextColor(getResources().getColor(R.color.colorLikeRed));
                }
            }

            // Example: userId "1234567" gives baseUrl +
            // images/users/avatars/small/123/1234567.jpg. A group author gives
            // images/groups/avatars/small/ plus groupId and .jpg. The user form needs a userId of
            // at least three characters.
            String avatarUrl;
            if (authorType.equals("0")) {
                String avatarDir = userId.substring(0, 3);
                avatarUrl = baseUrl + "images/users/avatars/small/" + avatarDir + "/" + userId + ".jpg";
            } else {
                avatarUrl = baseUrl + "images/groups/avatars/small/" + groupId + ".jpg";
            }

            // An empty userId leaves the avatar untouched. With a name, the avatar is downloaded.
            // Without one, a letter circle for the anonymous label is drawn at once.
            if (!userId.equals("")) {
                if (!authorName.equals("")) {
                    com.squareup.picasso.RequestCreator imageBuilder = com.squareup.picasso.Picasso.get().load(avatarUrl);
                    // NO_STORE keeps the result out of Picasso's memory cache, so the next bind
                    // fetches the avatar again.
                    imageBuilder.memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_STORE);
                    imageBuilder.transform(new jp.wasabeef.picasso.transformations.CropCircleTransformation());
                    imageBuilder.into(avatarImage, new com.squareup.picasso.Callback() {
                        @Override
                        public final void onSuccess() {
                        }

                        @Override
                        public final void onError(Exception e) {
                            // A failed download is replaced by the generated letter circle, as for comments.
                            avatarImage.setImageBitmap(createAvatarBitmap(userId, authorName));
                        }
                    });
                } else {
                    String anonymousName = getResources().getString(R.string.anonim_text);
                    Bitmap avatarBitmap = createAvatarBitmap(userId, anonymousName);
                    avatarImage.setImageBitmap(avatarBitmap);
                }
            }

            // Example: a 101-character text gets 18 sp, and exactly 100 characters get 20 sp.
            int messageTextSize = messageTextValue.length();
            if (messageTextSize > 100) {
                messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
            } else {
                messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
            }

            // imageStatus 0 means there is no media block at all. Otherwise imageCount counts every
            // slot including the video, and videoStatus lists the slot numbers that get a video
            // overlay, with "1" meaning the player.
            if (imageStatus != 0) {
                int imageSize;
                int smallImageSize;

                // With a video the first slot is taken by the player, so image slots are shifted by one
                if (videoStatus.contains("1")) {
                    if (imageCount == 2) {
                        imageSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 384, getResources().getDisplayMetrics());
                        messageImage1.getLayoutParams().height = imageSize;
                        messageImage1.getLayoutParams().width = imageSize;
                        messageImage1.requestLayout();
                        symbolFrame1.getLayoutParams().height = imageSize;
                        symbolFrame1.getLayoutParams().width = imageSize;
                        symbolFrame1.requestLayout();
                        symbolFrame2.setVisibility(View.GONE);
                        symbolFrame3.setVisibility(View.GONE);
                    } else if (imageCount == 3) {
                        imageSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191, getResources().getDisplayMetrics());
                        messageImage1.getLayoutParams().height = imageSize;
                        messageImage1.getLayoutParams().width = imageSize;
                        messageImage2.getLayoutParams().height = imageSize;
                        messageImage2.getLayoutParams().width = imageSize;
                        messageImage1.requestLayout();
                        messageImage2.requestLayout();
                        symbolFrame1.getLayoutParams().height = imageSize;
                        symbolFrame1.getLayoutParams().width = imageSize;
                        symbolFrame2.getLayoutParams().height = imageSize;
                        symbolFrame2.getLayoutParams().width = imageSize;
                        symbolFrame1.requestLayout();
                        symbolFrame2.requestLayout();
                        symbolFrame3.setVisibility(View.GONE);
                    } else if (imageCount == 4) {
                        imageSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 384, getResources().getDisplayMetrics());
                        smallImageSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191, getResources().getDisplayMetrics());
                        messageImage1.getLayoutParams().height = imageSize;
                        messageImage1.getLayoutParams().width = imageSize;
                        messageImage1.requestLayout();
                        messageImage4.getLayoutParams().height = smallImageSize;
                        messageImage4.getLayoutParams().width = smallImageSize;
                        messageImage4.requestLayout();
                        messageImage5.getLayoutParams().height = smallImageSize;
                        messageImage5.getLayoutParams().width = smallImageSize;
                        messageImage5.requestLayout();
                        symbolFrame1.getLayoutParams().height = imageSize;
                        symbolFrame1.getLayoutParams().width = imageSize;
                        symbolFrame1.requestLayout();
                        symbolFrame4.getLayoutParams().height = smallImageSize;
                        symbolFrame4.getLayoutParams().width = smallImageSize;
                        symbolFrame4.requestLayout();
                        symbolFrame5.getLayoutParams().height = smallImageSize;
                        symbolFrame5.getLayoutParams().width = smallImageSize;
                        symbolFrame5.requestLayout();
                        symbolFrame2.setVisibility(View.GONE);
                        symbolFrame3.setVisibility(View.GONE);
                        symbolFrame6.setVisibility(View.GONE);
                    } else if (imageCount == 5) {
                        imageSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191, getResources().getDisplayMetrics());
                        messageImage1.getLayoutParams().height = imageSize;
                        messageImage1.getLayoutParams().width = imageSize;
                        messageImage1.requestLayout();
                        messageImage2.getLayoutParams().height = imageSize;
                        messageImage2.getLayoutParams().width = imageSize;
                        messageImage2.requestLayout();
                        messageImage4.getLayoutParams().height = imageSize;
                        messageImage4.getLayoutParams().width = imageSize;
                        messageImage4.requestLayout();
                        messageImage5.getLayoutParams().height = imageSize;
                        messageImage5.getLayoutParams().width = imageSize;
                        messageImage5.requestLayout();
                        symbolFrame1.getLayoutParams().height = imageSize;
                        symbolFrame1.getLayoutParams().width = imageSize;
                        symbolFrame1.requestLayout();
                        symbolFrame2.getLayoutParams().height = imageSize;
                        symbolFrame2.getLayoutParams().width = imageSize;
                        symbolFrame2.requestLayout();
                        symbolFrame4.getLayoutParams().height = imageSize;
                        symbolFrame4.getLayoutParams().width = imageSize;
                        symbolFrame4.requestLayout();
                        symbolFrame5.getLayoutParams().height = imageSize;
                        symbolFrame5.getLayoutParams().width = imageSize;
                        symbolFrame5.requestLayout();
                        symbolFrame3.setVisibility(View.GONE);
                        symbolFrame6.setVisibility(View.GONE);
                    } else if (imageCount == 6) {
                        imageSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191, getResources().getDisplayMetrics());
                        messageImage1.getLayoutParams().height = imageSize;
                        messageImage1.getLayoutParams().width = imageSize;
                        messageImage1.requestLayout();
                        messageImage2.getLayoutParams().height = imageSize;
                        messageImage2.getLayoutParams().width = imageSize;
                        messageImage2.requestLayout();
                        symbolFrame1.getLayoutParams().height = imageSize;
                        symbolFrame1.getLayoutParams().width = imageSize;
                        symbolFrame1.requestLayout();
                        symbolFrame2.getLayoutParams().height = imageSize;
                        symbolFrame2.getLayoutParams().width = imageSize;
                        symbolFrame2.requestLayout();
                        symbolFrame3.setVisibility(View.GONE);
                    } else if (imageCount == 8) {
                        imageSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191, getResources().getDisplayMetrics());
                        messageImage1.getLayoutParams().height = imageSize;
                        messageImage1.getLayoutParams().width = imageSize;
                        messageImage1.requestLayout();
                        messageImage2.getLayoutParams().height = imageSize;
                        messageImage2.getLayoutParams().width = imageSize;
                        messageImage2.requestLayout();
                        messageImage4.getLayoutParams().height = imageSize;
                        messageImage4.getLayoutParams().width = imageSize;
                        messageImage4.requestLayout();
                        messageImage5.getLayoutParams().height = imageSize;
                        messageImage5.getLayoutParams().width = imageSize;
                        messageImage5.requestLayout();
                        symbolFrame1.getLayoutParams().height = imageSize;
                        symbolFrame1.getLayoutParams().width = imageSize;
                        symbolFrame1.requestLayout();
                        symbolFrame2.getLayoutParams().height = imageSize;
                        symbolFrame2.getLayoutParams().width = imageSize;
                        symbolFrame2.requestLayout();
                        symbolFrame4.getLayoutParams().height = imageSize;
                        symbolFrame4.getLayoutParams().width = imageSize;
                        symbolFrame4.requestLayout();
                        symbolFrame5.getLayoutParams().height = imageSize;
                        symbolFrame5.getLayoutParams().width = imageSize;
                        symbolFrame5.requestLayout();
                        symbolFrame2.setVisibility(View.GONE);
                        symbolFrame6.setVisibility(View.GONE);
                    } else if (imageCount == 9) {
                        imageSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191, getResources().getDisplayMetrics());
                        messageImage1.getLayoutParams().height = imageSize;
                        messageImage1.getLayoutParams().width = imageSize;
                        messageImage1.requestLayout();
                        messageImage2.getLayoutParams().height = imageSize;
                        messageImage2.getLayoutParams().width = imageSize;
                        messageImage2.requestLayout();
                        symbolFrame1.getLayoutParams().height = imageSize;
                        symbolFrame1.getLayoutParams().width = imageSize;
                        symbolFrame1.requestLayout();
                        symbolFrame2.getLayoutParams().height = imageSize;
                        symbolFrame2.getLayoutParams().width = imageSize;
                        symbolFrame2.requestLayout();
                        symbolFrame3.setVisibility(View.GONE);
                    }
                } else {
                    if (imageCount == 1) {
                        imageSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 384, getResources().getDisplayMetrics());
                        messageImage1.getLayoutParams().height = imageSize;
                        messageImage1.getLayoutParams().width = imageSize;
                        messageImage1.requestLayout();
                        symbolFrame1.getLayoutParams().height = imageSize;
                        symbolFrame1.getLayoutParams().width = imageSize;
                        symbolFrame1.requestLayout();
                        symbolFrame2.setVisibility(View.GONE);
                        symbolFrame3.setVisibility(View.GONE);
                    } else if (imageCount == 2) {
                        imageSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191, getResources().getDisplayMetrics());
                        messageImage1.getLayoutParams().height = imageSize;
                        messageImage1.getLayoutParams().width = imageSize;
                        messageImage2.getLayoutParams().height = imageSize;
                        messageImage2.getLayoutParams().width = imageSize;
                        messageImage1.requestLayout();
                        messageImage2.requestLayout();
                        symbolFrame1.getLayoutParams().height = imageSize;
                        symbolFrame1.getLayoutParams().width = imageSize;
                        symbolFrame2.getLayoutParams().height = imageSize;
                        symbolFrame2.getLayoutParams().width = imageSize;
                        symbolFrame1.requestLayout();
                        symbolFrame2.requestLayout();
                        symbolFrame3.setVisibility(View.GONE);
                    } else if (imageCount == 3) {
                        imageSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 384, getResources().getDisplayMetrics());
                        smallImageSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191, getResources().getDisplayMetrics());
                        messageImage1.getLayoutParams().height = imageSize;
                        messageImage1.getLayoutParams().width = imageSize;
                        messageImage1.requestLayout();
                        messageImage4.getLayoutParams().height = smallImageSize;
                        messageImage4.getLayoutParams().width = smallImageSize;
                        messageImage4.requestLayout();
                        messageImage5.getLayoutParams().height = smallImageSize;
                        messageImage5.getLayoutParams().width = smallImageSize;
                        messageImage5.requestLayout();
                        symbolFrame1.getLayoutParams().height = imageSize;
                        symbolFrame1.getLayoutParams().width = imageSize;
                        symbolFrame1.requestLayout();
                        symbolFrame4.getLayoutParams().height = smallImageSize;
                        symbolFrame4.getLayoutParams().width = smallImageSize;
                        symbolFrame4.requestLayout();
                        symbolFrame5.getLayoutParams().height = smallImageSize;
                        symbolFrame5.getLayoutParams().width = smallImageSize;
                        symbolFrame5.requestLayout();
                        symbolFrame2.setVisibility(View.GONE);
                        symbolFrame3.setVisibility(View.GONE);
                        symbolFrame6.setVisibility(View.GONE);
                    } else if (imageCount == 4) {
                        imageSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191, getResources().getDisplayMetrics());
                        messageImage1.getLayoutParams().height = imageSize;
                        messageImage1.getLayoutParams().width = imageSize;
                        messageImage1.requestLayout();
                        messageImage2.getLayoutParams().height = imageSize;
                        messageImage2.getLayoutParams().width = imageSize;
                        messageImage2.requestLayout();
                        messageImage4.getLayoutParams().height = imageSize;
                        messageImage4.getLayoutParams().width = imageSize;
                        messageImage4.requestLayout();
                        messageImage5.getLayoutParams().height = imageSize;
                        messageImage5.getLayoutParams().width = imageSize;
                        messageImage5.requestLayout();
                        symbolFrame1.getLayoutParams().height = imageSize;
                        symbolFrame1.getLayoutParams().width = imageSize;
                        symbolFrame1.requestLayout();
                        symbolFrame2.getLayoutParams().height = imageSize;
                        symbolFrame2.getLayoutParams().width = imageSize;
                        symbolFrame2.requestLayout();
                        symbolFrame4.getLayoutParams().height = imageSize;
                        symbolFrame4.getLayoutParams().width = imageSize;
                        symbolFrame4.requestLayout();
                        symbolFrame5.getLayoutParams().height = imageSize;
                        symbolFrame5.getLayoutParams().width = imageSize;
                        symbolFrame5.requestLayout();
                        symbolFrame3.setVisibility(View.GONE);
                        symbolFrame6.setVisibility(View.GONE);
                    } else if (imageCount == 5) {
                        imageSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191, getResources().getDisplayMetrics());
                        messageImage1.getLayoutParams().height = imageSize;
                        messageImage1.getLayoutParams().width = imageSize;
                        messageImage1.requestLayout();
                        messageImage2.getLayoutParams().height = imageSize;
                        messageImage2.getLayoutParams().width = imageSize;
                        messageImage2.requestLayout();
                        symbolFrame1.getLayoutParams().height = imageSize;
                        symbolFrame1.getLayoutParams().width = imageSize;
                        symbolFrame1.requestLayout();
                        symbolFrame2.getLayoutParams().height = imageSize;
                        symbolFrame2.getLayoutParams().width = imageSize;
                        symbolFrame2.requestLayout();
                        symbolFrame3.setVisibility(View.GONE);
                    } else if (imageCount == 7) {
                        imageSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191, getResources().getDisplayMetrics());
                        messageImage1.getLayoutParams().height = imageSize;
                        messageImage1.getLayoutParams().width = imageSize;
                        messageImage1.requestLayout();
                        messageImage2.getLayoutParams().height = imageSize;
                        messageImage2.getLayoutParams().width = imageSize;
                        messageImage2.requestLayout();
                        messageImage4.getLayoutParams().height = imageSize;
                        messageImage4.getLayoutParams().width = imageSize;
                        messageImage4.requestLayout();
                        messageImage5.getLayoutParams().height = imageSize;
                        messageImage5.getLayoutParams().width = imageSize;
                        messageImage5.requestLayout();
                        symbolFrame1.getLayoutParams().height = imageSize;
                        symbolFrame1.getLayoutParams().width = imageSize;
                        symbolFrame1.requestLayout();
                        symbolFrame2.getLayoutParams().height = imageSize;
                        symbolFrame2.getLayoutParams().width = imageSize;
                        symbolFrame2.requestLayout();
                        symbolFrame4.getLayoutParams().height = imageSize;
                        symbolFrame4.getLayoutParams().width = imageSize;
                        symbolFrame4.requestLayout();
                        symbolFrame5.getLayoutParams().height = imageSize;
                        symbolFrame5.getLayoutParams().width = imageSize;
                        symbolFrame5.requestLayout();
                        symbolFrame2.setVisibility(View.GONE);
                        symbolFrame6.setVisibility(View.GONE);
                    } else if (imageCount == 8) {
                        imageSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191, getResources().getDisplayMetrics());
                        messageImage1.getLayoutParams().height = imageSize;
                        messageImage1.getLayoutParams().width = imageSize;
                        messageImage1.requestLayout();
                        messageImage2.getLayoutParams().height = imageSize;
                        messageImage2.getLayoutParams().width = imageSize;
                        messageImage2.requestLayout();
                        symbolFrame1.getLayoutParams().height = imageSize;
                        symbolFrame1.getLayoutParams().width = imageSize;
                        symbolFrame1.requestLayout();
                        symbolFrame2.getLayoutParams().height = imageSize;
                        symbolFrame2.getLayoutParams().width = imageSize;
                        symbolFrame2.requestLayout();
                        symbolFrame3.setVisibility(View.GONE);
                    }
                }

                // Rows open by image count with the video left out: row 1 for one image or more,
                // row 2 for three or more, row 3 for seven or more. With a video and imageCount 8
                // there are 7 images, so all three rows show.
                if (imageCount > 0) {
                    if (videoStatus.contains("1")) {
                        if (imageCount != 1) {
                            linearRow1.setVisibility(View.VISIBLE);
                            linearVideoRow1.setVisibility(View.VISIBLE);
                        }
                    } else {
                        linearRow1.setVisibility(View.VISIBLE);
                        linearVideoRow1.setVisibility(View.VISIBLE);
                    }
                }

                if (videoStatus.contains("1")) {
                    if (imageCount > 3) {
                        linearRow2.setVisibility(View.VISIBLE);
                        linearVideoRow2.setVisibility(View.VISIBLE);
                    }
                    if (imageCount > 7) {
                        linearRow3.setVisibility(View.VISIBLE);
                        linearVideoRow3.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (imageCount > 2) {
                        linearRow2.setVisibility(View.VISIBLE);
                        linearVideoRow2.setVisibility(View.VISIBLE);
                    }
                    if (imageCount > 6) {
                        linearRow3.setVisibility(View.VISIBLE);
                        linearVideoRow3.setVisibility(View.VISIBLE);
                    }
                }

                // File numbers follow image order and start at 2 when there is a video, because
                // file 1 is the video. Example: 3 images with a video load files 2, 3 and 4 into
                // slots 1, 4 and 5. These are the same slots the no-video count 3 fills with files
                // 1, 2 and 3.
                if (videoStatus.contains("1")) {
                    if (imageCount == 2) {
                        loadMessageImage(messageImage1, videoSymbol1, mediaServer, messageId, 2, blurStatus, videoStatus);
                    } else if (imageCount == 3) {
                        loadMessageImage(messageImage1, videoSymbol1, mediaServer, messageId, 2, blurStatus, videoStatus);
                        loadMessageImage(messageImage2, videoSymbol2, mediaServer, messageId, 3, blurStatus, videoStatus);
                    } else if (imageCount == 4) {
                        loadMessageImage(messageImage1, videoSymbol1, mediaServer, messageId, 2, blurStatus, videoStatus);
                        loadMessageImage(messageImage4, videoSymbol4, mediaServer, messageId, 3, blurStatus, videoStatus);
                        loadMessageImage(messageImage5, videoSymbol5, mediaServer, messageId, 4, blurStatus, videoStatus);
                    } else if (imageCount == 5) {
                        loadMessageImage(messageImage1, videoSymbol1, mediaServer, messageId, 2, blurStatus, videoStatus);
                        loadMessageImage(messageImage2, videoSymbol2, mediaServer, messageId, 3, blurStatus, videoStatus);
                        loadMessageImage(messageImage4, videoSymbol4, mediaServer, messageId, 4, blurStatus, videoStatus);
                        loadMessageImage(messageImage5, videoSymbol5, mediaServer, messageId, 5, blurStatus, videoStatus);
                    } else if (imageCount == 6) {
                        loadMessageImage(messageImage1, videoSymbol1, mediaServer, messageId, 2, blurStatus, videoStatus);
                        loadMessageImage(messageImage2, videoSymbol2, mediaServer, messageId, 3, blurStatus, videoStatus);
                        loadMessageImage(messageImage4, videoSymbol4, mediaServer, messageId, 4, blurStatus, videoStatus);
                        loadMessageImage(messageImage5, videoSymbol5, mediaServer, messageId, 5, blurStatus, videoStatus);
                        loadMessageImage(messageImage6, videoSymbol6, mediaServer, messageId, 6, blurStatus, videoStatus);
                    } else if (imageCount == 7) {
                        loadMessageImage(messageImage1, videoSymbol1, mediaServer, messageId, 2, blurStatus, videoStatus);
                        loadMessageImage(messageImage2, videoSymbol2, mediaServer, messageId, 3, blurStatus, videoStatus);
                        loadMessageImage(messageImage3, videoSymbol3, mediaServer, messageId, 4, blurStatus, videoStatus);
                        loadMessageImage(messageImage4, videoSymbol4, mediaServer, messageId, 5, blurStatus, videoStatus);
                        loadMessageImage(messageImage5, videoSymbol5, mediaServer, messageId, 6, blurStatus, videoStatus);
                        loadMessageImage(messageImage6, videoSymbol6, mediaServer, messageId, 7, blurStatus, videoStatus);
                    } else if (imageCount == 8) {
                        loadMessageImage(messageImage1, videoSymbol1, mediaServer, messageId, 2, blurStatus, videoStatus);
                        loadMessageImage(messageImage2, videoSymbol2, mediaServer, messageId, 3, blurStatus, videoStatus);
                        loadMessageImage(messageImage4, videoSymbol4, mediaServer, messageId, 4, blurStatus, videoStatus);
                        loadMessageImage(messageImage5, videoSymbol5, mediaServer, messageId, 5, blurStatus, videoStatus);
                        loadMessageImage(messageImage7, videoSymbol7, mediaServer, messageId, 6, blurStatus, videoStatus);
                        loadMessageImage(messageImage8, videoSymbol8, mediaServer, messageId, 7, blurStatus, videoStatus);
                        loadMessageImage(messageImage9, videoSymbol9, mediaServer, messageId, 8, blurStatus, videoStatus);
                    } else if (imageCount == 9) {
                        loadMessageImage(messageImage1, videoSymbol1, mediaServer, messageId, 2, blurStatus, videoStatus);
                        loadMessageImage(messageImage2, videoSymbol2, mediaServer, messageId, 3, blurStatus, videoStatus);
                        loadMessageImage(messageImage4, videoSymbol4, mediaServer, messageId, 4, blurStatus, videoStatus);
                        loadMessageImage(messageImage5, videoSymbol5, mediaServer, messageId, 5, blurStatus, videoStatus);
                        loadMessageImage(messageImage6, videoSymbol6, mediaServer, messageId, 6, blurStatus, videoStatus);
                        loadMessageImage(messageImage7, videoSymbol7, mediaServer, messageId, 7, blurStatus, videoStatus);
                        loadMessageImage(messageImage8, videoSymbol8, mediaServer, messageId, 8, blurStatus, videoStatus);
                        loadMessageImage(messageImage9, videoSymbol9, mediaServer, messageId, 9, blurStatus, videoStatus);
                    }
                } else {
                    if (imageCount == 1) {
                        loadMessageImage(messageImage1, videoSymbol1, mediaServer, messageId, 1, blurStatus, videoStatus);
                    } else if (imageCount == 2) {
                        loadMessageImage(messageImage1, videoSymbol1, mediaServer, messageId, 1, blurStatus, videoStatus);
                        loadMessageImage(messageImage2, videoSymbol2, mediaServer, messageId, 2, blurStatus, videoStatus);
                    } else if (imageCount == 3) {
                        loadMessageImage(messageImage1, videoSymbol1, mediaServer, messageId, 1, blurStatus, videoStatus);
                        loadMessageImage(messageImage4, videoSymbol4, mediaServer, messageId, 2, blurStatus, videoStatus);
                        loadMessageImage(messageImage5, videoSymbol5, mediaServer, messageId, 3, blurStatus, videoStatus);
                    } else if (imageCount == 4) {
                        loadMessageImage(messageImage1, videoSymbol1, mediaServer, messageId, 1, blurStatus, videoStatus);
                        loadMessageImage(messageImage2, videoSymbol2, mediaServer, messageId, 2, blurStatus, videoStatus);
                        loadMessageImage(messageImage4, videoSymbol4, mediaServer, messageId, 3, blurStatus, videoStatus);
                        loadMessageImage(messageImage5, videoSymbol5, mediaServer, messageId, 4, blurStatus, videoStatus);
                    } else if (imageCount == 5) {
                        loadMessageImage(messageImage1, videoSymbol1, mediaServer, messageId, 1, blurStatus, videoStatus);
                        loadMessageImage(messageImage2, videoSymbol2, mediaServer, messageId, 2, blurStatus, videoStatus);
                        loadMessageImage(messageImage4, videoSymbol4, mediaServer, messageId, 3, blurStatus, videoStatus);
                        loadMessageImage(messageImage5, videoSymbol5, mediaServer, messageId, 4, blurStatus, videoStatus);
                        loadMessageImage(messageImage6, videoSymbol6, mediaServer, messageId, 5, blurStatus, videoStatus);
                    } else if (imageCount == 6) {
                        loadMessageImage(messageImage1, videoSymbol1, mediaServer, messageId, 1, blurStatus, videoStatus);
                        loadMessageImage(messageImage2, videoSymbol2, mediaServer, messageId, 2, blurStatus, videoStatus);
                        loadMessageImage(messageImage3, videoSymbol3, mediaServer, messageId, 3, blurStatus, videoStatus);
                        loadMessageImage(messageImage4, videoSymbol4, mediaServer, messageId, 4, blurStatus, videoStatus);
                        loadMessageImage(messageImage5, videoSymbol5, mediaServer, messageId, 5, blurStatus, videoStatus);
                        loadMessageImage(messageImage6, videoSymbol6, mediaServer, messageId, 6, blurStatus, videoStatus);
                    } else if (imageCount == 7) {
                        loadMessageImage(messageImage1, videoSymbol1, mediaServer, messageId, 1, blurStatus, videoStatus);
                        loadMessageImage(messageImage2, videoSymbol2, mediaServer, messageId, 2, blurStatus, videoStatus);
                        loadMessageImage(messageImage4, videoSymbol4, mediaServer, messageId, 3, blurStatus, videoStatus);
                        loadMessageImage(messageImage5, videoSymbol5, mediaServer, messageId, 4, blurStatus, videoStatus);
                        loadMessageImage(messageImage7, videoSymbol7, mediaServer, messageId, 5, blurStatus, videoStatus);
                        loadMessageImage(messageImage8, videoSymbol8, mediaServer, messageId, 6, blurStatus, videoStatus);
                        loadMessageImage(messageImage9, videoSymbol9, mediaServer, messageId, 7, blurStatus, videoStatus);
                    } else if (imageCount == 8) {
                        loadMessageImage(messageImage1, videoSymbol1, mediaServer, messageId, 1, blurStatus, videoStatus);
                        loadMessageImage(messageImage2, videoSymbol2, mediaServer, messageId, 2, blurStatus, videoStatus);
                        loadMessageImage(messageImage4, videoSymbol4, mediaServer, messageId, 3, blurStatus, videoStatus);
                        loadMessageImage(messageImage5, videoSymbol5, mediaServer, messageId, 4, blurStatus, videoStatus);
                        loadMessageImage(messageImage6, videoSymbol6, mediaServer, messageId, 5, blurStatus, videoStatus);
                        loadMessageImage(messageImage7, videoSymbol7, mediaServer, messageId, 6, blurStatus, videoStatus);
                        loadMessageImage(messageImage8, videoSymbol8, mediaServer, messageId, 7, blurStatus, videoStatus);
                        loadMessageImage(messageImage9, videoSymbol9, mediaServer, messageId, 8, blurStatus, videoStatus);
                    } else if (imageCount == 9) {
                        loadMessageImage(messageImage1, videoSymbol1, mediaServer, messageId, 1, blurStatus, videoStatus);
                        loadMessageImage(messageImage2, videoSymbol2, mediaServer, messageId, 2, blurStatus, videoStatus);
                        loadMessageImage(messageImage3, videoSymbol3, mediaServer, messageId, 3, blurStatus, videoStatus);
                        loadMessageImage(messageImage4, videoSymbol4, mediaServer, messageId, 4, blurStatus, videoStatus);
                        loadMessageImage(messageImage5, videoSymbol5, mediaServer, messageId, 5, blurStatus, videoStatus);
                        loadMessageImage(messageImage6, videoSymbol6, mediaServer, messageId, 6, blurStatus, videoStatus);
                        loadMessageImage(messageImage7, videoSymbol7, mediaServer, messageId, 7, blurStatus, videoStatus);
                        loadMessageImage(messageImage8, videoSymbol8, mediaServer, messageId, 8, blurStatus, videoStatus);
                        loadMessageImage(messageImage9, videoSymbol9, mediaServer, messageId, 9, blurStatus, videoStatus);
                    }
                }

                if (videoStatus.contains("1")) {
                    exoPlayerContainer.setVisibility(View.VISIBLE);
                    // videoStarted gates every player call in onResume, onPause, onBackPressed and
                    // onDestroy but the release, and it is set only here.
                    videoStarted = true;

                    // Resize mode 4 is AspectRatioFrameLayout's RESIZE_MODE_ZOOM: the video fills
                    // the view and is cropped to keep its aspect ratio.
                    playerView.setPlayer(player);
                    playerView.setResizeMode(4);

                    // The video is always file number 1. messageId "45678" gives
                    // videos/groups/messages/456/45678_1.mp4 under mediaServer, so messageId needs
                    // at least three characters.
                    String videoDir = messageId.substring(0, 3);
                    String videoUrl = mediaServer + "videos/groups/messages/" + videoDir + "/" + messageId + "_1.mp4";
                    com.google.android.exoplayer2.MediaItem mediaItem = com.google.android.exoplayer2.MediaItem.fromUri(videoUrl);

                    player.setMediaItem(mediaItem);
                    player.prepare();

                    // The controls never appear on their own, and once shown they hide after 1000
                    // ms.
                    playerView.setControllerAutoShow(false);
                    playerView.setControllerShowTimeoutMs(1000);

                    // setPlayWhenReady makes playback start as soon as prepare has buffered
                    // enough.
                    if (player != null) {
                        if (!player.isPlaying()) {
                            player.setPlayWhenReady(true);
                        }
                        player.addListener(new PlayerEventListener(this));
                    }
                }
            }

            // Only "1" counts as online; any other value gives the red dot.
            if (onlineStatus.equals("1")) {
                onlineImage.setImageResource(R.drawable.green_circle);
            } else {
                onlineImage.setImageResource(R.drawable.red_circle);
            }
        } else {
            // For a blocked author, only the texts and the avatar change here. Images, rows, the
            // player and the counters keep whatever an earlier run set.
            blocked = true;
            authorView.setText(getResources().getString(R.string.blocked_message_text));
            messageView.setText("");
            timeView.setText("");
            avatarImage.setImageResource(R.drawable.empty);
        }

        // Listeners for the nine slots are set on both the blocked and unblocked paths and again
        // on every run. Posts with a video get one set of listener classes and posts without get
        // another, and each listener is given this activity and an int.
        if (videoStatus.contains("1")) {
            messageImage1.setOnClickListener(new tat.example.ildar.seer.cities.FirstImageClickListener(this, 1));
            messageImage2.setOnClickListener(new com.google.android.material.textfield.SecondPictureClickListener(2, this));
            messageImage3.setOnClickListener(new com.google.android.material.textfield.AvatarOrPictureClickListener(2, this));
            messageImage4.setOnClickListener(new VideoPostImageClickListener(1, this));
            messageImage5.setOnClickListener(new VideoPostImageClickListener(2, this));
            messageImage6.setOnClickListener(new tat.example.ildar.seer.GroupCommentsClickListener(this, 1));
            messageImage7.setOnClickListener(new com.yandex.div.internal.widget.AvatarOrImageClickListener(this, 3));
            messageImage8.setOnClickListener(new tat.example.ildar.seer.PreviewClickListener(this, 1));
            messageImage9.setOnClickListener(new ContentClickListener(this, 0));
        } else {
            messageImage1.setOnClickListener(new com.yandex.div.internal.widget.DeleteAccountOrImageClickListener(this, 1));
            messageImage2.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.bank.BankActionClickListener(2, this));
            messageImage3.setOnClickListener(new tat.example.ildar.seer.cities.ThirdImageClickListener(this, 1));
            messageImage4.setOnClickListener(new com.yandex.mobile.ads.features.debugpanel.ui.ImageSlot4ClickListener(this, 1));
            messageImage5.setOnClickListener(new com.google.android.exoplayer2.ui.FilterOrReportClickListener(3, this));
            messageImage6.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation.ConsentLinkClickListener(2, this));
            messageImage7.setOnClickListener(new com.yandex.mobile.ads.impl.TiltOrDeleteClickListener(3, this));
            messageImage8.setOnClickListener(new tat.example.ildar.seer.ActionClickListener(this, 3));
            messageImage9.setOnClickListener(new tat.example.ildar.seer.FeedNavigationClickListener(this, 3));
        }

        // These header listeners are likewise set on every run, whether or not the author is
        // blocked.
        avatarImage.setOnClickListener(new tat.example.ildar.seer.PermissionOrMedalClickListener(this, 2));
        authorView.setOnClickListener(new tat.example.ildar.seer.cities.AuthorClickListener(this, 1));
        timeView.setOnClickListener(new tat.example.ildar.seer.cities.PostAuthorClickListener(this, 1));
        menuButton.setOnClickListener(new tat.example.ildar.seer.cities.PostMenuClickListener(this, 1));
        backButton.setOnClickListener(new tat.example.ildar.seer.ShareOrLikeClickListener(this, 2));
        addCommentButton.setOnClickListener(new tat.example.ildar.seer.ModeClickListener(this, 2));
        likeButton.setOnClickListener(new tat.example.ildar.seer.LikeClickListener(this, 2));
        repostButton.setOnClickListener(new tat.example.ildar.seer.ShareClickListener(this, 2));
    }

    public final void showCommentDialog() {
        playClickSound();
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        View writeCommentView = View.inflate(this, R.layout.dialog_sheet_comment, null);
        // Kept on the activity, which is what CommentDialogOkListener receives.
        commentInput = writeCommentView.findViewById(R.id.editcomment);
        builder.setView(writeCommentView);
        builder.setMessage(R.string.chat_write_message);

        builder.setPositiveButton(R.string.ok_button_text, new CommentDialogOkListener(this))
            .setNegativeButton(R.string.cancel_button_text, new CommentDialogCancelListener(this));

        Dialog dialog = builder.create();
        dialog.show();

        try {
            if (dialog.getWindow() != null) {
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.copyFrom(dialog.getWindow().getAttributes());
                int screenHeight = getResources().getDisplayMetrics().heightPixels;
                // The integer division runs first: a 2400 px screen gives 24 × -15 = -360 px, and
                // a 2399 px screen gives 23 × -15 = -345 px, shifting the dialog up from its
                // default position. If a NullPointerException is thrown here, the shift is skipped
                // and the dialog stays shown.
                params.y = (screenHeight / 100) * -15;
                dialog.getWindow().setAttributes(params);
            }
        } catch (NullPointerException ignored) {}
    }

    public final void updateMessageLike(int isLiking, String messageId) {
        // The parameter shadows the field messageId, so the id sent is the argument, copied into
        // messageLikeId first.
        messageLikeId = messageId;

        // A value of 1 posts to like_message.php with LikeReplyCallback, and any other value posts
        // to unlike_message.php with FailureLogCallback. Both send user_id, message_id and
        // group_id. Neither path changes the count views or the stored liked ids in this method.
        if (isLiking == 1) {
            okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient();

            okhttp3.MultipartBody.Builder formBuilder = new okhttp3.MultipartBody.Builder();
            formBuilder.setType(okhttp3.MultipartBody.FORM);
            formBuilder.addFormDataPart("user_id", getCurrentUserId());
            formBuilder.addFormDataPart("message_id", messageLikeId);
            formBuilder.addFormDataPart("group_id", groupId);

            okhttp3.MultipartBody formBody = formBuilder.build();

            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            androidx.core.text.RequestUrls.setUrl(new StringBuilder(), baseUrl, "groups/messages/like_message.php", requestBuilder);
            androidx.core.text.RequestCalls.newCall(requestBuilder, "POST", formBody, httpClient)
                .enqueue(new com.google.android.gms.internal.measurement.LikeReplyCallback());

        } else {
            okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient();

            okhttp3.MultipartBody.Builder formBuilder = new okhttp3.MultipartBody.Builder();
            formBuilder.setType(okhttp3.MultipartBody.FORM);
            formBuilder.addFormDataPart("user_id", getCurrentUserId());
            formBuilder.addFormDataPart("message_id", messageLikeId);
            formBuilder.addFormDataPart("group_id", groupId);

            okhttp3.MultipartBody formBody = formBuilder.build();

            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            androidx.core.text.RequestUrls.setUrl(new StringBuilder(), baseUrl, "groups/messages/unlike_message.php", requestBuilder);
            androidx.core.text.RequestCalls.newCall(requestBuilder, "POST", formBody, httpClient)
                .enqueue(new FailureLogCallback());
        }
    }

    public final void showError(String message) {
        // Posted to the main thread, so callers running on OkHttp callback threads can use it.
        runOnUiThread(new tat.example.ildar.seer.MessageRunnable(this, message, 1));
    }

    public final boolean isBlocked(String userId) {
        // A non-numeric id throws NumberFormatException. The scan is linear: with {42, 7} loaded,
        // "7" returns true on the second comparison. A null array, as before the block list is
        // first read, returns false.
        long userIdLong = Long.parseLong(userId);
        if (blockedUserIds != null) {
            long[] blockedIds = blockedUserIds;
            for (long blockedId : blockedIds) {
                if (blockedId == userIdLong) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public final Bitmap createAvatarBitmap(String userId, String authorName) {
        // authorName must not be empty, because its first character becomes the letter.
        String letter = authorName.substring(0, 1);
        // The bitmap is 200 × 200 px, and the centred circle of radius 100 touches all four edges.
        Bitmap avatarBitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(avatarBitmap);

        Paint circlePaint = new Paint();
        circlePaint.setFilterBitmap(true);
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(getResources().getColor(R.color.signRed));

        // The circle colour is derived from the reversed last five digits of the user id
        String userCode = String.valueOf(userId);
        // Ids shorter than five characters use a fixed fallback string instead.
        if (userCode.length() < 5) {
            userCode = "230392230";
        }
        // Example: "1234567" keeps "34567", which is reversed to "76543", so colorDigits becomes
        // 7, 6, 5, 4, 3, 0, 0, 0. Only indexes 0 to 4 are filled or read.
        String lastFiveDigits = userCode.substring(userCode.length() - 5);
        String reversedDigits = new StringBuilder().append(lastFiveDigits).reverse().toString();

        String[] colorDigits = new String[]{"0", "0", "0", "0", "0", "0", "0", "0"};
        char[] digitChars = reversedDigits.toCharArray();

        for (int i = 0; i < digitChars.length; i++) {
            colorDigits[i] = String.valueOf(digitChars[i]);
        }

        // Red comes from digits 0 and 1, green from digits 2 and 3, and blue from digits 4, 0 and
        // 3. Each goes through ColorComponent.parse with the same 2 and 50, so the colour depends
        // only on the id's last five characters, or on the fallback string.
        int red = coil.size.ColorComponent.parse(2, 50, colorDigits[1], new StringBuilder().append(colorDigits[0]));
        int green = coil.size.ColorComponent.parse(2, 50, colorDigits[3], new StringBuilder().append(colorDigits[2]));
        int blue = coil.size.ColorComponent.parse(2, 50, colorDigits[3], new StringBuilder().append(colorDigits[4]).append(colorDigits[0]));

        circlePaint.setColor(Color.argb(255, red, green, blue));
        canvas.drawCircle(100.0f, 100.0f, 100.0f, circlePaint);

        Paint textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(110.0f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        textPaint.setFilterBitmap(true);
        textPaint.setAntiAlias(true);

        int centerX = canvas.getWidth() / 2;
        float centerY = canvas.getHeight() / 2;
        float descent = textPaint.descent();
        float ascentDescent = (textPaint.ascent() + descent) / 2.0f;
        // For vertical centring, the baseline moves by half of ascent plus descent. With an ascent
        // of -100 and a descent of 30 that half is -35, so the letter is drawn at y = 100 + 35 =
        // 135. centerX is 100, and Align.CENTER centres the letter horizontally.
        int textY = (int) (centerY - ascentDescent);

        canvas.drawText(letter, centerX, textY, textPaint);
        return avatarBitmap;
    }

    public final void openProfile(String userId, String userType) {
        // Only userType "0" opens a profile. Any other author type does nothing, not even the
        // click sound.
        if (userType.equals("0")) {
            playClickSound();
            // Makes the next onResume reread the block list.
            returnFromProfile = true;

            // The signed-in user's own id opens My_Profile_Activity; anyone else opens
            // Other_Profile_Activity with "user_id". Both screens get "server".
            if (userId.equals(getCurrentUserId())) {
                Intent gotoMyProfile = new Intent(this, My_Profile_Activity.class);
                gotoMyProfile.putExtra("server", server);
                startActivity(gotoMyProfile);
            } else {
                Intent gotoProfile = new Intent(this, Other_Profile_Activity.class);
                gotoProfile.putExtra("user_id", userId);
                gotoProfile.putExtra("server", server);
                startActivity(gotoProfile);
            }
        }
    }

    public final void loadBlockedUsers(boolean skipRefresh) {
        // Without the key nothing changes: the array keeps its last value (null at first) and no
        // refresh happens. An empty stored set gives a zero-length array.
        if (prefs.contains("blockuserid")) {
            // HashSet order is arbitrary, which does not matter because isBlocked scans the whole
            // array. Each entry must parse as a long.
            Set<String> blockedUserIdsSet = prefs.getStringSet("blockuserid", new HashSet<>());
            blockedUserIds = new long[blockedUserIdsSet.size()];

            int index = 0;
            for (String idStr : blockedUserIdsSet) {
                blockedUserIds[index] = Long.parseLong(idStr);
                index++;
            }

            // bindMessage touches views directly here, so a call with false must come from the
            // main thread. With true, only the array is rebuilt.
            if (!skipRefresh) {
                bindMessage();
                runOnUiThread(new ru.technoscore_rs.sdk.UiThreadRunnable(3, this));
            }
        }
    }

    public final void blockUser(String userId) {
        // A copy is edited, never the stored set itself. Adding an id that is already present
        // leaves the set the same, yet it is still written, and loadBlockedUsers(false) refreshes
        // the header and the list.
        if (prefs.contains("blockuserid")) {
            HashSet<String> blockedUserIds = new HashSet<String>((Collection) androidx.fragment.app.StringSetPrefs.get(prefs, "blockuserid"));
            blockedUserIds.add(userId);
            com.google.android.exoplayer2.StringSetPrefs.put(prefs, "blockuserid", blockedUserIds);
        } else {
            HashSet<String> blockedIds = new HashSet<>();
            blockedIds.add(userId);
            com.google.android.exoplayer2.StringSetPrefs.put(prefs, "blockuserid", blockedIds);
        }
        loadBlockedUsers(false);
    }

    public final void unblockUser(String userId) {
        // Does nothing when no block list is stored. apply updates the in-memory preferences at
        // once, so the loadBlockedUsers call right after already sees the removal.
        if (prefs.contains("blockuserid")) {
            HashSet<String> blockedUserIds = new HashSet<String>((Collection) androidx.fragment.app.StringSetPrefs.get(prefs, "blockuserid"));
            blockedUserIds.remove(userId);
            prefs.edit().putStringSet("blockuserid", blockedUserIds).apply();
            loadBlockedUsers(false);
        }
    }

    public final void loadLikedMessages() {
        // Without the key, the array keeps its previous value. Each stored id must parse as an
        // int.
        if (prefs.contains("mesidlike")) {
            Set<String> likedMessages = prefs.getStringSet("mesidlike", new HashSet<>());
            likedMessageIds = new int[likedMessages.size()];
            int i = 0;

            for (String likedMessage : likedMessages) {
                likedMessageIds[i] = Integer.parseInt(likedMessage);
                i++;
            }
        }
    }

    /** Keeps a comment's like (liked) or unlike in the stored "commidlike" set, then reads the liked ids again. */
    public final void storeCommentLike(String commentId, boolean liked) {
        // Android forbids modifying the set that getStringSet returns, so the edit goes to a copy.
        // Adding an id twice, or removing one that is absent, has no further effect.
        HashSet<String> set = new HashSet<>(prefs.getStringSet("commidlike", new HashSet<>()));
        if (liked) {
            set.add(commentId);
        } else {
            set.remove(commentId);
        }
        com.google.android.exoplayer2.StringSetPrefs.put(prefs, "commidlike", set);
        // Rebuilt right away, so rows drawn after this see the change.
        loadLikedComments();
    }

    public final void loadLikedComments() {
        // Works like loadLikedMessages but for comment ids; getView reads the result for every
        // row.
        if (prefs.contains("commidlike")) {
            Set<String> likedComments = prefs.getStringSet("commidlike", new HashSet<>());
            likedCommentIds = new int[likedComments.size()];
            int i = 0;

            for (String likedCommentId : likedComments) {
                likedCommentIds[i] = Integer.parseInt(likedCommentId);
                i++;
            }
        }
    }

    public final String getCurrentUserId() {
        // Recomputed on every call from the content resolver. Every request's user_id comes from
        // here, and openProfile compares against it.
        return tat.example.ildar.seer.service.DeviceInfo.buildCodeB(getContentResolver());
    }

    public static void updateCommentLike(int isLiking, String commentId, Group_Comments_List_Activity activity) {
        // The activity is passed in, and commentId is stored on it first. A value of 1 posts to
        // like_comment.php and any other value to unlike_comment.php; both send user_id,
        // comment_id, message_id and group_id. The stored "commidlike" set is left to
        // storeCommentLike.
        activity.commentId = commentId;

        if (isLiking == 1) {
            okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient();

            okhttp3.MultipartBody.Builder formBuilder = new okhttp3.MultipartBody.Builder();
            formBuilder.setType(okhttp3.MultipartBody.FORM);
            formBuilder.addFormDataPart("user_id", activity.getCurrentUserId());
            formBuilder.addFormDataPart("comment_id", activity.commentId);
            formBuilder.addFormDataPart("message_id", activity.messageId);
            formBuilder.addFormDataPart("group_id", activity.groupId);

            okhttp3.MultipartBody formBody = formBuilder.build();

            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            androidx.core.text.RequestUrls.setUrl(new StringBuilder(), activity.baseUrl, "groups/comments/like_comment.php", requestBuilder);
            androidx.core.text.RequestCalls.newCall(requestBuilder, "POST", formBody, httpClient)
                .enqueue(new androidx.customview.poolingcontainer.CommentLikeCallback());

        } else {
            okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient();

            okhttp3.MultipartBody.Builder formBuilder = new okhttp3.MultipartBody.Builder();
            formBuilder.setType(okhttp3.MultipartBody.FORM);
            formBuilder.addFormDataPart("user_id", activity.getCurrentUserId());
            formBuilder.addFormDataPart("comment_id", activity.commentId);
            formBuilder.addFormDataPart("message_id", activity.messageId);
            formBuilder.addFormDataPart("group_id", activity.groupId);

            okhttp3.MultipartBody formBody = formBuilder.build();

            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            androidx.core.text.RequestUrls.setUrl(new StringBuilder(), activity.baseUrl, "groups/comments/unlike_comment.php", requestBuilder);
            androidx.core.text.RequestCalls.newCall(requestBuilder, "POST", formBody, httpClient)
                .enqueue(new androidx.activity.CommentUnlikeCallback(5));
        }
    }

    // Shifts the message timestamp by the difference between the local clock and the server clock
    public final String formatTime(long referenceTime, long messageTime) {
        // Example: server time 1,000,000 s, a device clock at 1,000,030,000 ms (30 s ahead) and
        // message time 999,400 s give 999,400,000 + 30,000 = 999,430,000 ms. That is 600 s before
        // the device's now, the same age the message has on the server.
        return formatDate(messageTime * 1000L + (System.currentTimeMillis() - referenceTime * 1000L));
    }

    public final String formatDate(long timestamp) {
        // All three formats use the default locale and time zone, so month names and hours follow
        // the device settings.
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd", Locale.getDefault());
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM", Locale.getDefault());

        String currentDay = dayFormat.format(Long.valueOf(System.currentTimeMillis()));
        String messageDay = dayFormat.format(Long.valueOf(timestamp));
        String time = timeFormat.format(Long.valueOf(timestamp));
        String date = dateFormat.format(Long.valueOf(timestamp));

        // 172,800,000 ms is 48 hours. Inside that window only day-of-month numbers are compared:
        // equal gives "today", one less gives "yesterday", and anything else gives the full date.
        // A message from the 31st seen on the 1st gives 1 - 31 = -30 and therefore the date form.
        // Anything 48 hours old or older gets the date form.
        if (System.currentTimeMillis() - timestamp < 172800000L) {
            if (Integer.parseInt(currentDay) == Integer.parseInt(messageDay)) {
                return getResources().getString(R.string.today_at) + " " + time;
            } else if (Integer.parseInt(currentDay) - Integer.parseInt(messageDay) == 1) {
                return getResources().getString(R.string.yesterday_at) + " " + time;
            } else {
                return date + " " + getResources().getString(R.string.at) + " " + time;
            }
        } else {
            return date + " " + getResources().getString(R.string.at) + " " + time;
        }
    }

    public final String themeName(int themeType) {
        // Values outside 1 to 17, 0 included, return "", which bindMessage treats as no theme.
        String themeName = "";
        switch (themeType) {
            case 1: themeName = getResources().getString(R.string.theme_1_police); break;
            case 2: themeName = getResources().getString(R.string.theme_2_radar); break;
            case 3: themeName = getResources().getString(R.string.theme_3_crash); break;
            case 4: themeName = getResources().getString(R.string.theme_4_danger); break;
            case 5: themeName = getResources().getString(R.string.theme_5_repair); break;
            case 6: themeName = getResources().getString(R.string.theme_6_closed); break;
            case 7: themeName = getResources().getString(R.string.theme_7_weather); break;
            case 8: themeName = getResources().getString(R.string.theme_8_help); break;
            case 9: themeName = getResources().getString(R.string.theme_9_how); break;
            case 10: themeName = getResources().getString(R.string.theme_10_conflict); break;
            case 11: themeName = getResources().getString(R.string.theme_11_humor); break;
            case 12: themeName = getResources().getString(R.string.theme_12_question); break;
            case 13: themeName = getResources().getString(R.string.theme_13_search_witness); break;
            case 14: themeName = getResources().getString(R.string.theme_14_buy_sell); break;
            case 15: themeName = getResources().getString(R.string.theme_15_lost); break;
            case 16: themeName = getResources().getString(R.string.theme_16_offtop); break;
            case 17: themeName = getResources().getString(R.string.theme_17_ads); break;
            default: break;
        }
        return themeName;
    }

    public final void loadMessageImage(ImageView imageView, ImageView overlayView, String baseUrl, String messageId, int imageNumber, String blurMask, String mediaMask) {
        imageView.setVisibility(View.VISIBLE);
        // Masks are matched with contains on the number's digit, which works because file numbers
        // are single digits from 1 to 9: a mask of "25" marks files 2 and 5. The image and its
        // overlay are only ever made visible here, never hidden.
        if (mediaMask.contains(String.valueOf(imageNumber))) {
            overlayView.setVisibility(View.VISIBLE);
        }

        String imageSuffix = "_" + imageNumber;
        if (blurMask.contains(String.valueOf(imageNumber))) {
            // Example: messageId "45678" and imageNumber 3 give baseUrl +
            // images/groups/messages/small/456/45678_3.jpg. baseUrl here is the parameter, which
            // bindMessage fills with mediaServer.
            String directory = messageId.substring(0, 3);
            com.squareup.picasso.RequestCreator builder = com.squareup.picasso.Picasso.get().load(baseUrl + "images/groups/messages/small/" + directory + "/" + messageId + imageSuffix + ".jpg");
            builder.transform(new jp.wasabeef.picasso.transformations.CropSquareTransformation());
            // Blurred pictures are cropped to a square first and then blurred. Both branches
            // request the same file.
            builder.transform(new jp.wasabeef.picasso.transformations.BlurTransformation(this));
            builder.into(imageView, null);
        } else {
            String directory = messageId.substring(0, 3);
            com.squareup.picasso.RequestCreator builder = com.squareup.picasso.Picasso.get().load(baseUrl + "images/groups/messages/small/" + directory + "/" + messageId + imageSuffix + ".jpg");
            builder.transform(new jp.wasabeef.picasso.transformations.CropSquareTransformation());
            builder.into(imageView, null);
        }
    }

    public final void showTermsDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        View agreementView = View.inflate(this, R.layout.dialog_user_agreement, null);
        final CheckBox agreementCheck = agreementView.findViewById(R.id.checkAgreement);
        final TextView link = agreementView.findViewById(R.id.button);
        builder.setView(agreementView);
        builder.setTitle(R.string.title_terms_of_use);
        builder.setMessage(R.string.alert_terms_of_use);

        builder.setPositiveButton(R.string.ok_button_text, new com.yandex.mobile.ads.impl.TermsOkListener(2))
            .setNegativeButton(R.string.cancel_button_text, new com.yandex.mobile.ads.impl.DialogCloseListener(2));

        final androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();

        // The link view's listener is given this activity and the shown dialog.
        link.setOnClickListener(new tat.example.ildar.seer.MultiClickListener(this, 2, dialog));

        // getButton returns the button only after show. A listener set on the button itself
        // replaces TermsOkListener and the dialog's automatic dismissal, so
        // CommentTermsAcceptClickListener, which gets the checkbox and the dialog, decides what OK
        // does.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).setOnClickListener(new CommentTermsAcceptClickListener(this, agreementCheck, dialog));
    }

    /**
     * One comment row. Every field is final except likeCount, so only the count can change after
     * the item is built. An online value of "1" shows the green dot, and an empty avatarId means
     * no avatar is downloaded.
     */
    public static final class CommentItem {
        public final String time;
        public final String author;
        public final String text;
        public final String commentId;
        /**
         * Checked against the block list by isBlocked after conversion to a String.
         */
        public final long userId;
        public final String avatarId;
        public int likeCount;
        public final String online;

        public CommentItem(String time, String author, String text, String commentId, long userId, String avatarId, int likeCount, String online) {
            this.time = time;
            this.author = author;
            this.text = text;
            this.commentId = commentId;
            this.userId = userId;
            this.avatarId = avatarId;
            this.likeCount = likeCount;
            this.online = online;
        }
    }

    /**
     * Built on the static commentItems list itself, so the adapter shows whatever that list holds.
     */
    public final class CommentAdapter extends ArrayAdapter<Group_Comments_List_Activity.CommentItem> {
        public final Group_Comments_List_Activity outer = Group_Comments_List_Activity.this;

        public CommentAdapter(Context context) {
            super(context, R.layout.comment_list_item, commentItems);
        }

        @Override
        @SuppressLint({"InflateParams", "ViewHolder"})
        public final View getView(int position, View convertView, ViewGroup parent) {
            final Group_Comments_List_Activity.CommentItem item = (Group_Comments_List_Activity.CommentItem) getItem(position);
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // A new row is inflated on every call and convertView is ignored, so colours and
            // images from another comment never carry over. That is why the red like state and
            // avatars below are only ever set, never reset. Inflating with a null root drops the
            // item layout's root layout params.
            convertView = inflater.inflate(R.layout.comment_list_item, null);
            TextView commentTime = convertView.findViewById(R.id.time);
            TextView commentAuthorName = convertView.findViewById(R.id.author);
            TextView commentBody = convertView.findViewById(R.id.comment);
            Button commentMenuButton = convertView.findViewById(R.id.menu);
            final ImageView avatar = convertView.findViewById(R.id.ava);
            ImageView onlineCircle = convertView.findViewById(R.id.userOnlineImageView);

            ImageView likeButton = convertView.findViewById(R.id.likeButton);
            TextView likeCountView = convertView.findViewById(R.id.likeCount);

            commentTime.setText(item.time);
            String authorName = item.author;
            commentAuthorName.setText(authorName);
            commentBody.setText(item.text);

            long authorId = item.userId;
            // A blocked author keeps the row but loses its time, text, likes and avatar. The
            // online dot and the click listeners are still set.
            if (!Group_Comments_List_Activity.this.isBlocked(String.valueOf(authorId))) {
                int likesCount = item.likeCount;
                if (likesCount != 0) {
                    likeCountView.setText(String.valueOf(likesCount));
                    // commentId must parse as an int. This is the same liked check as for the
                    // post, and it runs only for a nonzero count.
                    int likedCommentId = Integer.parseInt(item.commentId);
                    boolean isLiked = false;

                    if (likedCommentIds != null) {
                        for (int likedId : likedCommentIds) {
                            if (likedId == likedCommentId) {
                                isLiked = true;
                                break;
                            }
                        }
                    }

                    if (isLiked) {
                        likeButton.setImageResource(R.drawable.like_red);
                        likeCountView.setTextColor(getResources().getColor(R.color.colorLikeRed));
                    }
                }

                String avatarUrl = item.avatarId;
                // An empty avatarId leaves the layout's image in place. An author named exactly
                // like the anonymous label gets a letter circle built from that label, with no
                // download.
                if (!avatarUrl.equals("")) {
                    String anonymousName = getResources().getString(R.string.anonim_text);
                    if (!authorName.equals(anonymousName)) {
                        // The first three characters of avatarId name the directory, as for post
                        // avatars, so avatarId needs at least three.
                        String avatarDir = avatarUrl.substring(0, 3);
                        com.squareup.picasso.Picasso picasso = com.squareup.picasso.Picasso.get();
                        StringBuilder builder = new StringBuilder();
                        androidx.constraintlayout.core.widgets.FourPartText.append(builder, baseUrl, "images/users/avatars/small/", avatarDir, "/");
                        String url = builder.append(avatarUrl).append(".jpg").toString();

                        com.squareup.picasso.RequestCreator imageBuilder = picasso.load(url);
                        imageBuilder.memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_STORE);
                        imageBuilder.transform(new jp.wasabeef.picasso.transformations.CropCircleTransformation());
                        imageBuilder.into(avatar, new com.squareup.picasso.Callback() {
                            @Override
                            public final void onSuccess() {
                            }

                            @Override
                            public final void onError(Exception e) {
                                // On a failed download, the letter circle uses the item's own id
                                // and name.
                                String idText = String.valueOf(item.userId);
                                Bitmap avatarBitmap = createAvatarBitmap(idText, item.author);
                                avatar.setImageBitmap(avatarBitmap);
                            }
                        });
                    } else {
                        String idText = String.valueOf(authorId);
                        String anonText = getResources().getString(R.string.anonim_text);
                        Bitmap avatarBitmap = createAvatarBitmap(idText, anonText);
                        avatar.setImageBitmap(avatarBitmap);
                    }
                }
            } else {
                commentAuthorName.setText(getResources().getString(R.string.blocked_comment_text));
                commentTime.setText("");
                commentBody.setText("");
            }

            if (item.online.equals("1")) {
                onlineCircle.setImageResource(R.drawable.green_circle);
            } else {
                onlineCircle.setImageResource(R.drawable.red_circle);
            }

            // Each listener gets this adapter and the item; the like listener also gets the row's
            // like icon and count view.
            avatar.setOnClickListener(new tat.example.ildar.seer.cities.CommentAvatarClickListener(this, item, 1));
            commentAuthorName.setOnClickListener(new CommentAuthorClickListener(this, item));
            commentMenuButton.setOnClickListener(new CommentMenuClickListener(this, item, 0));
            likeButton.setOnClickListener(new CommentLikeListener(this, item, likeButton, likeCountView));

            return convertView;
        }
    }

    public final class MessageLoader {
        public final okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient();
        public final Group_Comments_List_Activity outer = Group_Comments_List_Activity.this;

        /**
         * A static method that takes the loader, whose client sends the request and whose outer
         * activity supplies the fields.
         */
        public static void loadMessage(Group_Comments_List_Activity.MessageLoader loader) {
            okhttp3.MultipartBody.Builder formBuilder = new okhttp3.MultipartBody.Builder();
            formBuilder.setType(okhttp3.MultipartBody.FORM);
            Group_Comments_List_Activity activity = loader.outer();
            formBuilder.addFormDataPart("user_id", activity.getCurrentUserId());
            // String.valueOf turns a null messageId into the text "null" instead of failing.
            formBuilder.addFormDataPart("message_id", String.valueOf(activity.messageId));
            okhttp3.MultipartBody formBody = formBuilder.build();

            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            StringBuilder urlBuilder = new StringBuilder();
            androidx.core.text.RequestUrls.setUrl(urlBuilder, activity.baseUrl, "groups/messages/load_one_message.php", requestBuilder);
            requestBuilder.method("POST", formBody);

            okhttp3.Request request = requestBuilder.build();
            // Queued asynchronously; GroupMessageLoadCallback receives the loader.
            loader.httpClient.newCall(request).enqueue(new GroupMessageLoadCallback(loader));
        }

        private Group_Comments_List_Activity outer() {
            return Group_Comments_List_Activity.this;
        }
    }

    public final class CommentsLoader {
        public final okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient();
        public final Group_Comments_List_Activity outer = Group_Comments_List_Activity.this;

        public static void loadComments(Group_Comments_List_Activity.CommentsLoader loader) {
            Group_Comments_List_Activity activity = loader.outer();
            // Set before the request, so scroll events during it ask for no second page. Nothing
            // in this method clears it.
            activity.loadingMore = true;

            okhttp3.MultipartBody.Builder formBuilder = new okhttp3.MultipartBody.Builder();
            formBuilder.setType(okhttp3.MultipartBody.FORM);
            formBuilder.addFormDataPart("user_id", activity.getCurrentUserId());
            formBuilder.addFormDataPart("message_id", activity.messageId);
            formBuilder.addFormDataPart("up_or_down", String.valueOf(activity.scrollDirection));
            formBuilder.addFormDataPart("end_comment_id", String.valueOf(activity.endCommentId));
            okhttp3.MultipartBody formBody = formBuilder.build();

            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            StringBuilder urlBuilder = new StringBuilder();
            androidx.core.text.RequestUrls.setUrl(urlBuilder, activity.baseUrl, "groups/comments/load_comments.php", requestBuilder);
            requestBuilder.method("POST", formBody);

            okhttp3.Request request = requestBuilder.build();
            loader.httpClient.newCall(request).enqueue(new CommentsLoadCallback(loader));
        }

        private Group_Comments_List_Activity outer() {
            return Group_Comments_List_Activity.this;
        }
    }

    /**
     * Holds only a client and the outer activity; it has no method that sends a request.
     */
    public final class CommentReportHolder {
        public final okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient();
        public final Group_Comments_List_Activity outer = Group_Comments_List_Activity.this;
    }

    public final class RepostClientHolder {
        public final okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient();
    }

    public final class CommentClientHolder {
        public final okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient();
    }

    public final class ReportClientHolder {
        public final okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient();
    }

    public final class DeleteMessageTask {
        public final okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient();
        public final Group_Comments_List_Activity outer = Group_Comments_List_Activity.this;

        /**
         * Sends deleteMessageId as "message_id" together with group_id to baseUrl's
         * delete_message.php. The reply goes to PostDeleteCallback, which gets the task.
         */
        public static void deleteMessage(Group_Comments_List_Activity.DeleteMessageTask task) {
            okhttp3.MultipartBody.Builder formBuilder = new okhttp3.MultipartBody.Builder();
            formBuilder.setType(okhttp3.MultipartBody.FORM);
            Group_Comments_List_Activity activity = task.outer();
            formBuilder.addFormDataPart("user_id", activity.getCurrentUserId());
            formBuilder.addFormDataPart("message_id", activity.deleteMessageId);
            formBuilder.addFormDataPart("group_id", activity.groupId);
            okhttp3.MultipartBody formBody = formBuilder.build();

            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            StringBuilder urlBuilder = new StringBuilder();
            androidx.core.text.RequestUrls.setUrl(urlBuilder, activity.baseUrl, "groups/messages/delete_message.php", requestBuilder);
            requestBuilder.method("POST", formBody);

            okhttp3.Request request = requestBuilder.build();
            task.httpClient.newCall(request).enqueue(new PostDeleteCallback(task));
        }

        private Group_Comments_List_Activity outer() {
            return Group_Comments_List_Activity.this;
        }
    }

    public final class HideMessageTask {
        public final okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient();

        /**
         * Posts to the same path as delete, but against mediaServer and with ms_status 1 in place
         * of group_id. The reply goes to EmptyResponseCallback.
         */
        public static void hideMessage(Group_Comments_List_Activity.HideMessageTask task) {
            okhttp3.MultipartBody.Builder formBuilder = new okhttp3.MultipartBody.Builder();
            formBuilder.setType(okhttp3.MultipartBody.FORM);
            Group_Comments_List_Activity activity = task.outer();
            formBuilder.addFormDataPart("user_id", activity.getCurrentUserId());
            formBuilder.addFormDataPart("message_id", activity.deleteMessageId);
            formBuilder.addFormDataPart("ms_status", "1");
            okhttp3.MultipartBody formBody = formBuilder.build();

            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            StringBuilder urlBuilder = new StringBuilder();
            androidx.core.text.RequestUrls.setUrl(urlBuilder, activity.mediaServer, "groups/messages/delete_message.php", requestBuilder);
            requestBuilder.method("POST", formBody);

            okhttp3.Request request = requestBuilder.build();
            task.httpClient.newCall(request).enqueue(new tat.example.ildar.seer.groups.EmptyResponseCallback());
        }

        private Group_Comments_List_Activity outer() {
            return Group_Comments_List_Activity.this;
        }
    }

    public final class SendCommentTask {
        public final okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient();
        public final Group_Comments_List_Activity outer = Group_Comments_List_Activity.this;

        /** Posts the comment text on messageId within groupId. The reply goes to CommentSendCallback. */
        public static void send(Group_Comments_List_Activity.SendCommentTask task, String commentText) {
            Group_Comments_List_Activity activity = task.outer;
            // commentText is sent exactly as given; this method does not check it, so an empty
            // string is posted too.
            okhttp3.MultipartBody formBody = new okhttp3.MultipartBody.Builder()
                    .setType(okhttp3.MultipartBody.FORM)
                    .addFormDataPart("user_id", activity.getCurrentUserId())
                    .addFormDataPart("message_id", activity.messageId)
                    .addFormDataPart("group_id", activity.groupId)
                    .addFormDataPart("comment_text", commentText)
                    .build();
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            androidx.core.text.RequestUrls.setUrl(new StringBuilder(), activity.baseUrl, "groups/comments/create_comment.php", requestBuilder);
            requestBuilder.method("POST", formBody);
            task.httpClient.newCall(requestBuilder.build()).enqueue(new CommentSendCallback(task));
        }
    }

    public final class DeleteCommentTask {
        public final okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient();
        public final Group_Comments_List_Activity outer = Group_Comments_List_Activity.this;

        /** Deletes the comment held in deleteMessageId. The reply goes to CommentDeleteCallback. */
        public static void deleteComment(Group_Comments_List_Activity.DeleteCommentTask task) {
            Group_Comments_List_Activity activity = task.outer;
            okhttp3.MultipartBody formBody = new okhttp3.MultipartBody.Builder()
                    .setType(okhttp3.MultipartBody.FORM)
                    .addFormDataPart("user_id", activity.getCurrentUserId())
                    .addFormDataPart("comment_id", activity.deleteMessageId)
                    .addFormDataPart("message_id", activity.messageId)
                    .addFormDataPart("group_id", activity.groupId)
                    .build();
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            androidx.core.text.RequestUrls.setUrl(new StringBuilder(), activity.baseUrl, "groups/comments/delete_comment.php", requestBuilder);
            requestBuilder.method("POST", formBody);
            task.httpClient.newCall(requestBuilder.build()).enqueue(new CommentDeleteCallback(task));
        }
    }
}
