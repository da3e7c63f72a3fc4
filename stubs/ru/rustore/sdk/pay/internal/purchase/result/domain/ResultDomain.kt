// Stand-in for the pay SDK's purchase result (internal.purchase.result.domain): the failure
// results that the bank and external-payment screens send to the result router.
package ru.rustore.sdk.pay.internal.purchase.result.domain

import ru.rustore.sdk.pay.model.InvoiceId
import ru.rustore.sdk.pay.model.OrderId
import ru.rustore.sdk.pay.model.ProductId
import ru.rustore.sdk.pay.model.ProductType
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.PurchaseType
import ru.rustore.sdk.pay.model.Quantity

sealed interface ResultDomain {
    sealed interface Application : ResultDomain {
        data class ApplicationFailureResult(
            val purchaseId: PurchaseId?,
            val invoiceId: InvoiceId?,
            val purchaseType: PurchaseType?,
            val error: Throwable,
        ) : Application
    }

    sealed interface Product : ResultDomain {
        data class ProductFailureResult(
            val orderId: OrderId?,
            val purchaseId: PurchaseId?,
            val productId: ProductId?,
            val invoiceId: InvoiceId?,
            val quantity: Quantity?,
            val purchaseType: PurchaseType?,
            val autoRenew: Boolean?,
            val productType: ProductType?,
            val error: Throwable,
        ) : Product
    }
}
