/*
 * Acts on the feed's post-menu choice. Entry 0 sends a report for the activity's selectedUserId,
 * read at click time. Entry 1 flips the stored block state of the userId given at construction and
 * then updates the list. isBlocked is fixed when the listener is made and decides the direction of
 * the flip.
 */
package tat.example.ildar.seer.feed;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.IOException;
import java.util.Collection;
import java.util.HashSet;

import tat.example.ildar.seer.R;

/** The post menu's entries: 0 reports the selected author, 1 blocks or unblocks that author. */
public final class BlockUserDialogClickListener implements DialogInterface.OnClickListener {
    public final Feed_Posts_List_Activity activity;
    public final boolean isBlocked;
    public final String userId;

    public BlockUserDialogClickListener(Feed_Posts_List_Activity activity, boolean isBlocked, String userId) {
        this.activity = activity;
        this.isBlocked = isBlocked;
        this.userId = userId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Indexes other than 0 and 1 do nothing.
        if (which == 0) {
            okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder();
            builder.setType(okhttp3.MultipartBody.FORM);
            // The report names selectedUserId, not the userId field; both refer to the author
            // whose menu is open.
            builder.addFormDataPart("user_id", activity.selectedUserId);
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            androidx.core.text.RequestUrls.setUrl(new StringBuilder(), activity.serverUrl, "users/profiles/user_report.php", requestBuilder);
            androidx.core.text.RequestCalls.newCall(requestBuilder, "POST", builder.build(), new okhttp3.OkHttpClient()).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    e.printStackTrace();
                }

                @Override
                public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                    // Only a body that trims to exactly "[]" suppresses the toast; whitespace
                    // around it makes no difference.
                    if (!response.body().string().trim().equals("[]")) {
                        activity.runOnUiThread(() -> Toast.makeText(activity,
                                R.string.toast_report_message_sended_text, Toast.LENGTH_SHORT).show());
                    }
                }
            });
        } else if (which == 1) {
            // A missing "blockuserid" key starts from an empty set. An existing set is copied so
            // the edit is made on a fresh set before storing.
            HashSet<String> blocked = activity.prefs.contains("blockuserid")
                    ? new HashSet<>((Collection<String>) androidx.fragment.app.StringSetPrefs.get(activity.prefs, "blockuserid"))
                    : new HashSet<>();
            // For example, a stored set of {"5","9"} with isBlocked true and userId "9" becomes
            // {"5"}. Removing an absent id or adding a present one leaves the set unchanged.
            if (isBlocked) blocked.remove(userId);
            else blocked.add(userId);
            // The set is stored before the list is updated, because refreshList rereads the
            // preferences to decide which posts to drop.
            com.google.android.exoplayer2.StringSetPrefs.put(activity.prefs, "blockuserid", blocked);
            // A block takes the author's posts out at once; an unblock brings them back with the
            // next load.
            if (isBlocked) activity.loadPosts();
            else activity.refreshList();
        }
    }
}
