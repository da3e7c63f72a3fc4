/*
 * Handles a purchase that must be paid with a new card, as a function object the view model calls
 * with a NewCardPurchase. It first sends a "paySheet.purchaseProduct.result" analytics event built
 * from base parameters, purchase fields, the purchase id and a numeric purchase-type code. It then
 * passes that purchase type to the product purchase use case, selects card payment and opens the
 * purchase's payment URL, all reached through the view model.
 */
package ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation

import androidx.activity.CommentUnlikeCallback

import ru.rustore.sdk.pay.internal.payment.domain.NewCardPurchase
import ru.rustore.sdk.pay.internal.presentation.analytics.AnalyticsProductMapper
import ru.rustore.sdk.pay.internal.payment.type.domain.PaymentTypeDomain
import ru.rustore.sdk.pay.model.InvoiceId
import ru.rustore.sdk.pay.model.ProductType
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.PurchaseType

internal class NewCardPurchaseHandler(
    private val viewModel: PurchaseCreationViewModel,
    private val productType: ProductType,
    private val invoiceId: InvoiceId,
    private val purchaseId: PurchaseId,
) : (NewCardPurchase) -> Unit {

    override fun invoke(purchaseWithNewCard: NewCardPurchase) {
        val analytics = viewModel.analytics
        val analyticsProductType = AnalyticsProductMapper.toAnalyticsProductType(productType)
        val purchaseType = purchaseWithNewCard.purchaseType
        val params = buildMap {
            putAll(analytics.baseParams())
            CommentUnlikeCallback.putPurchaseFields(this, analyticsProductType.value, invoiceId)
            put("purchaseId", purchaseId.value)
            // The when has no else branch and its result is used as a value, so any new
            // PurchaseType needs its own code here.
            put(
                "purchase_type_result",
                when (purchaseType) {
                    PurchaseType.ONE_STEP -> "1"
                    PurchaseType.TWO_STEP -> "2"
                    PurchaseType.UNDEFINED -> "0"
                },
            )
        }
        analytics.sendEvent("paySheet.purchaseProduct.result", params)

        // These three calls run after the event is sent, in the order shown.
        viewModel.payComponent.productPurchaseUseCase.execute(purchaseType)
        viewModel.payComponent.paymentTypeSelector.select(PaymentTypeDomain.Card)
        viewModel.paymentRouter.navigator.openUrl(purchaseWithNewCard.paymentUrl)
    }
}
