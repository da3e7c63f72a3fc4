package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation

import android.view.View

import androidx.activity.I

import kotlin.NoWhenBranchMatchedException

import ru.rustore.sdk.pay.internal.presentation.analytics.o
import ru.rustore.sdk.pay.internal.presentation.analytics.p
import ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.c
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
                val value = (target as n).W.value as ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.e
                // Only the d.a and d.b states log the coupon click; any other state sends no
                // analytics event.
                val analyticsData = when (val state = value.f_3.value) {
                    is PurchaseCreationState.ApplicationPurchaseState -> Pair(p.APPLICATION, state.e.invoiceId)
                    is PurchaseCreationState.ProductPurchaseState -> Pair(o.d(state.e.productType), state.e.invoiceId)
                    else -> null
                }
                if (analyticsData != null) {
                    val (analyticsProductType, invoiceId) = analyticsData
                    val analytics = value.d()
                    analytics.b("paySheet.coupon.click", buildMap<String, Any?> {
                        putAll(analytics.a())
                        I.c(this, analyticsProductType.b, invoiceId)
                    })
                }
                // The state is read again here. For d.c and d.d_2 the click ends now, after any
                // analytics already logged. Other subtypes throw.
                val (couponApplied, selection) = when (val state = value.f_3.value) {
                    is PurchaseCreationState.ApplicationPurchaseState -> Pair(state.d, state.b)
                    is PurchaseCreationState.ProductPurchaseState -> Pair(state.d, state.b)
                    is PurchaseCreationState.LoadingState, is PurchaseCreationState.SubscriptionPurchaseState -> return
                    else -> throw NoWhenBranchMatchedException()
                }
                val couponAvailable = selection is c.d || selection is c.b
                // The coupon screen opens only while no coupon is applied and the selection is c.d
                // or c.b.
                if (!couponApplied && couponAvailable) {
                    val navigator = value.i().a
                    val couponFragment = ru.rustore.sdk.pay.internal.presentation.ui.coupon.c()
                    navigator.a(couponFragment, ru.rustore.sdk.pay.internal.presentation.navigation.c(navigator, couponFragment))
                } else if (couponApplied && selection is c.b) {
                    value.h.emit(ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.b.a.a)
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
