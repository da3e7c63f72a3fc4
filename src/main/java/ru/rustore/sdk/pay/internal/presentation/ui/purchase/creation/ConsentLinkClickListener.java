/*
 * One click listener serves four unrelated screens, and the kind fixed at construction picks which
 * screen's action runs on the target. Kind 0 opens the consent page in a browser through the
 * purchase sheet's navigator context. Kind 1 cycles the main screen's distance mode 250 → 500 →
 * 1000 → 250, saves it and refreshes the UI. Kind 2 opens a comment's message content, and any
 * other kind opens the group's followers list. Both fields are final, so one instance always
 * performs the same action on the same object.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Followers_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/**
 * Shared click listener. kind picks the branch and target is cast to the type that branch expects, so a
 * mismatched kind/target pair throws ClassCastException on click.
 */
public final class ConsentLinkClickListener implements View.OnClickListener {
    /**
     * Values 0, 1 and 2 have their own branches; any other value, including a negative one, takes
     * the default (followers) branch.
     */
    public final int kind;
    /**
     * Held as Object and cast only inside onClick, so a wrong type goes unnoticed until the first
     * click.
     */
    public final Object target;

    public ConsentLinkClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0:
                PurchaseCreationFragment fragment;
                ru.rustore.sdk.pay.internal.presentation.navigation.router.CreationRouter router;
                ru.rustore.sdk.pay.internal.presentation.navigation.SheetNavigator navigator;

                fragment = (PurchaseCreationFragment) target;

                // The navigator is reached through the fragment's view model and router only for
                // its context, which starts the browser activity.
                router = fragment.viewModel.getValue().getCreationRouter();
                navigator = router.navigator;

                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.rustore.ru/help/legal/concent"));
                    // The new-task flag lets the start succeed when the navigator's context is not
                    // an Activity, which Android otherwise rejects.
                    browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    navigator.context.startActivity(browserIntent);
                } catch (Throwable th) {
                    // Any throwable from parsing or starting the activity, such as no app to open
                    // the link, is caught here, so the click ends quietly instead of crashing.
                    kotlin.ResultKt.createFailure(th);
                }
                break;
            case 1:
                Main_Activity rezhim;

                rezhim = (Main_Activity) target;

		       	// The click sound plays before the mode changes and plays even when the current
		       	// mode matches no case.
		       	rezhim.playClickSound();

                // Each case sets the next distance, icon, toast text and saved number 1, 2 or 3,
                // e.g. 500 becomes 1000 and saves 3; a value other than 250, 500 or 1000 changes
                // nothing.
                switch (rezhim.modeDistance) {
                    case 250:
                        //установим следующий режим "улица 2"
                        rezhim.buttonRezhim.setBackgroundResource(R.drawable.rezhim_2);
                        rezhim.modeDistance = 500; //ставим флаг, что режим был переключен
                        rezhim.modeToast = rezhim.getResources().getString(R.string.rezhim_street_2_toast);

                        rezhim.saveInt(2, "rezhim");
                        break;

                    case 500:
                        //установим следующий режим "Шоссе"
                        rezhim.buttonRezhim.setBackgroundResource(R.drawable.rezhim_3);
                        rezhim.modeDistance = 1000; //ставим флаг, что режим был переключен
                        rezhim.modeToast = rezhim.getResources().getString(R.string.rezhim_higway_toast);

                        rezhim.saveInt(3, "rezhim");
                        break;

                    case 1000:
                        //вернемся к режиму "улица 1"
                        rezhim.buttonRezhim.setBackgroundResource(R.drawable.rezhim_1);
                        rezhim.modeDistance = 250; //ставим флаг, что режим был переключен
                        rezhim.modeToast = rezhim.getResources().getString(R.string.rezhim_street_1_toast);

                        rezhim.saveInt(1, "rezhim");
                        break;
                }

                // Runs after the switch for every mode value, so the UI reflects the new
                // modeDistance and modeToast.
                rezhim.updateUi();

                break;
            case 2:
                Group_Comments_List_Activity cmimage;

                cmimage = (Group_Comments_List_Activity) target;

				// A count of 5 or 8 passes 5 as the second argument, and any other count passes 6,
				// e.g. an imageCount of 3 gives 6; the other arguments come unchanged from the
				// activity.
				if (cmimage.imageCount==5 || cmimage.imageCount==8) {

	                cmimage.openMessageContent (cmimage.messageId, 5, cmimage.imageCount,
                                                cmimage.blurStatus, cmimage.mediaServer, cmimage.videoStatus);

				}
				else {

	                cmimage.openMessageContent (cmimage.messageId, 6, cmimage.imageCount,
                                                cmimage.blurStatus, cmimage.mediaServer, cmimage.videoStatus);

				}
                break;
            default:
                Group_Messages_List_Activity.GroupHeaderAdapter followpanel;

                followpanel = (Group_Messages_List_Activity.GroupHeaderAdapter) target;

                // Runs on the adapter's activity before the followers screen is built and started.
                followpanel.activity.onButtonClick();

                // The followers screen gets the activity's server and group id as extras under the
                // keys "server" and "groupid".
                Intent i = new Intent(followpanel.activity, Group_Followers_List_Activity.class);

                i.putExtra("server", followpanel.activity.server);
                i.putExtra("groupid", followpanel.activity.groupId);

                followpanel.activity.startActivity(i);

				break;
        }
    }
}
