package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation;

import android.content.Intent;
import android.view.View;

import ru.rustore.sdk.pay.internal.presentation.analytics.PaymentAnalyticsTracker;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.Open_Image_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.profile.Other_Profile_Activity;

public final class l
        implements
        View.OnClickListener {
    public final int b_3;
    public final Object c_3;

    public l(int kind, Object target) {
        this.b_3 = kind;
        this.c_3 = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = c_3;
        switch (b_3) {
            case 0: {
                PurchaseCreationFragment fragment = (PurchaseCreationFragment) target;
                View arrow = fragment.i0;
                if (arrow != null) {
                    arrow.animate().rotation(arrow.getRotation() + 180.0f).start();
                }
                ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationViewModel viewModel = (ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationViewModel) fragment.W.getValue();
                ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationState state = viewModel.f_3.value;
                if (state instanceof ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationState.ApplicationPurchaseState) {
                    ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationState.ApplicationPurchaseState applicationState = (ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationState.ApplicationPurchaseState) state;
                    boolean expanded = applicationState.c.d;
                    if (!expanded) {
                        PaymentAnalyticsTracker analytics = viewModel.d();
                        ru.rustore.sdk.pay.internal.presentation.analytics.p productType = ru.rustore.sdk.pay.internal.presentation.analytics.p.APPLICATION;
                        ru.rustore.sdk.pay.internal.purchase.application.domain.ApplicationPurchase purchase = applicationState.e;
                        analytics.d(productType, purchase.invoiceId, purchase.purchaseId);
                    }
                    viewModel.f_3.emit(ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationState.ApplicationPurchaseState.a(applicationState, null, null, ru.rustore.sdk.pay.internal.presentation.model.c.a(applicationState.c, null, null, !expanded, 7), null, 251));
                } else if (state instanceof ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationState.ProductPurchaseState) {
                    ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationState.ProductPurchaseState productState = (ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationState.ProductPurchaseState) state;
                    boolean expanded = productState.c.d;
                    if (!expanded) {
                        PaymentAnalyticsTracker analytics = viewModel.d();
                        ru.rustore.sdk.pay.internal.presentation.analytics.p productType = ru.rustore.sdk.pay.internal.presentation.analytics.o.d(productState.e.productType);
                        ru.rustore.sdk.pay.internal.purchase.product.domain.ProductPurchase purchase = productState.e;
                        analytics.d(productType, purchase.invoiceId, purchase.purchaseId);
                    }
                    viewModel.f_3.emit(ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationState.ProductPurchaseState.a(productState, null, null, ru.rustore.sdk.pay.internal.presentation.model.c.a(productState.c, null, null, !expanded, 7), null, 251));
                } else if (state instanceof ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationState.SubscriptionPurchaseState) {
                    ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationState.SubscriptionPurchaseState subscriptionState = (ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationState.SubscriptionPurchaseState) state;
                    boolean expanded = subscriptionState.g;
                    if (!expanded) {
                        PaymentAnalyticsTracker analytics = viewModel.d();
                        ru.rustore.sdk.pay.internal.presentation.analytics.p productType = ru.rustore.sdk.pay.internal.presentation.analytics.p.SUBSCRIPTION;
                        ru.rustore.sdk.pay.internal.purchase.product.domain.ProductPurchase purchase = subscriptionState.b;
                        analytics.d(productType, purchase.invoiceId, purchase.purchaseId);
                    }
                    viewModel.f_3.emit(ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationState.SubscriptionPurchaseState.a(subscriptionState, null, null, !expanded, 63));
                } else {
                    boolean loadingState = state instanceof ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationState.LoadingState;
                }
                return;
            }
            case 1: {
                Main_Activity mainActivity = (Main_Activity) target;
                mainActivity.hideKeyboard();
                if (mainActivity.hasLocation) {
                    mainActivity.loadNearby(mainActivity.latitude, mainActivity.longitude, 40, false);
                } else {
                    mainActivity.requestLocation();
                }
                return;
            }
            case 2: {
                Group_Messages_List_Activity.GroupHeaderAdapter groupFollowPanel = (Group_Messages_List_Activity.GroupHeaderAdapter) target;
                Group_Messages_List_Activity activity = groupFollowPanel.activity;
                activity.hideKeyboard();
                Intent intent = new Intent(activity, Open_Image_Activity.class);
                intent.putExtra("image_url", activity.baseUrl + "images/groups/avatars/large/" + activity.groupId + ".jpg");
                activity.startActivity(intent);
                return;
            }
        }
        Other_Profile_Activity profileActivity = (Other_Profile_Activity) target;
        profileActivity.hideKeyboard();
        if (profileActivity.serverType == 0) {
            return;
        }
        // avatars are stored in a folder named after the first three characters
        String avatarFolder = profileActivity.avatarId.substring(0, 3);
        Intent intent = new Intent(profileActivity, Open_Image_Activity.class);
        StringBuilder stringBuilder = new StringBuilder();
        androidx.constraintlayout.core.widgets.f.a(stringBuilder, profileActivity.serverUrl, "images/users/avatars/large/", avatarFolder, "/");
        intent.putExtra("image_url", stringBuilder.append(profileActivity.avatarId).append(".jpg").toString());
        profileActivity.startActivity(intent);
    }
}
