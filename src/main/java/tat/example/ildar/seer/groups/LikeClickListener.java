/*
 * Toggles the like state of one group message when its like button is tapped. It works out the
 * current state by scanning the activity's likedIds for the message id. It then updates the
 * holder's icon, text color and count at once and records the new state through setLiked. Last, it
 * sends the change on a new background thread with GroupPostUnlikeTask or GroupPostLikeTask.
 */
package tat.example.ildar.seer.groups;

import android.view.View;
import android.widget.TextView;

import com.yandex.mobile.ads.impl.GroupPostUnlikeTask;
import com.yandex.mobile.ads.impl.GroupPostLikeTask;

import tat.example.ildar.seer.R;

public final class LikeClickListener implements View.OnClickListener {

    public final Group_Messages_List_Activity.GroupMessagesAdapter adapter;
    public final Group_Messages_List_Activity.GroupMessageItem message;
    public final Group_Messages_List_Activity.GroupMessagesAdapter.GroupMessageHolder holder;

    public LikeClickListener(Group_Messages_List_Activity.GroupMessagesAdapter adapter, Group_Messages_List_Activity.GroupMessageItem message, Group_Messages_List_Activity.GroupMessagesAdapter.GroupMessageHolder holder) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;

    }

    @Override
    public void onClick(View v) {
        Group_Messages_List_Activity activity = adapter.activity;
        activity.hideKeyboard();
        // parseInt throws NumberFormatException if messageId is not a decimal integer, and that
        // happens before any UI change.
        int messageId = Integer.parseInt(message.messageId);
        // a message counts as liked when its id is in the liked list
        boolean liked = false;
        // A null likedIds means no message is liked, so the tap is treated as a like.
        int[] likedIds = activity.likedIds;
        if (likedIds != null) {
            for (int likedId : likedIds) {
                if (likedId == messageId) {
                    liked = true;
                    break;
                }
            }
        }
        TextView likeCount = holder.likeCount;
        if (liked) {
            holder.likeIcon.setImageResource(R.drawable.like_gray);
            likeCount.setTextColor(activity.getResources().getColor(R.color.colorLikeGray));
            // The count never drops below zero. For example, likes 1 becomes 0 and the label is
            // cleared instead of showing "0", while likes 5 shows "4". A count already at 0 is
            // left unchanged.
            if (message.likes > 0) {
                message.likes--;
                if (message.likes == 0) {
                    likeCount.setText("");
                } else {
                    likeCount.setText(String.valueOf(message.likes));
                }
            }
            Group_Messages_List_Activity.setLiked(activity, 0, message.messageId);
            new Thread(new GroupPostUnlikeTask(adapter, 1, message)).start();
        } else {
            holder.likeIcon.setImageResource(R.drawable.like_red);
            likeCount.setTextColor(activity.getResources().getColor(R.color.colorLikeRed));
            // The pre-increment updates the message and the label together, so likes 0 shows "1".
            likeCount.setText(String.valueOf(++message.likes));
            Group_Messages_List_Activity.setLiked(activity, 1, message.messageId);
            new Thread(new GroupPostLikeTask(adapter, 2, message)).start();
        }
    }
}
