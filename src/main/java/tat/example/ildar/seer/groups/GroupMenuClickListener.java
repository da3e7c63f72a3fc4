/*
 * Handles the group menu on the messages screen: item 0 reports the group to the server and item 1
 * toggles whether the current group is blocked. Blocked group ids are kept as a string set under
 * "blockgroupid" in the activity's preferences, and reloadBlockedGroups is called after the set
 * changes. Blocking also empties the message list and blanks the header row held in itemHolder,
 * while unblocking reloads the group.
 */
package tat.example.ildar.seer.groups;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

import tat.example.ildar.seer.R;

// --- Расширение Group_Messages_List_Activity ---
public final class GroupMenuClickListener implements DialogInterface.OnClickListener {
    public final Group_Messages_List_Activity activity;
    /**
     * Header row whose views are blanked when the group is blocked.
     */
    public final Group_Messages_List_Activity.GroupHeaderAdapter.GroupHeaderHolder itemHolder;

    public GroupMenuClickListener(Group_Messages_List_Activity activity,
                           Group_Messages_List_Activity.GroupHeaderAdapter.GroupHeaderHolder holder) {
        this.activity = activity;
        this.itemHolder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Group_Messages_List_Activity activity = this.activity;

        if (which == 0) {
            // Пожаловаться 0
            activity.closeMenu();
            // ReportGroupTask is an inner class, so it is created through the activity; only its
            // client and the ReportGroupCallback built from it are used here.
            Group_Messages_List_Activity.ReportGroupTask task = activity.new ReportGroupTask();

            // The report carries the current user id and the activity's groupId, posted as a
            // multipart form to groups/report_group.php; the call is enqueued, so it runs
            // asynchronously.
            okhttp3.MultipartBody body = new okhttp3.MultipartBody.Builder()
                    .setType(okhttp3.MultipartBody.FORM)
                    .addFormDataPart("user_id", activity.getCurrentUserId())
                    .addFormDataPart("group_id", activity.groupId)
                    .build();

            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            androidx.core.text.RequestUrls.setUrl(new StringBuilder(), activity.baseUrl, "groups/report_group.php", requestBuilder);
            okhttp3.Request request = requestBuilder
                    .method("POST", body)
                    .build();

            task.client.newCall(request)
                    .enqueue(new ReportGroupCallback(task));
        } else if (which == 1) {
            // Блокировать 1
            activity.closeMenu();
            if (!activity.isGroupBlocked(activity.groupId)) {
                // Если группа не заблокирована, добавить её в список заблокированных
                String groupID = activity.groupId;
                if (activity.prefs.contains("blockgroupid")) {
                    // The stored set is copied into a new HashSet because the instance returned by
                    // getStringSet must not be modified in place; adding an id that is already
                    // present leaves the set unchanged.
                    Set<String> tempBlockGroups = new HashSet<>(activity.prefs.getStringSet("blockgroupid", new HashSet<>()));
                    tempBlockGroups.add(groupID);
                    com.google.android.exoplayer2.StringSetPrefs.put(activity.prefs, "blockgroupid", tempBlockGroups);
                } else {
                    Set<String> tempBlockGroups = new HashSet<>();
                    tempBlockGroups.add(groupID);
                    com.google.android.exoplayer2.StringSetPrefs.put(activity.prefs, "blockgroupid", tempBlockGroups);
                }

                activity.reloadBlockedGroups();

                // Once the group is blocked, loading is stopped and both posting controls are
                // hidden.
                activity.isLoading = false;
                activity.addMessageButton.setVisibility(View.GONE);
                activity.sendPanel.setVisibility(View.GONE);

                // Очистить список сообщений
                if (Group_Messages_List_Activity.messages != null) {
                    Group_Messages_List_Activity.messages.clear();
                }
                RecyclerView.Adapter[] adapters = {activity.headerAdapter, activity.messagesAdapter};
                ConcatAdapter concatAdapter = new ConcatAdapter(adapters);
                activity.recyclerView.setAdapter(concatAdapter);

                // Настроить держатель элемента
                Group_Messages_List_Activity.GroupHeaderAdapter.GroupHeaderHolder holder = itemHolder;
                // Every text field of the header is blanked and both images are reset and hidden,
                // leaving only the blocked notice visible.
                holder.blockedText.setText(activity.getResources().getString(R.string.text_you_blocked_this_group));
                holder.nameText.setText("");
                holder.descriptionText.setText("");
                holder.membersText.setText("");
                holder.hashTagsText.setText("");
                holder.ownerText.setText("");
                holder.dateText.setText("");

                holder.avatarImage.setImageResource(R.drawable.empty);
                holder.coverImage.setImageResource(R.drawable.empty);

                holder.avatarImage.setVisibility(View.GONE);
                holder.coverImage.setVisibility(View.GONE);

                holder.followersText.setText("");
                holder.messagesCountText.setText("");
                holder.distanceText.setText("");
                holder.blockedText.setVisibility(View.VISIBLE);
            } else {
                // Если группа уже заблокирована, удалить её из списка заблокированных
                String groupID = activity.groupId;
                // When no set is stored there is nothing to remove, so reloadBlockedGroups is
                // skipped, but reloadGroup still runs in every unblock case.
                if (activity.prefs.contains("blockgroupid")) {
                    Set<String> tempBlockGroups = new HashSet<>(activity.prefs.getStringSet("blockgroupid", new HashSet<>()));
                    tempBlockGroups.remove(groupID);
                    activity.prefs.edit().putStringSet("blockgroupid", tempBlockGroups).apply();

                    activity.reloadBlockedGroups();
                }

                activity.reloadGroup();
            }
        }
    }
}
