/*
 * Builds a display time for one downloaded message, adds the message to
 * City_Messages_List_Activity's static messageList and rebinds the list adapter. The activity's
 * loadMode decides where the item goes: modes 0 and 1 insert at the front, and mode 2 appends and
 * then restores the scroll position. position and total give this message's place in its batch.
 * The first item of the batch sets lastMessageNumber, the last sets firstMessageNumber, and the
 * last also clears isLoading.
 */
package tat.example.ildar.seer.cities;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import tat.example.ildar.seer.R;

// Formats the message time and adds the message to the list
public final class AddMessageRunnable implements Runnable {
    public final City_Messages_List_Activity activity;
    public final long serverTime;
    public final long postTime;
    public final String name;
    public final String text;
    public final String messageNumber;
    public final long userId;
    public final int likes;
    public final int comments;
    public final int reposts;
    public final int hasPhoto;
    public final String mediaServer;
    public final String online;
    public final int position;
    public final int total;

    public AddMessageRunnable(City_Messages_List_Activity activity,
                       long serverTime, long postTime, String name,
                       String text, String messageNumber, long userId,
                       int likes, int comments, int reposts, int hasPhoto,
                       String mediaServer, String online, int position, int total) {
        this.activity = activity;
        this.serverTime = serverTime;
        this.postTime = postTime;
        this.name = name;
        this.text = text;
        this.messageNumber = messageNumber;
        this.userId = userId;
        this.likes = likes;
        this.comments = comments;
        this.reposts = reposts;
        this.hasPhoto = hasPhoto;
        this.mediaServer = mediaServer;
        this.online = online;
        this.position = position;
        this.total = total;
    }

    @Override
    public void run() {
        City_Messages_List_Activity activity = this.activity;
        // 1) compute timestamp
        long clockBase = System.currentTimeMillis() - serverTime * 1000L;
        long messageMillis = postTime * 1000L + clockBase;
        Format dayFormat = new SimpleDateFormat("dd", Locale.getDefault());
        Format timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        Format dateFormat = new SimpleDateFormat("dd MMMM", Locale.getDefault());
        String today = dayFormat.format(Long.valueOf(System.currentTimeMillis()));
        String messageDay = dayFormat.format(Long.valueOf(messageMillis));
        String time = timeFormat.format(Long.valueOf(messageMillis));
        String date = dateFormat.format(Long.valueOf(messageMillis));
        String messageTime;
        // within the last two days "today"/"yesterday" may replace the date
        if (System.currentTimeMillis() - messageMillis < 172800000L) {
            if (Integer.parseInt(today) == Integer.parseInt(messageDay)) {
                messageTime = activity.getResources().getString(R.string.today_at) + " " + time;
            } else if (Integer.parseInt(today) - Integer.parseInt(messageDay) == 1) {
                messageTime = activity.getResources().getString(R.string.yesterday_at) + " " + time;
            } else {
                messageTime = androidx.constraintlayout.core.PairBuilder.of(date, " ").append(activity.getResources().getString(R.string.at))
                        .append(" ").append(time).toString();
            }
        } else {
            // Gives text such as "12 March" plus the localized "at" word and "14:05".
            messageTime = androidx.constraintlayout.core.PairBuilder.of(date, " ").append(activity.getResources().getString(R.string.at))
                    .append(" ").append(time).toString();
        }
        // 2) add to list
        int mode = activity.loadMode;
        ArrayList messages = City_Messages_List_Activity.messageList;
        if (mode == 0) {
            messages.add(0, new City_Messages_List_Activity.MessageItem(messageTime, activity.processText(name), text,
                    messageNumber, userId, String.valueOf(userId), likes, comments, reposts, hasPhoto, mediaServer, online));
            activity.listView.setAdapter(activity.adapter);
        } else if (mode == 1) {
            messages.add(0, new City_Messages_List_Activity.MessageItem(messageTime, activity.processText(name), text,
                    messageNumber, userId, String.valueOf(userId), likes, comments, reposts, hasPhoto, mediaServer, online));
            activity.listView.setAdapter(activity.adapter);
        } else if (mode == 2) {
            if (position == 0) {
                // For the first item of an appended batch, stores the first visible row plus one.
                // After the last item of the batch is added, the list is moved back there, because
                // each setAdapter call rebinds the list.
                activity.scrollPosition = activity.listView.getFirstVisiblePosition() + 1;
            }
            messages.add(messages.size(), new City_Messages_List_Activity.MessageItem(messageTime, activity.processText(name),
                    text, messageNumber, userId, String.valueOf(userId), likes, comments, reposts, hasPhoto, mediaServer, online));
            activity.listView.setAdapter(activity.adapter);
            if (position == total - 1) {
                activity.listView.setSelection(activity.scrollPosition);
            }
        }
        // 3) track message numbers
        if (activity.loadMode != 1 && position == 0) {
            activity.lastMessageNumber = Integer.parseInt(messageNumber);
        }

        if (activity.loadMode != 2 && position == total - 1) {
            activity.firstMessageNumber = Integer.parseInt(messageNumber);
        }

        // 4) mark as loaded
        if (position == total - 1) {
            activity.isLoading = false;
        }
    }
}
