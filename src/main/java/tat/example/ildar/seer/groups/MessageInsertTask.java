package tat.example.ildar.seer.groups;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Locale;

import tat.example.ildar.seer.R;

public final class MessageInsertTask implements Runnable {
    public final long createdAt;
    public final String authorName;
    public final String messageText;
    public final int userId;
    public final String messageId;
    public final long messageTime;
    public final int type;
    public final int status;
    public final int readCount;
    public final int likeCount;
    public final int replyCount;
    public final String photoUrl;
    public final String thumbUrl;
    public final String videoUrl;
    public final String audioUrl;
    public final int lockFlag;
    public final String tag;
    public final int index;
    public final int total;
    public final Group_Messages_List_Activity activity;
    public final long ageOffset;

    public MessageInsertTask(Group_Messages_List_Activity activity,
                      long createdAt, long ageOffset, String authorName, String messageText,
                      int userId, String messageId, long messageTime, int type, int status,
                      int readCount, int likeCount, int replyCount,
                      String photoUrl, String thumbUrl, String videoUrl, String audioUrl,
                      int lockFlag, String tag, int index, int total) {
        this.activity = activity;
        this.createdAt = createdAt;
        this.ageOffset = ageOffset;
        this.authorName = authorName;
        this.messageText = messageText;
        this.userId = userId;
        this.messageId = messageId;
        this.messageTime = messageTime;
        this.type = type;
        this.status = status;
        this.readCount = readCount;
        this.likeCount = likeCount;
        this.replyCount = replyCount;
        this.photoUrl = photoUrl;
        this.thumbUrl = thumbUrl;
        this.videoUrl = videoUrl;
        this.audioUrl = audioUrl;
        this.lockFlag = lockFlag;
        this.tag = tag;
        this.index = index;
        this.total = total;
    }

    @Override
    public void run() {
        long currentTime = System.currentTimeMillis();
        long createdAtTime = currentTime - createdAt * 1000L;
        long messageTimestamp = createdAtTime + ageOffset * 1000L;

        SimpleDateFormat sdfDay = new SimpleDateFormat("dd", Locale.getDefault());
        SimpleDateFormat sdfTime = new SimpleDateFormat("", Locale.getDefault());
        SimpleDateFormat sdfDate = new SimpleDateFormat("", Locale.getDefault());

        String currentDay = sdfDay.format(System.currentTimeMillis());
        String messageDay = sdfDay.format(messageTimestamp);
        String time = sdfTime.format(messageTimestamp);
        String day = sdfDate.format(messageTimestamp);

        String createdTimeStr;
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
            Group_Messages_List_Activity.messages.add(new Group_Messages_List_Activity.GroupMessageItem(
                    createdTimeStr, author, messageText, userId, messageId,
                    messageTime, String.valueOf(messageTime),
                    type, status, readCount, likeCount, replyCount, photoUrl, thumbUrl, videoUrl, audioUrl, lockFlag, tag));

            RecyclerView.Adapter[] adapters = {activity.headerAdapter, activity.messagesAdapter};
            ConcatAdapter concatAdapter = new ConcatAdapter(adapters);
            activity.recyclerView.setAdapter(concatAdapter);
        } else {
            int preLastSize = Group_Messages_List_Activity.messages.size();
            String author = authorName;
            if(author.equals("")) author = activity.getResources().getString(R.string.anonim_text);
            Group_Messages_List_Activity.messages.add(preLastSize, new Group_Messages_List_Activity.GroupMessageItem(
                    createdTimeStr, author, messageText, userId, messageId,
                    messageTime, String.valueOf(messageTime),
                    type, status, readCount, likeCount, replyCount, photoUrl, thumbUrl, videoUrl, audioUrl, lockFlag, tag));
        }

        int lastIndex = total - 1;
        if (index == lastIndex) {
            if (activity.loadMode == 1) {
                // добавить в группу сообщений
                activity.messagesAdapter.notifyItemRangeInserted(activity.insertStart, activity.lastLoadedCount);
            }
            activity.lastMessageId = Integer.parseInt(messageId);
            activity.isLoading = false;
        }
    }
}
