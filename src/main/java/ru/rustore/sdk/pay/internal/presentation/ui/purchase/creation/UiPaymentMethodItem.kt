package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation

import ru.rustore.sdk.pay.internal.payment.method.domain.a

/**
 * As a data class, equality covers both the method and its selected flag.
 */
data class UiPaymentMethodItem(
    val paymentMethod: a,
    val selected: Boolean
)
