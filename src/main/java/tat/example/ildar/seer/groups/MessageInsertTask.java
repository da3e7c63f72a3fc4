/*
 * Runnable that turns one server message into a list item on the group messages screen. It moves
 * the post time onto the device clock, builds a today, yesterday or date label, and appends the
 * item to the static messages list. Mode 0 reattaches the adapters after each item; other modes
 * only append, and mode 1 announces the whole batch on its last item. The last item of a batch,
 * the one whose index equals total minus one, also records lastMessageId and clears isLoading.
 */
package tat.example.ildar.seer.groups;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Locale;

import tat.example.ildar.seer.R;

public final class MessageInsertTask implements Runnable {
    /**
     * Server clock reading in seconds, paired with postTime in the same units.
     */
    public final long serverTime;
    public final String authorName;
    public final String messageText;
    public final int theme;
    public final String messageId;
    public final long userId;
    public final int likes;
    public final int comments;
    public final int reposts;
    public final int imageStatus;
    public final int imageCount;
    public final String authorStatus;
    public final String mediaServer;
    public final String online;
    public final String blurStatus;
    public final int frozen;
    public final String videoStatus;
    /**
     * Position of this message in its batch of total messages; only the task whose index equals
     * total - 1 finishes the batch.
     */
    public final int index;
    public final int total;
    public final Group_Messages_List_Activity activity;
    public final long postTime;

    public MessageInsertTask(Group_Messages_List_Activity activity,
                      long serverTime, long postTime, String authorName, String messageText,
                      int theme, String messageId, long userId, int likes, int comments,
                      int reposts, int imageStatus, int imageCount,
                      String authorStatus, String mediaServer, String online, String blurStatus,
                      int frozen, String videoStatus, int index, int total) {
        this.activity = activity;
        this.serverTime = serverTime;
        this.postTime = postTime;
        this.authorName = authorName;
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
        this.index = index;
        this.total = total;
    }

    @Override
    public void run() {
        long currentTime = System.currentTimeMillis();
        // Shifting by the difference between the device and server clocks places the post on the
        // local clock: with serverTime 1000 and postTime 940, messageTimestamp is 60000 ms before
        // now, however far apart the two clocks are.
        long clockOffset = currentTime - serverTime * 1000L;
        long messageTimestamp = clockOffset + postTime * 1000L;

        SimpleDateFormat sdfDay = new SimpleDateFormat("dd", Locale.getDefault());
        SimpleDateFormat sdfTime = new SimpleDateFormat("", Locale.getDefault());
        SimpleDateFormat sdfDate = new SimpleDateFormat("", Locale.getDefault());

        String currentDay = sdfDay.format(System.currentTimeMillis());
        String messageDay = sdfDay.format(messageTimestamp);
        String time = sdfTime.format(messageTimestamp);
        String day = sdfDate.format(messageTimestamp);

        String createdTimeStr;
        // Within 48 hours (172800000 ms) the label compares day-of-month numbers only: now on the
        // 15th and the post on the 14th gives the yesterday label; a difference other than 0 or 1
        // falls back to the date form, as do all older posts.
        if (System.currentTimeMillis() - messageTimestamp < 172800000L) {
            // 2 дня (2*86400*1000)
            if (Integer.parseInt(currentDay) == Integer.parseInt(messageDay)) {
                // сегодня
                createdTimeStr = activity.getResources().getString(R.string.today_at) + " " + time;
            } else if (Integer.parseInt(currentDay) - Integer.parseInt(messageDay) == 1) {
                // вчера
                createdTimeStr = activity.getResources().getString(R.string.yesterday_at) + " " + time;
            } else {
                createdTimeStr = day + " " + activity.getResources().getString(R.string.at) + " " + time;
            }
        } else {
            createdTimeStr = day + " " + activity.getResources().getString(R.string.at) + " " + time;
        }

        if (activity.loadMode == 0) {
            String author = authorName;
            if(author.equals("")) author = activity.getResources().getString(R.string.anonim_text);
            // A blank author name is shown as the anonymous label, and userId is passed both as a
            // number and as its string form.
            Group_Messages_List_Activity.messages.add(new Group_Messages_List_Activity.GroupMessageItem(
                    createdTimeStr, author, messageText, theme, messageId,
                    userId, String.valueOf(userId),
                    likes, comments, reposts, imageStatus, imageCount, authorStatus, mediaServer, online, blurStatus, frozen, videoStatus));

            RecyclerView.Adapter[] adapters = {activity.headerAdapter, activity.messagesAdapter};
            ConcatAdapter concatAdapter = new ConcatAdapter(adapters);
            // In mode 0 a new ConcatAdapter of the header and messages adapters is set after every
            // item, so the list is rebuilt instead of notified item by item.
            activity.recyclerView.setAdapter(concatAdapter);
        } else {
            int preLastSize = Group_Messages_List_Activity.messages.size();
            String author = authorName;
            if(author.equals("")) author = activity.getResources().getString(R.string.anonim_text);
            Group_Messages_List_Activity.messages.add(preLastSize, new Group_Messages_List_Activity.GroupMessageItem(
                    createdTimeStr, author, messageText, theme, messageId,
                    userId, String.valueOf(userId),
                    likes, comments, reposts, imageStatus, imageCount, authorStatus, mediaServer, online, blurStatus, frozen, videoStatus));
        }

        int lastIndex = total - 1;
        if (index == lastIndex) {
            if (activity.loadMode == 1) {
                // добавить в группу сообщений
                activity.messagesAdapter.notifyItemRangeInserted(activity.insertStart, activity.lastLoadedCount);
            }
            // messageId must be a decimal integer here, or Integer.parseInt throws
            // NumberFormatException before isLoading is cleared.
            activity.lastMessageId = Integer.parseInt(messageId);
            activity.isLoading = false;
        }
    }
}
