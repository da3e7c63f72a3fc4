// Stand-in for the pay SDK's product purchase model (internal.purchase.product.domain): the
// fields that the view models read of the purchase being paid.
package ru.rustore.sdk.pay.internal.purchase.product.domain

import ru.rustore.sdk.pay.model.InvoiceId
import ru.rustore.sdk.pay.model.OrderId
import ru.rustore.sdk.pay.model.ProductId
import ru.rustore.sdk.pay.model.ProductType
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.PurchaseType
import ru.rustore.sdk.pay.model.Quantity

data class ProductPurchase(
    @JvmField val purchaseId: PurchaseId,
    @JvmField val invoiceId: InvoiceId,
    @JvmField val orderId: OrderId?,
    @JvmField val quantityInfo: QuantityInfo?,
    @JvmField val productId: ProductId,
    @JvmField val purchaseType: PurchaseType,
    @JvmField val productType: ProductType,
    @JvmField val autoRenew: Boolean,
)

data class QuantityInfo(val quantity: Quantity)
