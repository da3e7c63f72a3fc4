// Stand-in for the pay SDK's "pay with a new card" answer (internal.payment.domain): the purchase type the backend
// chose and the card form's address. Billing is not rebuilt, so none comes.
package ru.rustore.sdk.pay.internal.payment.domain

import ru.rustore.sdk.pay.model.PurchaseType

class NewCardPurchase(val purchaseType: PurchaseType, val paymentUrl: String)
