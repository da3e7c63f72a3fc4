package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation

import android.view.View

import androidx.activity.CommentUnlikeCallback

import kotlin.NoWhenBranchMatchedException

import ru.rustore.sdk.pay.internal.presentation.analytics.PaySheetProductTypeMapper
import ru.rustore.sdk.pay.internal.presentation.analytics.PaySheetProductType
import ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PaymentMethodSelection
import ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationState

import tat.example.ildar.seer.Open_Image_Activity

// One listener class shared by several screens; type picks the handler for target.
class ButtonClickListener(
    val type: Int,
    val target: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val value = (target as PurchaseCreationFragment).viewModel.value
                // Only the application and product purchase states log the coupon click; any other state sends no
                // analytics event.
                val analyticsData = when (val state = value.state.value) {
                    is PurchaseCreationState.ApplicationPurchaseState -> Pair(PaySheetProductType.APPLICATION, state.purchase.invoiceId)
                    is PurchaseCreationState.ProductPurchaseState -> Pair(PaySheetProductTypeMapper.map(state.purchase.productType), state.purchase.invoiceId)
                    else -> null
                }
                if (analyticsData != null) {
                    val (analyticsProductType, invoiceId) = analyticsData
                    val analytics = value.analytics
                    analytics.logFields("paySheet.coupon.click", buildMap<String, Any?> {
                        putAll(analytics.commonFields())
                        CommentUnlikeCallback.putPurchaseFields(this, analyticsProductType.analyticsName, invoiceId)
                    })
                }
                // The state is read again here. For the loading and subscription states the click ends now, after any
                // analytics already logged. Other subtypes throw.
                val (couponApplied, selection) = when (val state = value.state.value) {
                    is PurchaseCreationState.ApplicationPurchaseState -> Pair(state.d, state.selection)
                    is PurchaseCreationState.ProductPurchaseState -> Pair(state.d, state.selection)
                    is PurchaseCreationState.LoadingState, is PurchaseCreationState.SubscriptionPurchaseState -> return
                    else -> throw NoWhenBranchMatchedException()
                }
                val couponAvailable = selection is PaymentMethodSelection.Chosen || selection is PaymentMethodSelection.NotChosen
                // The coupon screen opens only while no coupon is applied and the selection is Chosen
                // or NotChosen.
                if (!couponApplied && couponAvailable) {
                    val navigator = value.creationRouter.navigator
                    val couponFragment = ru.rustore.sdk.pay.internal.presentation.ui.coupon.CouponFragment()
                    navigator.show(couponFragment, ru.rustore.sdk.pay.internal.presentation.navigation.CouponScreenTransition(navigator, couponFragment))
                } else if (couponApplied && selection is PaymentMethodSelection.NotChosen) {
                    value.events.emit(ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationCouponEvents.DropCoupon.INSTANCE)
                }
            }
            else -> {
                // Every type other than 0 needs an Open_Image_Activity target, or the cast throws
                // ClassCastException.
                val activity = target as Open_Image_Activity
                activity.onCloseButtonClick()
                // onCloseButtonClick runs before finish.
                activity.finish()
            }
        }
    }
}
