/*
 * Shows one city chat message in the list header and its comments as rows below it, and acts on
 * either through a bottom panel. onCreate picks the base URL from the "server" extra, wires the
 * list and buttons, then starts MessageLoadTask; the load callbacks fill the message fields and
 * the comments list that CommentsAdapter draws. openItem and onPanelButtonClick set
 * commentSelected, and report and delete read it to choose between the tapped comment and the
 * message. Each network task owns its own OkHttpClient and reaches the activity through its
 * activity field.
 */
package tat.example.ildar.seer.cities;

import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import tat.example.ildar.seer.ShareOrLikeClickListener;
import tat.example.ildar.seer.DialogActionListener;
import tat.example.ildar.seer.DialogDismissListener;
import tat.example.ildar.seer.FragmentClickListener;
import tat.example.ildar.seer.MultiActionDialogListener;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.service.DeviceInfo;

/**
 * One city chat message and its comments. The panel at the bottom acts on the message (report it,
 * or delete it when it is one's own) or on the comment tapped (like, report, delete one's own).
 */
public class City_Comments_List_Activity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * The same list instance backs CommentsAdapter, so a change shows only after
     * adapter.notifyDataSetChanged.
     */
    public final ArrayList<CommentItem> comments = new ArrayList<>();
    public int server;
    /**
     * Base URL for every request here except the message delete: server 2 picks R.string.x5x, any
     * other number R.string.reg_ru.
     */
    public String serverUrl;
    public String messageId;
    public String vipStatus;
    public ListView listView;
    public CommentsAdapter adapter;
    public View loadingView;
    public TextView emptyView;
    public View panelView;
    public View headerView;
    public EditText commentInput;
    public String commentText = "";
    public String sentCommentText = "";
    public String pendingReportText = "";
    public String commentsQuery = "";
    public int remainingCount;
    // The message under discussion, as MessageLoadCallback reads it.
    public String messageText = "";
    /**
     * Server time and post time in seconds; formatTime turns the pair into a local date.
     */
    public long messageNs;
    public long messageDate;
    public String messageUserId = "";
    public String messageUserName = "";
    public int messageLikes;
    public int messageReplies;
    public int messageStatus;
    public String messageServer = "";
    public String messageUo = "";
    // The comment selected in the panel.
    public int selectedItem;
    public String commentId = "";
    public int likeCount;
    public ImageView likeImage;
    public TextView likeCountText;
    /**
     * Replaced as a whole array by markLiked, never changed in place; volatile so openItem on the
     * UI thread sees the newest array.
     */
    public volatile int[] likedCommentIds;
    /** true while the panel acts on a comment, false while it acts on the message. */
    public boolean commentSelected;
    public SoundPool soundPool;
    public int clickSoundId;
    public boolean soundLoaded;
    public Toast toast;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_comments_list_activity);
        Intent intent = getIntent();
        // A missing "server" extra gives 1.
        server = intent.getIntExtra("server", 1);
        serverUrl = getResources().getString(server == 2 ? R.string.x5x : R.string.reg_ru);
        // String.valueOf on a missing extra gives the text "null", not a null reference.
        messageId = String.valueOf(intent.getStringExtra("messageid"));
        vipStatus = intent.getStringExtra("vip_status") == null ? "0" : intent.getStringExtra("vip_status");

        soundPool = new SoundPool.Builder().build();
        // Until a sample has loaded, playClickSound stays silent.
        soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> soundLoaded = true);
        clickSoundId = soundPool.load(this, R.raw.click, 1);

        listView = findViewById(R.id.commentsList);
        headerView = LayoutInflater.from(this).inflate(R.layout.city_comment_header, listView, false);
        // Not selectable, so the header takes no item clicks, yet it still counts in list
        // positions.
        listView.addHeaderView(headerView, null, false);
        adapter = new CommentsAdapter(this);
        listView.setAdapter(adapter);
        FragmentClickListener itemClick = new FragmentClickListener(this, 2);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Positions count the header, so it is subtracted: position 3 with one header is
            // comments index 2.
            selectedItem = position - listView.getHeaderViewsCount();
            itemClick.onClick(view);
        });
        loadingView = findViewById(R.id.loadingView);
        emptyView = findViewById(R.id.emptyText);
        panelView = findViewById(R.id.panelView);
        likeImage = findViewById(R.id.likeImage);
        likeCountText = findViewById(R.id.likeCount);
        findViewById(R.id.likeButton).setOnClickListener(new ShareOrLikeClickListener(this, 1));
        headerView.findViewById(R.id.menu).setOnClickListener(
                new ru.rustore.sdk.pay.internal.presentation.ui.purchase.result.GetReceiptClickListener(2, this));
        findViewById(R.id.reportButton).setOnClickListener(v -> report());
        findViewById(R.id.deleteButton).setOnClickListener(v -> delete());
        findViewById(R.id.closePanelButton).setOnClickListener(v -> resetUi());
        findViewById(R.id.backButton).setOnClickListener(v -> finish());
        findViewById(R.id.addCommentButton).setOnClickListener(v -> {
            playClickSound();
            commentInput = new EditText(this);
            new AlertDialog.Builder(this).setTitle(R.string.add_comment_title).setView(commentInput)
                    .setPositiveButton(R.string.send_button_text, new DialogActionListener(this, 1))
                    .setNegativeButton(R.string.cancel_button_text, new DialogDismissListener(this, 1)).show();
        });
        // Only the message is asked for here; the comments have their own task, CommentsLoadTask.
        MessageLoadTask.start(new MessageLoadTask());
    }

    public final String getCurrentUserId() {
        // Sent as user_id on every request and compared with authors' ids to decide whether the
        // delete button shows.
        return DeviceInfo.buildCodeB(getContentResolver());
    }

    public final void playClickSound() {
        if (soundLoaded) soundPool.play(clickSoundId, 0.12f, 0.12f, 1, 0, 1.0f);
    }

    public final void showToast(String text) {
        // Posted to the UI thread so OkHttp callback threads can call it; cancelling the previous
        // toast stops messages from queueing behind each other.
        runOnUiThread(() -> {
            if (toast != null) toast.cancel();
            toast = Toast.makeText(this, text, Toast.LENGTH_LONG);
            toast.show();
        });
    }

    /** The server time ns and the post time dt, both in seconds, as this device's date and time. */
    public final String formatTime(long ns, long dt) {
        // ns minus dt is the post's age in seconds, taken back from this device's clock; ns 1000
        // and dt 400 give 600, so ten minutes before now. Any offset between the server and device
        // clocks cancels out.
        long millis = System.currentTimeMillis() - (ns - dt) * 1000L;
        return new SimpleDateFormat("dd MMMM HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    /** Shows the message MessageLoadCallback read into the message fields. */
    public final void showMessage() {
        ((TextView) headerView.findViewById(R.id.author)).setText(messageUserName);
        ((TextView) headerView.findViewById(R.id.time)).setText(formatTime(messageNs, messageDate));
        ((TextView) headerView.findViewById(R.id.message)).setText(messageText);
        ((TextView) headerView.findViewById(R.id.likesCount)).setText(String.valueOf(messageLikes));
        ((TextView) headerView.findViewById(R.id.commentsCount)).setText(String.valueOf(messageReplies));
    }

    /** Hides the panel. */
    public final void resetUi() {
        panelView.setVisibility(View.GONE);
    }

    /** Puts the comment at this index in the panel: its like state and count. */
    public final void openItem(int index) {
        // An index outside the list, for example after the list changed, does nothing.
        if (index < 0 || index >= comments.size()) return;
        playClickSound();
        CommentItem item = comments.get(index);
        commentSelected = true;
        commentId = item.id;
        likeCount = item.likes;
        boolean liked = false;
        int[] likedIds = likedCommentIds;
        // Ids are compared as text because CommentItem ids are strings; once one matches, liked
        // stays true.
        if (likedIds != null) for (int id : likedIds) liked |= String.valueOf(id).equals(item.id);
        likeImage.setImageResource(liked ? R.drawable.like_red : R.drawable.like_gray);
        likeCountText.setTextColor(getResources().getColor(liked ? R.color.colorLikeRed : R.color.colorLikeGray));
        // Zero shows as blank, as in the rows.
        likeCountText.setText(likeCount == 0 ? "" : String.valueOf(likeCount));
        findViewById(R.id.likeButton).setVisibility(View.VISIBLE);
        // Delete shows only on one's own comment.
        findViewById(R.id.deleteButton).setVisibility(item.userId.equals(getCurrentUserId()) ? View.VISIBLE : View.GONE);
        panelView.setVisibility(View.VISIBLE);
    }

    /** Puts the message itself in the panel (GetReceiptClickListener then shows it). */
    public final void onPanelButtonClick() {
        playClickSound();
        commentSelected = false;
        // The message itself cannot be liked from the panel, so the like button is hidden.
        findViewById(R.id.likeButton).setVisibility(View.GONE);
        findViewById(R.id.deleteButton).setVisibility(messageUserId.equals(getCurrentUserId()) ? View.VISIBLE : View.GONE);
    }

    /** like 1 likes the comment, 0 takes the like back; the list shows the new count. */
    public final void sendLike(int like, String id) {
        // Every item with this id takes likeCount, so the caller must set likeCount to the new
        // count first.
        for (CommentItem item : comments) {
            if (item.id.equals(id)) item.likes = likeCount;
        }
        // The row shows the new count before the server has answered.
        adapter.notifyDataSetChanged();
        okhttp3.MultipartBody body = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("user_id", getCurrentUserId()).addFormDataPart("comment_id", id)
                .addFormDataPart("like", String.valueOf(like)).build();
        okhttp3.Request request = new okhttp3.Request.Builder().url(serverUrl + "cities/comments/like_comment.php")
                .method("POST", body).build();
        new okhttp3.OkHttpClient().newCall(request).enqueue(new tat.example.ildar.seer.EmptyResponseCallback());
    }

    /** Notes the like of commentId (liked) or takes it off the liked list; run off the UI thread. */
    public final synchronized void markLiked(boolean liked) {
        // commentId must be a whole number, or parseInt throws NumberFormatException.
        int id = Integer.parseInt(commentId);
        ArrayList<Integer> ids = new ArrayList<>();
        // The id is removed first so it is never listed twice; liked ids {4, 7} with commentId 7
        // give {4} when unliked and {4, 7} when liked.
        if (likedCommentIds != null) for (int old : likedCommentIds) if (old != id) ids.add(old);
        if (liked) ids.add(id);
        int[] result = new int[ids.size()];
        for (int i = 0; i < result.length; i++) result[i] = ids.get(i);
        // synchronized keeps two writers from building from the same old array; readers see either
        // the old or the new array in full.
        likedCommentIds = result;
    }

    /** Reports the selected comment, or the message when no comment is selected. */
    public final void report() {
        playClickSound();
        // Hiding the panel leaves commentSelected and selectedItem as they were, so the branch
        // below still acts on the panel's choice.
        resetUi();
        okhttp3.MultipartBody.Builder form = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("user_id", getCurrentUserId()).addFormDataPart("vip_status", vipStatus);
        if (commentSelected) {
            // selectedItem is the index set by the last row tap, so it must still point at the
            // comment shown in the panel.
            CommentItem item = comments.get(selectedItem);
            pendingReportText = item.text;
            CommentReportHolder holder = new CommentReportHolder();
            okhttp3.Request request = new okhttp3.Request.Builder().url(serverUrl + "cities/comments/report_comment.php")
                    .method("POST", form.addFormDataPart("comment_id", commentId).addFormDataPart("report_text", pendingReportText).build()).build();
            holder.client.newCall(request).enqueue(new CommentReportCallback(holder));
        } else {
            // pendingReportText holds the reported text in both branches; only the comment report
            // sends it.
            pendingReportText = messageText;
            MessageReportHolder holder = new MessageReportHolder();
            okhttp3.Request request = new okhttp3.Request.Builder().url(serverUrl + "cities/messages/report_message.php")
                    .method("POST", form.addFormDataPart("message_id", messageId).build()).build();
            holder.client.newCall(request).enqueue(new MessageReportCallback(holder));
        }
    }

    /** Asks before deleting one's own comment (MultiActionDialogListener) or message (MessageDeleteTask). */
    public final void delete() {
        playClickSound();
        resetUi();
        if (commentSelected) {
            // Both branches confirm through a one-item list dialog; picking its only item goes
            // ahead.
            new AlertDialog.Builder(this).setItems(new String[]{getResources().getString(R.string.delete_button)},
                    new MultiActionDialogListener(this, 1)).show();
        } else {
            new AlertDialog.Builder(this).setItems(new String[]{getResources().getString(R.string.delete_button)},
                    (dialog, which) -> MessageDeleteTask.start(new MessageDeleteTask())).show();
        }
    }

    public static final class CommentItem {
        public final String id;
        public final String userId;
        public final String name;
        public final String text;
        public final String time;
        public final String online;
        /**
         * Mutable, unlike the other fields, so sendLike can change the count in place.
         */
        public int likes;

        public CommentItem(String id, String userId, String name, String text, String time, String online, int likes) {
            this.id = id;
            this.userId = userId;
            this.name = name;
            this.text = text;
            this.time = time;
            this.online = online;
            this.likes = likes;
        }
    }

    public final class CommentsAdapter extends ArrayAdapter<CommentItem> {
        public CommentsAdapter(Context context) {
            // Passing comments ties the adapter to the activity's own list instance.
            super(context, R.layout.city_comment_item, comments);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CommentItem item = getItem(position);
            // A recycled row is reused, and all four views are set every time so no value from its
            // last comment stays.
            View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.city_comment_item, parent, false);
            ((TextView) row.findViewById(R.id.author)).setText(item.name);
            ((TextView) row.findViewById(R.id.time)).setText(item.time);
            ((TextView) row.findViewById(R.id.message)).setText(item.text);
            ((TextView) row.findViewById(R.id.likesCount)).setText(item.likes == 0 ? "" : String.valueOf(item.likes));
            return row;
        }
    }

    /** Loads the message under discussion; MessageLoadCallback reads it. */
    public final class MessageLoadTask {
        public final City_Comments_List_Activity activity = City_Comments_List_Activity.this;
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();

        public static void start(MessageLoadTask task) {
            City_Comments_List_Activity activity = task.activity;
            // The loading view shows from the moment the request is queued.
            activity.loadingView.setVisibility(View.VISIBLE);
            okhttp3.MultipartBody body = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                    .addFormDataPart("user_id", activity.getCurrentUserId()).addFormDataPart("message_id", activity.messageId)
                    .addFormDataPart("vip_status", activity.vipStatus).build();
            okhttp3.Request request = new okhttp3.Request.Builder().url(activity.serverUrl + "cities/messages/load_message.php")
                    .method("POST", body).build();
            // The answer arrives on an OkHttp thread, in MessageLoadCallback.
            task.client.newCall(request).enqueue(new MessageLoadCallback(task));
        }
    }

    /** Loads the message's comments, oldest first; CommentsLoadCallback adds them. */
    public final class CommentsLoadTask {
        public final City_Comments_List_Activity activity = City_Comments_List_Activity.this;
        public final City_Comments_List_Activity outer = City_Comments_List_Activity.this;
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();

        public static void start(CommentsLoadTask task) {
            City_Comments_List_Activity activity = task.activity;
            // commentsQuery is set while a load is in flight, so a second one waits its turn.
            if (!activity.commentsQuery.isEmpty()) return;
            // Holding the message id here both marks the load as running and names the message
            // sent with it.
            activity.commentsQuery = activity.messageId;
            activity.loadingView.setVisibility(View.VISIBLE);
            okhttp3.MultipartBody body = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                    .addFormDataPart("user_id", activity.getCurrentUserId()).addFormDataPart("message_id", activity.commentsQuery)
                    .addFormDataPart("vip_status", activity.vipStatus).build();
            okhttp3.Request request = new okhttp3.Request.Builder().url(activity.serverUrl + "cities/comments/load_comments.php")
                    .method("POST", body).build();
            // CommentsLoadCallback receives the answer on an OkHttp thread.
            task.client.newCall(request).enqueue(new CommentsLoadCallback(task));
        }
    }

    /** Posts a comment (DialogActionListener); CommentResponseCallback reads the answer. */
    public final class CommentTask {
        public final City_Comments_List_Activity activity = City_Comments_List_Activity.this;
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
    }

    /** Deletes the selected comment (MultiActionDialogListener); DeleteCommentCallback reads the answer. */
    public final class CommentDeleteRequest {
        public final City_Comments_List_Activity activity = City_Comments_List_Activity.this;
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
    }

    public final class CommentReportHolder {
        public final City_Comments_List_Activity activity = City_Comments_List_Activity.this;
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
    }

    public final class MessageReportHolder {
        public final City_Comments_List_Activity activity = City_Comments_List_Activity.this;
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
    }

    /** Deletes the message under discussion, one's own; MessageDeleteCallback then closes the screen. */
    public final class MessageDeleteTask {
        public final City_Comments_List_Activity activity = City_Comments_List_Activity.this;
        public final okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();

        public static void start(MessageDeleteTask task) {
            City_Comments_List_Activity activity = task.activity;
            // The message text is kept in sentCommentText before the request goes out.
            activity.sentCommentText = activity.messageText;
            okhttp3.MultipartBody body = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                    .addFormDataPart("user_id", activity.getCurrentUserId()).addFormDataPart("message_id", activity.messageId)
                    .addFormDataPart("vip_status", activity.vipStatus).build();
            // The base URL here is messageServer, read with the message, not serverUrl, so it is
            // empty until the message has loaded.
            okhttp3.Request request = new okhttp3.Request.Builder().url(activity.messageServer + "cities/messages/delete_message.php")
                    .method("POST", body).build();
            // MessageDeleteCallback reads the answer on an OkHttp thread.
            task.client.newCall(request).enqueue(new MessageDeleteCallback(task));
        }
    }
}
