// Stand-in for the pay SDK's purchase creation screen (internal.presentation.ui.purchase.creation): the payment sheet
// that PurchaseCreationStateRenderer fills. The pay sheet is never opened here (billing answers unpaid), so it has no
// layout: its views stay null and the renderer skips them.
package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import ru.rustore.sdk.pay.internal.presentation.model.PurchaseModel
import ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationViewModel
import ru.rustore.sdk.pay.internal.purchase.subscription.domain.SubscriptionPeriod

/** Its view model, the arrow of its details panel (detailsArrow) and its coupon row (couponView). */
class PurchaseCreationFragment : Fragment() {
    @JvmField val viewModel: Lazy<PurchaseCreationViewModel> = lazy { PurchaseCreationViewModel() }
    @JvmField var detailsArrow: View? = null
    @JvmField var couponView: View? = null

    var contentView: View? = null
    var loadingView: View? = null
    var optionalFirstView: View? = null
    var optionalSecondView: View? = null
    var hiddenView: View? = null
    var extraBlockView: View? = null
    var productImageView: ImageView? = null
    var titleView: TextView? = null
    var subtitleView: TextView? = null
    var headerTitleView: TextView? = null
    var priceView: TextView? = null
    var couponStateView: TextView? = null
    var purchaseIntervalView: TextView? = null
    var startTariffContainer: View? = null
    var startPriceView: TextView? = null
    var startTitleView: TextView? = null
    var startDetailsContainer: View? = null
    var startDetailsPriceView: TextView? = null
    var startDetailsTitleView: TextView? = null
    var standardDetailsContainer: View? = null
    var standardDetailsPriceView: TextView? = null
    var standardTitleView: TextView? = null
    var footerTitleView: TextView? = null
    var submitButtonView: TextView? = null
    var actionContainer: View? = null
    var secondaryActionView: View? = null
    var tertiaryActionView: View? = null
    var promoHintView: View? = null

    fun bindPurchaseModel(model: PurchaseModel) {
        footerTitleView?.text = model.price
    }

    fun bindCouponState(couponOperationBlocked: Boolean, maxAmount: String?) {
        couponView?.isEnabled = !couponOperationBlocked
        couponStateView?.text = maxAmount
    }

    fun bindTitle(title: String?) {
        headerTitleView?.text = title
    }

    fun bindPrice(price: String, couponOperationBlocked: Boolean, discount: String?) {
        priceView?.text = if (discount != null && !couponOperationBlocked) "$price − $discount" else price
    }

    fun formatPeriod(period: SubscriptionPeriod): String = when (period) {
        is SubscriptionPeriod.Day -> "${period.count} дн."
        is SubscriptionPeriod.Month -> "${period.count} мес."
        is SubscriptionPeriod.Year -> "${period.count} г."
        else -> period.toString()
    }
}
