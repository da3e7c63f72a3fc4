/*
 * Picks one of three actions by the type given at construction. Main_Activity plays its click
 * sound and selects option3 under "3". Group_Create_Activity opens the terms of use screen.
 * Support_Activity plays its sound and shows a support dialog with a text field, whose OK button
 * goes to MultiActionDialogListener with code 2 and whose Cancel button goes to
 * SupportDialogCancelListener.
 */
package tat.example.ildar.seer;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.groups.Group_Create_Activity;
import tat.example.ildar.seer.menu.SupportDialogCancelListener;
import tat.example.ildar.seer.menu.Support_Activity;
import tat.example.ildar.seer.menu.Terms_Of_Use_Activity;

/**
 * Click listener shared by Main_Activity (type 0), Group_Create_Activity (type 1)
 * and Support_Activity (other types).
 */
public final class MenuClickListener implements View.OnClickListener {

    /**
     * Cast in onClick to the activity that matches type, so type and activity must agree.
     */
    public final FragmentActivity fragment;
    public final int type;

    public MenuClickListener(FragmentActivity fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            default:
                Support_Activity resSup = (Support_Activity) fragment;
                resSup.playClickSound();
                AlertDialog.Builder builder = new AlertDialog.Builder(resSup);
                // The null parent leaves the job of attaching the view to setView below.
                View editView = View.inflate(resSup, R.layout.dialog_tech_support, null);
                // messageInput is reassigned on every click, so it points at the field of the
                // dialog opened last.
                resSup.messageInput = editView.findViewById(R.id.edittexpodderzhka);
                builder.setView(editView);
                builder.setTitle(R.string.send_support_title);
                builder.setMessage(R.string.send_support_message);
                builder.setPositiveButton(R.string.ok_button_text, new MultiActionDialogListener(resSup, 2));
                builder.setNegativeButton(R.string.cancel_button_text, new SupportDialogCancelListener(resSup));
                AlertDialog dialogSup = builder.create();
                dialogSup.show();
                break;
            case 0:
                Main_Activity resMain = (Main_Activity) fragment;
                resMain.playClickSound();
                resMain.selectOption(resMain.option3, "3");
                // Without this break, case 0 would fall into case 1 and also start the terms
                // screen.
                break;
            case 1:
                Group_Create_Activity resGr = (Group_Create_Activity) fragment;
                // This branch plays no click sound, unlike the other two.
                resGr.startActivity(new Intent(resGr, Terms_Of_Use_Activity.class));
        }
    }
}
