/*
 * Pairs a payment method with its selected flag; equality compares both fields.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation

import ru.rustore.sdk.pay.internal.payment.method.domain.PaymentMethod

data class UiPaymentMethodItem(
    val paymentMethod: PaymentMethod,
    val selected: Boolean
)
