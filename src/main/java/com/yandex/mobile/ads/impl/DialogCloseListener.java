package com.yandex.mobile.ads.impl;

import android.content.DialogInterface;

/**
 * Dialog listener: 2 is the cancel button of Group_Comments_List_Activity's
 * dialog, 3 the OK button of My_Profile_Activity's terms dialog, whose click the screen handles
 * itself; neither does anything more than close the dialog.
 */
public final class DialogCloseListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogCloseListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
