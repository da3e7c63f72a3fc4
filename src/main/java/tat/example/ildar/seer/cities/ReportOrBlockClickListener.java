/*
 * Handles report and block dialog choices for two activities chosen by mode: 0 for
 * City_Messages_List_Activity, anything else for Group_Comments_List_Activity. Item 0 sends a
 * multipart report POST, for a message in cities or a comment in groups, and hands the reply to a
 * report callback. Item 1 toggles the block state of userId. Cities keep the block list in the
 * "blockuserid" string set in preferences and reload messages themselves; groups call the
 * activity's blockUser or unblockUser.
 */
package tat.example.ildar.seer.cities;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.StringSetPrefs;

import java.util.Collection;
import java.util.HashSet;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.ReportCommentCallback;

// OnClickListener for report/block dialogs
// 0=City_Messages_List_Activity, otherwise Group_Comments_List_Activity
public final class ReportOrBlockClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final AppCompatActivity activity;
    /**
     * True when the dialog was opened for a user who is already blocked, so item 1 unblocks
     * instead of blocking.
     */
    public final boolean isBlock;
    public final String userId;

    public ReportOrBlockClickListener(AppCompatActivity activity, boolean isBlock, String userId, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.isBlock = isBlock;
        this.userId = userId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String userId = this.userId;
        boolean isBlock = this.isBlock;
        if (mode == 0) {
            City_Messages_List_Activity act = (City_Messages_List_Activity) activity;
            if (which == 0) {
                act.playClickSound();
                City_Messages_List_Activity.ReportMessageTask task = act.new ReportMessageTask();
                okhttp3.MultipartBody.Builder formBuilder = new okhttp3.MultipartBody.Builder();
                formBuilder.setType(okhttp3.MultipartBody.FORM);
                formBuilder.addFormDataPart("user_id", act.getCurrentUserId());
                formBuilder.addFormDataPart("message_id", act.selectedMessageId);
                formBuilder.addFormDataPart("vip_status", act.chatType);
                okhttp3.MultipartBody formBody = formBuilder.build();
                okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
                androidx.core.text.RequestUrls.setUrl(new StringBuilder(), act.baseUrl, "cities/messages/report_message.php", requestBuilder);
                requestBuilder.method("POST", formBody);
                okhttp3.Request request = requestBuilder.build();
                // Sent on the task's own client; ReportMessageCallback gets the reply.
                task.httpClient.newCall(request).enqueue(new ReportMessageCallback(task));
            } else if (which == 1) {
                if (isBlock) {
                    HashSet<String> blockSet;
                    // When no set is stored yet, unblocking does nothing and skips the reload.
                    if (act.preferences.contains("blockuserid")) {
                        // The stored set is copied into a new HashSet before it is changed,
                        // because a set returned by SharedPreferences must not be modified in
                        // place.
                        blockSet = new HashSet<>((Collection<String>) androidx.fragment.app.StringSetPrefs.get(act.preferences, "blockuserid"));
                        blockSet.remove(userId);
                        act.preferences.edit().putStringSet("blockuserid", blockSet).apply();
                        act.reloadMessages();
                    }
                } else {
                    HashSet<String> blockSet;
                    if (act.preferences.contains("blockuserid")) {
                        blockSet = new HashSet<>((Collection<String>) androidx.fragment.app.StringSetPrefs.get(act.preferences, "blockuserid"));
                        blockSet.add(userId);
                        StringSetPrefs.put(act.preferences, "blockuserid", blockSet);
                    } else {
                        // The first block creates the set, so the key exists for later unblocks.
                        blockSet = new HashSet<>();
                        blockSet.add(userId);
                        StringSetPrefs.put(act.preferences, "blockuserid", blockSet);
                    }
                    // Reloads after the updated set is stored, whether or not the key existed
                    // before.
                    act.reloadMessages();
                }
            }
        } else {
            Group_Comments_List_Activity act = (Group_Comments_List_Activity) activity;
            if (which == 0) {
                // Report comment
                act.playClickSound();
                Group_Comments_List_Activity.CommentReportHolder reportHolder = act.new CommentReportHolder();
                okhttp3.MultipartBody.Builder formBuilder = new okhttp3.MultipartBody.Builder();
                formBuilder.setType(okhttp3.MultipartBody.FORM);
                formBuilder.addFormDataPart("user_id", act.getCurrentUserId());
                // The comment to report is read from the activity's deleteMessageId field.
                formBuilder.addFormDataPart("comment_id", act.deleteMessageId);
                okhttp3.MultipartBody formBody = formBuilder.build();
                okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
                androidx.core.text.RequestUrls.setUrl(new StringBuilder(), act.baseUrl, "groups/comments/report_comment.php", requestBuilder);
                requestBuilder.method("POST", formBody);
                okhttp3.Request request = requestBuilder.build();
                reportHolder.httpClient.newCall(request).enqueue(new ReportCommentCallback(reportHolder));
            } else if (which == 1) {
                if (isBlock) {
                    act.unblockUser(userId);
                } else {
                    act.blockUser(userId);
                }
            }
        }
    }
}
