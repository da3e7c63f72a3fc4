package tat.example.ildar.seer.feed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.analytics.AdsInitializedListener;
import com.squareup.picasso.Picasso;
import com.yandex.mobile.ads.common.MobileAds;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.rustore.sdk.pay.internal.presentation.ui.bank.BankMultiClickListener;
import ru.rustore.sdk.pay.internal.presentation.ui.coupon.CouponItemClickListener;
import ru.rustore.sdk.pay.internal.presentation.ui.paymentmethod.SavedCardRowClickListener;
import ru.rustore.sdk.pay.internal.presentation.ui.paymentmethod.SberPayRowClickListener;
import ru.rustore.sdk.pay.internal.presentation.ui.paymentmethod.SbpRowClickListener;
import tat.example.ildar.seer.MultiClickListener;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Open_Content_Activity;
import tat.example.ildar.seer.groups.LogOnlyCallback;
import tat.example.ildar.seer.profile.My_Profile_Activity;
import tat.example.ildar.seer.profile.Other_Profile_Activity;
import tat.example.ildar.seer.service.DeviceInfo;

/**
 * The feed (extras "server" as int, "lat" and "lon" as strings): the newest group posts near that
 * place, without those of blocked authors. A post can be liked, shared, reported, its author
 * blocked, its photos opened one by one and the post itself opened with its comments.
 */
public class Feed_Posts_List_Activity extends AppCompatActivity {
    /** The posts shown, newest first. */
    public static final ArrayList<Post> posts = new ArrayList<>();
    /** The same posts, as the author and photo listeners see them. */
    public static final ArrayList<PostItem> postItems = new ArrayList<>();

    public SharedPreferences prefs;
    public ProgressBar progressBar;
    public RecyclerView postsList;
    public PostsAdapter adapter;
    public int server;
    public String serverUrl;
    public String lat;
    public String lon;
    /** From "blockuserid"; null until that key is stored. */
    public long[] blockedUserIds;
    /** From "mesidlike"; null until that key is stored. */
    public int[] likedIds;
    /** The post being shared, and its text as the share's title. */
    public String messageId;
    public String shareTitle;
    /** The author whose post menu is open. */
    public String selectedUserId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feed_posts_list_activity);
        prefs = getSharedPreferences("mysettings", MODE_PRIVATE);
        Intent intent = getIntent();
        server = intent.getIntExtra("server", 1);
        serverUrl = getResources().getString(server == 2 ? R.string.x5x : R.string.reg_ru);
        lat = intent.getStringExtra("lat");
        lon = intent.getStringExtra("lon");
        progressBar = findViewById(R.id.progressBar);
        postsList = findViewById(R.id.postsList);
        postsList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PostsAdapter(this);
        postsList.setAdapter(adapter);
        MobileAds.initialize(this, new AdsInitializedListener(0));
        loadBlockedAndLikedIds();
        loadPosts();
    }

    /** Reads the blocked authors and the liked posts from the preferences. */
    public final void loadBlockedAndLikedIds() {
        if (prefs.contains("blockuserid")) {
            Set<String> blocked = prefs.getStringSet("blockuserid", new HashSet<>());
            blockedUserIds = new long[blocked.size()];
            int i = 0;
            for (String id : blocked) blockedUserIds[i++] = Long.parseLong(id);
        }
        if (prefs.contains("mesidlike")) {
            Set<String> liked = prefs.getStringSet("mesidlike", new HashSet<>());
            likedIds = new int[liked.size()];
            int i = 0;
            for (String id : liked) likedIds[i++] = Integer.parseInt(id);
        }
    }

    public final boolean isBlocked(String userId) {
        if (blockedUserIds == null) return false;
        long id = Long.parseLong(userId);
        for (long blocked : blockedUserIds) if (blocked == id) return true;
        return false;
    }

    /** Rereads the preferences and redraws the list without the posts of blocked authors. */
    public final void refreshList() {
        runOnUiThread(() -> {
            loadBlockedAndLikedIds();
            for (int i = posts.size() - 1; i >= 0; i--) {
                if (isBlocked(posts.get(i).userId)) {
                    posts.remove(i);
                    postItems.remove(i);
                }
            }
            adapter.notifyDataSetChanged();
        });
    }

    public final void loadPosts() {
        progressBar.setVisibility(View.VISIBLE);
        okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder();
        builder.setType(okhttp3.MultipartBody.FORM);
        builder.addFormDataPart("user_id", DeviceInfo.buildCodeB(getContentResolver()));
        builder.addFormDataPart("lat", String.valueOf(lat));
        builder.addFormDataPart("lon", String.valueOf(lon));
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        androidx.core.text.RequestUrls.setUrl(new StringBuilder(), serverUrl, "groups/messages/load_feed.php", requestBuilder);
        androidx.core.text.RequestCalls.newCall(requestBuilder, "POST", builder.build(), new okhttp3.OkHttpClient()).enqueue(new PostsCallback());
    }

    /** Rows as the group wall's: ms, uid, nm, mid, lc, ic, srv, bs, vs, as, gi, gn. */
    public final class PostsCallback implements okhttp3.Callback {
        @Override
        public void onFailure(okhttp3.Call call, IOException e) {
            e.printStackTrace();
            runOnUiThread(() -> progressBar.setVisibility(View.GONE));
        }

        @Override
        public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
            ArrayList<Post> loaded = new ArrayList<>();
            try {
                JSONArray rows = new JSONArray(response.body().string());
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    Post post = new Post();
                    post.id = post.postId = row.getString("mid");
                    post.photoCount = post.postType = post.type = row.getInt("ic");
                    post.message = row.getString("ms");
                    post.shareTitle = post.message;
                    post.likeCount = row.getInt("lc");
                    post.mediaServer = row.getString("srv");
                    post.blurStatus = row.getString("bs");
                    post.videoStatus = row.getString("vs");
                    post.userId = row.getString("uid");
                    post.groupName = row.getString("gn");
                    if (row.getString("as").equals("0")) {
                        String name = row.getString("nm");
                        post.userName = name.isEmpty() ? getResources().getString(R.string.feed_anonymous) : name;
                        post.userAvatar = serverUrl + "images/users/avatars/small/" + post.userId.substring(0, 3) + "/" + post.userId + ".jpg";
                    } else {
                        post.userName = post.groupName;
                        post.userAvatar = serverUrl + "images/groups/avatars/small/" + row.getString("gi") + ".jpg";
                    }
                    loaded.add(post);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            runOnUiThread(() -> {
                progressBar.setVisibility(View.GONE);
                posts.clear();
                postItems.clear();
                posts.addAll(loaded);
                postItems.addAll(loaded);
                refreshList();
            });
        }
    }

    /** 1 likes the post, 0 takes the like back. */
    public static void sendLikeRequest(Feed_Posts_List_Activity activity, int isLiking, String postId) {
        okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder();
        builder.setType(okhttp3.MultipartBody.FORM);
        builder.addFormDataPart("user_id", DeviceInfo.buildCodeB(activity.getContentResolver()));
        builder.addFormDataPart("message_id", postId);
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        String path = isLiking == 1 ? "groups/messages/like_message.php" : "groups/messages/unlike_message.php";
        androidx.core.text.RequestUrls.setUrl(new StringBuilder(), activity.serverUrl, path, requestBuilder);
        androidx.core.text.RequestCalls.newCall(requestBuilder, "POST", builder.build(), new okhttp3.OkHttpClient()).enqueue(new LogOnlyCallback());
    }

    /** The post with its comments. */
    public static void openPostById(Feed_Posts_List_Activity activity, String postId) {
        Intent intent = new Intent(activity, Group_Comments_List_Activity.class);
        intent.putExtra("messageid", postId);
        intent.putExtra("server", activity.server);
        activity.startActivity(intent);
    }

    public static void openUserProfile(Feed_Posts_List_Activity activity, String userId) {
        if (userId.equals(DeviceInfo.buildCodeB(activity.getContentResolver()))) {
            Intent intent = new Intent(activity, My_Profile_Activity.class);
            intent.putExtra("server", activity.server);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, Other_Profile_Activity.class);
            intent.putExtra("user_id", userId);
            intent.putExtra("server", activity.server);
            activity.startActivity(intent);
        }
    }

    /**
     * Opens photo nowPos (1-9) of the post's allCount in the viewer; the photo listeners pick
     * nowPos from the photo slot and the post's photo count. The viewer puts a video on page 1.
     */
    public static void openPhoto(Feed_Posts_List_Activity activity, String postId, int nowPos, int allCount, String blurStatus, String mediaServer, String videoStatus) {
        int pages = videoStatus.contains("1") ? allCount + 1 : allCount;
        Group_Open_Content_Activity.open(activity, postId, nowPos, pages, blurStatus, videoStatus, mediaServer);
    }

    /** Photos 6-9, from the author-side listeners: the post's media fields are looked up by id. */
    public static void openPostPhoto(Feed_Posts_List_Activity activity, String postId, int nowPos, int allCount, String userId, String userName, String userAvatar) {
        for (Post post : posts) {
            if (post.id.equals(postId)) {
                openPhoto(activity, postId, nowPos, allCount, post.blurStatus, post.mediaServer, post.videoStatus);
                return;
            }
        }
    }

    /** Photos 7 and 8 (MultiClickListener), the same as openPostPhoto. */
    public static void openPostPhotoWithMessage(Feed_Posts_List_Activity activity, String postId, int nowPos, int allCount, String userId, String message, String deleteId) {
        openPostPhoto(activity, postId, nowPos, allCount, userId, message, deleteId);
    }

    /** A post as the author and photo 6-9 listeners read it. */
    public static class PostItem {
        public String postId;
        /** The number of photos (a video counts as one). */
        public int postType;
        public int type;
        public String userId;
        /** The author's name, or the group's for a post made as the group. */
        public String userName;
        public String userAvatar;
        public String message;
        /** Not filled by the feed; MultiClickListener hands it on. */
        public String deleteId;
    }

    /** A post as the adapter's listeners read it; the same object is in postItems. */
    public static final class Post extends PostItem {
        public String id;
        public int photoCount;
        public int likeCount;
        /** The title of a share. */
        public String shareTitle;
        /** The blurred photo slots ("bs"). */
        public String blurStatus;
        /** The media server ("srv"). */
        public String mediaServer;
        /** The video slots ("vs"). */
        public String videoStatus;
        public String groupName;
    }

    /** Hands the activity to the shared author and photo listeners. */
    public static final class PostListener {
        public final Feed_Posts_List_Activity activity;

        public PostListener(Feed_Posts_List_Activity activity) {
            this.activity = activity;
        }
    }

    public static final class PostsAdapter extends RecyclerView.Adapter<PostsAdapter.PostViewHolder> {
        public final Feed_Posts_List_Activity activity;

        public PostsAdapter(Feed_Posts_List_Activity activity) {
            this.activity = activity;
        }

        @Override
        public int getItemCount() {
            return posts.size();
        }

        @Override
        public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PostViewHolder(activity.getLayoutInflater().inflate(R.layout.feed_post_item, parent, false));
        }

        @Override
        public void onBindViewHolder(PostViewHolder holder, int position) {
            Post post = posts.get(position);
            PostListener listener = new PostListener(activity);
            holder.authorView.setText(post.userName);
            holder.groupView.setText(post.groupName);
            holder.messageView.setText(post.message);
            Picasso.get().load(post.userAvatar).placeholder(R.drawable.empty_avatar).into(holder.avatarView);
            holder.avatarView.setOnClickListener(new BankMultiClickListener(listener, 1, post));
            holder.authorView.setOnClickListener(new CouponItemClickListener(listener, 1, post));
            holder.menuButton.setOnClickListener(new BlockUserClickListener(this, post));
            holder.messageView.setOnClickListener(new MessageIdClickListener(this, post));
            holder.commentsButton.setOnClickListener(new CommentsClickListener(this, post));
            holder.repostButton.setOnClickListener(new RepostClickListener(this, post));

            boolean liked = false;
            if (activity.likedIds != null) {
                for (int id : activity.likedIds) if (id == Integer.parseInt(post.id)) liked = true;
            }
            holder.likeIcon.setImageResource(liked ? R.drawable.like_red : R.drawable.like_gray);
            holder.likeCountView.setTextColor(activity.getResources().getColor(liked ? R.color.colorLikeRed : R.color.colorLikeGray));
            holder.likeCountView.setText(post.likeCount == 0 ? "" : String.valueOf(post.likeCount));
            holder.likeIcon.setOnClickListener(new LikeClickListener(this, post, holder));

            // The photo grid as the post screen lays it out: the slots each photo count uses, in
            // photo order. Each slot's listener works out from the count which photo it opens;
            // slot 2, slot 6 of 5 and 8 photos and slots 7-9 of 7 have none and open by number.
            View.OnClickListener[] photoListeners = {
                post.photoCount == 1 ? new OnlyPhotoClickListener(this, post) : new FirstPhotoClickListener(this, post),
                null,
                new ThirdPhotoClickListener(this, post),
                new FourthSlotOrTermsClickListener(this, 0, post),
                new FifthSlotOrTextToggleClickListener(this, post, 0),
                new SavedCardRowClickListener(listener, 1, post),
                new SberPayRowClickListener(listener, 1, post),
                new MultiClickListener(listener, 1, post),
                new SbpRowClickListener(listener, 1, post),
            };
            String slots = post.photoCount >= 1 && post.photoCount <= 9 ? GRID[post.photoCount] : "";
            // A video is file 1, and then the photos are files 2 on, as the post screen reads them.
            int first = post.videoStatus.contains("1") ? 1 : 0;
            for (int i = 0; i < holder.photos.length; i++) {
                ImageView photo = holder.photos[i];
                int number = slots.indexOf((char) ('1' + i)) + 1;
                if (number > 0) {
                    photo.setVisibility(View.VISIBLE);
                    Picasso.get().load(post.mediaServer + "images/groups/messages/small/" + post.id.substring(0, Math.min(3, post.id.length()))
                            + "/" + post.id + "_" + (number + first) + ".jpg").placeholder(R.drawable.empty).into(photo);
                    boolean byNumber = photoListeners[i] == null || i >= 5 && (post.photoCount == 5 || post.photoCount == 7 || post.photoCount == 8 && i == 5);
                    photo.setOnClickListener(byNumber ? v -> openPhoto(activity, post.id, number, post.photoCount, post.blurStatus, post.mediaServer, post.videoStatus)
                            : photoListeners[i]);
                } else {
                    photo.setVisibility(View.GONE);
                }
            }
        }

        /** For each photo count, the slots (1-9) that show photos 1, 2, ... in turn. */
        static final String[] GRID = {"", "1", "12", "145", "1245", "12456", "123456", "1245789", "12456789", "123456789"};

        public static final class PostViewHolder extends RecyclerView.ViewHolder {
            public final ImageView avatarView;
            public final TextView authorView;
            public final TextView groupView;
            public final TextView messageView;
            public final View menuButton;
            public final View commentsButton;
            public final View repostButton;
            public final ImageView likeIcon;
            public final TextView likeCountView;
            public final ImageView[] photos = new ImageView[9];

            public PostViewHolder(View view) {
                super(view);
                avatarView = view.findViewById(R.id.ava);
                authorView = view.findViewById(R.id.author);
                groupView = view.findViewById(R.id.groupName);
                messageView = view.findViewById(R.id.message);
                menuButton = view.findViewById(R.id.menu);
                commentsButton = view.findViewById(R.id.commentsButton);
                repostButton = view.findViewById(R.id.repostButton);
                likeIcon = view.findViewById(R.id.likeButton);
                likeCountView = view.findViewById(R.id.likeCount);
                int[] ids = {R.id.messageimage1, R.id.messageimage2, R.id.messageimage3, R.id.messageimage4, R.id.messageimage5,
                        R.id.messageimage6, R.id.messageimage7, R.id.messageimage8, R.id.messageimage9};
                for (int i = 0; i < ids.length; i++) photos[i] = view.findViewById(ids[i]);
            }
        }
    }
}
