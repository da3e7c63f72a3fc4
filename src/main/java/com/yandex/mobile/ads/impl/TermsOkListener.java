package com.yandex.mobile.ads.impl;

import android.content.DialogInterface;

/**
 * Dialog listener; kind 2: the OK button of Group_Comments_List_Activity's terms dialog. The screen
 * replaces the button's click after show() (CommentTermsAcceptClickListener), so this one does nothing.
 */
public final class TermsOkListener implements DialogInterface.OnClickListener {
    public final int kind;

    public TermsOkListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
