/*
 * Kind 0 asks the payment method fragment's view model to reload. Any other kind drives the groups
 * list activity: it refreshes when an adapter exists and the network is up, shows a network error
 * when offline, or loads the groups when there is no adapter.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.paymentmethod;

import android.view.View;

import tat.example.ildar.seer.groups.Groups_List_Activity;

public final class PaymentMethodRetryClickListener
        implements
        View.OnClickListener {
    public final int kind;
    public final Object target;

    public PaymentMethodRetryClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ((PaymentMethodFragment) target).viewModel.getValue().reload();
                return;
            }
        }
        Groups_List_Activity groupsListActivity = (Groups_List_Activity) target;
        // With a null adapter, loadGroups runs without the network check that a refresh makes.
        if (groupsListActivity.groupsAdapter != null) {
            if (groupsListActivity.isNetworkAvailable()) {
                // refreshing is set before refreshGroups is called, so it is already true while
                // the refresh runs.
                groupsListActivity.refreshing = true;
                groupsListActivity.refreshGroups();
            } else {
                groupsListActivity.showNetworkError();
            }
        } else {
            groupsListActivity.loadGroups();
        }
        // This runs after every branch, including the offline error.
        groupsListActivity.updateViews();
    }
}
