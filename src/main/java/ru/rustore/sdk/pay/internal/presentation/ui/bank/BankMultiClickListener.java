/*
 * Dispatches a click by action code, casting target and payload to the types each branch expects,
 * so a mismatched pairing throws ClassCastException. Action 0 passes a BankApp to the bank view
 * holder's click handler. Action 1 opens the poster's profile for a feed post, and action 2 shows
 * a dialog prefilled with the tapped hashtag's text. Any other code opens a group message, with a
 * mode picked from the message's type.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.bank;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import ru.rustore.sdk.pay.internal.bank.domain.BankApp;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.DialogOkListener;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.ConfirmDialogListener;

public final class BankMultiClickListener implements View.OnClickListener {

    public BankMultiClickListener(Object target, int action, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    public final int action;
    public final Object payload;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // The view holder's handler receives the payload cast to BankApp; a payload of
                // another type fails before the handler runs.
                var onClick = ((BankViewHolder)target).onClick;
                BankApp bankApp = (BankApp)payload;
                onClick.invoke(bankApp);
                break;
            case 1:
                Feed_Posts_List_Activity.PostListener postListener = (Feed_Posts_List_Activity.PostListener)target;
                Feed_Posts_List_Activity.PostItem postItem = (Feed_Posts_List_Activity.PostItem)payload;
                // The numeric user id is turned into a string, because openUserProfile takes the
                // poster id as text.
                String posterId = String.valueOf(postItem.userId);
                Feed_Posts_List_Activity.openUserProfile(postListener.activity, posterId);
                break;
            case 2:
                Group_HashTags_List_Activity.HashTagAdapter adapter = (Group_HashTags_List_Activity.HashTagAdapter) target;
                Group_HashTags_List_Activity.HashTagItem item = (Group_HashTags_List_Activity.HashTagItem) payload;
                ArrayList hashTags = Group_HashTags_List_Activity.hashTagList;
                Group_HashTags_List_Activity activity = adapter.activity;
                activity.playClickSound();
                String hashTag = item.hashTag;
                // Records the tapped hashtag's id on the activity before the dialog opens.
                activity.selectedHashTagId = item.id;

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View promptsView = View.inflate(activity, R.layout.dialog_set_name, null);
                // The edit field is kept on the activity and prefilled with the current hashtag,
                // so the dialog opens showing the existing text.
                activity.editName = promptsView.findViewById(R.id.editName);
                activity.editName.setText(hashTag);
                builder.setView(promptsView);

                // setTitle returns the same builder, so titledBuilder and builder are one object,
                // and create below sees the title, message and both buttons.
                AlertDialog.Builder titledBuilder = builder.setTitle(activity.getResources().getString(R.string.title_userguide));
                titledBuilder.setMessage(activity.getResources().getString(R.string.alert_set_name_hashtag_description));
                titledBuilder.setPositiveButton(R.string.ok_button_text, new ConfirmDialogListener(activity, 1)).setNegativeButton(R.string.cancel_button_text, new DialogOkListener(activity, 1));
                androidx.appcompat.app.AlertDialog alert = builder.create();
                alert.show();
                break;
            // Any action other than 0, 1 or 2 lands here. target must be a GroupMessagesAdapter and
            // payload a GroupMessageItem.
            default:
                // Holds the mode passed to openMessageContent; the type 3 branch passes a literal
                // 3 rather than reading this variable.
                int targetFile;
                Group_Messages_List_Activity.GroupMessagesAdapter panel = (Group_Messages_List_Activity.GroupMessagesAdapter)target;
                Group_Messages_List_Activity.GroupMessageItem message = (Group_Messages_List_Activity.GroupMessageItem)payload;
                // The message type comes from the item's imageCount field, and the tests below use
                // only that value.
                int messageType = message.imageCount;
                // Type 3 opens with 3; types 4, 5 and 8 open with 4; 9 opens with 7; every other type opens
                // with 5.
                if (messageType == 3) {
                    targetFile = 3;
                    String mediaServer = message.mediaServer;
                    String mediaPath = message.videoStatus;
                    Group_Messages_List_Activity.openMessageContent(panel.activity, message.messageId, 3, messageType, message.blurStatus, mediaServer, mediaPath);
                } else if (messageType != 4 && messageType != 5 && messageType != 8) {
                    targetFile = messageType == 9 ? 7 : 5;
                    String mediaServer = message.mediaServer;
                    String mediaPath = message.videoStatus;
                    Group_Messages_List_Activity.openMessageContent(panel.activity, message.messageId, targetFile, messageType, message.blurStatus, mediaServer, mediaPath);
                } else {
                    targetFile = 4;
                    String mediaServer = message.mediaServer;
                    String mediaPath = message.videoStatus;
                    Group_Messages_List_Activity.openMessageContent(panel.activity, message.messageId, targetFile, messageType, message.blurStatus, mediaServer, mediaPath);

                }
        }
    }
}
