package ru.rustore.sdk.pay.internal.presentation.ui.paymentmethod;

import android.view.View;

import tat.example.ildar.seer.groups.Groups_List_Activity;

public final class f
        implements
        View.OnClickListener {
    public final int b;
    public final Object c;

    public f(int kind, Object target) {
        this.b = kind;
        this.c = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = c;
        switch (b) {
            case 0: {
                ((ru.rustore.sdk.pay.internal.presentation.viewmodel.paymentmethod.PaymentMethodViewModel) ((g) target).W.getValue()).d();
                return;
            }
        }
        Groups_List_Activity groupsListActivity = (Groups_List_Activity) target;
        if (groupsListActivity.groupsAdapter != null) {
            if (groupsListActivity.isNetworkAvailable()) {
                groupsListActivity.refreshing = true;
                groupsListActivity.refreshGroups();
            } else {
                groupsListActivity.showNetworkError();
            }
        } else {
            groupsListActivity.loadGroups();
        }
        groupsListActivity.updateViews();
    }
}
