// Stand-in for the pay SDK's card payment methods use case (internal.payment.method.card.domain): built by the SDK's DI;
// billing is not rebuilt, so the user has no saved cards.
package ru.rustore.sdk.pay.internal.payment.method.card.domain

import ru.rustore.sdk.pay.internal.payment.method.domain.PaymentMethod
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.reactive.single.Single
import ru.rustore.sdk.reactive.single.SupplierSingle

class CardPaymentMethodUseCase(
    val paymentRepository: Any? = null,
    val cardPaymentRepository: Any? = null,
    val cardRepository: Any? = null,
    val activePurchaseStorage: Any? = null,
) {
    fun execute(purchaseId: PurchaseId?): Single<List<PaymentMethod>> = SupplierSingle { emptyList() }
}
