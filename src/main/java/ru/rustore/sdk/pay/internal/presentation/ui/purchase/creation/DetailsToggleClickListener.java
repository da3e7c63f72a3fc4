/*
 * Kind 0 toggles the purchase details on the purchase creation sheet. It turns the arrow half a
 * turn, logs a sheet shown event when the details were collapsed, and emits a copy of the current
 * state with expanded flipped. Kind 1 searches nearby from the main activity or asks for location,
 * and kind 2 opens the group avatar in the image viewer. Any other kind opens another user's large
 * avatar when that user has one.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation;

import android.content.Intent;
import android.view.View;

import ru.rustore.sdk.pay.internal.presentation.analytics.PaymentAnalyticsTracker;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.Open_Image_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.profile.Other_Profile_Activity;
import ru.rustore.sdk.pay.internal.presentation.analytics.PaySheetProductType;
import ru.rustore.sdk.pay.internal.presentation.analytics.PaySheetProductTypeMapper;
import ru.rustore.sdk.pay.internal.presentation.model.PurchaseDetails;
import ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationState;
import ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationViewModel;
import ru.rustore.sdk.pay.internal.purchase.application.domain.ApplicationPurchase;
import ru.rustore.sdk.pay.internal.purchase.product.domain.ProductPurchase;

public final class DetailsToggleClickListener
        implements
        View.OnClickListener {
    public final int kind;
    public final Object target;

    public DetailsToggleClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                PurchaseCreationFragment fragment = (PurchaseCreationFragment) target;
                View arrow = fragment.detailsArrow;
                // When detailsArrow is null the animation is skipped, but the state is still
                // toggled below.
                if (arrow != null) {
                    // 180 is added to the current angle rather than a fixed angle being set, so
                    // repeated clicks keep turning, for example 0, then 180, then 360.
                    arrow.animate().rotation(arrow.getRotation() + 180.0f).start();
                }
                PurchaseCreationViewModel viewModel = fragment.viewModel.getValue();
                // Only the three state types below are handled, so under any other state the click
                // only turns the arrow.
                PurchaseCreationState state = viewModel.state.value;
                if (state instanceof PurchaseCreationState.ApplicationPurchaseState) {
                    PurchaseCreationState.ApplicationPurchaseState applicationState = (PurchaseCreationState.ApplicationPurchaseState) state;
                    boolean expanded = applicationState.details.expanded;
                    // The event is logged only when expanding, while expanded is still false, so
                    // collapsing logs nothing.
                    if (!expanded) {
                        PaymentAnalyticsTracker analytics = viewModel.getAnalytics();
                        PaySheetProductType productType = PaySheetProductType.APPLICATION;
                        ApplicationPurchase purchase = applicationState.purchase;
                        analytics.logSheetShown(productType, purchase.invoiceId, purchase.purchaseId);
                    }
                    // The emitted state's details carry expanded negated, so a click on expanded
                    // details collapses them, for example true becomes false.
                    viewModel.state.emit(PurchaseCreationState.ApplicationPurchaseState.copy(applicationState, null, null, PurchaseDetails.copy(applicationState.details, null, null, !expanded, 7), null, 251));
                } else if (state instanceof PurchaseCreationState.ProductPurchaseState) {
                    PurchaseCreationState.ProductPurchaseState productState = (PurchaseCreationState.ProductPurchaseState) state;
                    boolean expanded = productState.details.expanded;
                    if (!expanded) {
                        PaymentAnalyticsTracker analytics = viewModel.getAnalytics();
                        // The product type comes from the purchase through the mapper, unlike the
                        // fixed APPLICATION and SUBSCRIPTION types in the other branches.
                        PaySheetProductType productType = PaySheetProductTypeMapper.map(productState.purchase.productType);
                        ProductPurchase purchase = productState.purchase;
                        analytics.logSheetShown(productType, purchase.invoiceId, purchase.purchaseId);
                    }
                    viewModel.state.emit(PurchaseCreationState.ProductPurchaseState.copy(productState, null, null, PurchaseDetails.copy(productState.details, null, null, !expanded, 7), null, 251));
                } else if (state instanceof PurchaseCreationState.SubscriptionPurchaseState) {
                    PurchaseCreationState.SubscriptionPurchaseState subscriptionState = (PurchaseCreationState.SubscriptionPurchaseState) state;
                    // The subscription state keeps expanded on itself rather than in a details
                    // object, so its copy negates that field directly.
                    boolean expanded = subscriptionState.expanded;
                    if (!expanded) {
                        PaymentAnalyticsTracker analytics = viewModel.getAnalytics();
                        PaySheetProductType productType = PaySheetProductType.SUBSCRIPTION;
                        ProductPurchase purchase = subscriptionState.purchase;
                        analytics.logSheetShown(productType, purchase.invoiceId, purchase.purchaseId);
                    }
                    viewModel.state.emit(PurchaseCreationState.SubscriptionPurchaseState.copy(subscriptionState, null, null, !expanded, 63));
                }
                return;
            }
            case 1: {
                Main_Activity mainActivity = (Main_Activity) target;
                mainActivity.hideKeyboard();
                // With a known location it loads nearby items for the saved coordinates, passing
                // 40 and false as well. Otherwise it only requests location and loads nothing on
                // this click.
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
                // The URL is baseUrl, a fixed path and the group id, so group 12, for example,
                // gives baseUrl followed by images/groups/avatars/large/12.jpg.
                intent.putExtra("image_url", activity.baseUrl + "images/groups/avatars/large/" + activity.groupId + ".jpg");
                activity.startActivity(intent);
                return;
            }
        }
        // Every kind except 0, 1 and 2 lands here, so target must be Other_Profile_Activity.
        Other_Profile_Activity profileActivity = (Other_Profile_Activity) target;
        profileActivity.hideKeyboard();
        // A hasAvatar of 0 ends the click after the keyboard is hidden, and nothing is opened.
        if (profileActivity.hasAvatar == 0) {
            return;
        }
        // avatars are stored in a folder named after the first three characters
        String avatarFolder = profileActivity.avatarId.substring(0, 3);
        Intent intent = new Intent(profileActivity, Open_Image_Activity.class);
        StringBuilder stringBuilder = new StringBuilder();
        // The URL is serverUrl, the large avatar path, the first three characters of avatarId as a
        // folder, and then the whole id. For example, id abc123 gives serverUrl followed by
        // images/users/avatars/large/abc/abc123.jpg. An id shorter than three characters makes the
        // substring call throw.
        androidx.constraintlayout.core.widgets.FourPartText.append(stringBuilder, profileActivity.serverUrl, "images/users/avatars/large/", avatarFolder, "/");
        intent.putExtra("image_url", stringBuilder.append(profileActivity.avatarId).append(".jpg").toString());
        profileActivity.startActivity(intent);
    }
}
