/*
 * Three kinds of subscription offer, each holding a price string and a period; the interface is
 * sealed, so a when over it must handle Standard, Start and Promo.
 */
package ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation

import ru.rustore.sdk.pay.internal.purchase.subscription.domain.SubscriptionPeriod

internal sealed interface SubscriptionOffer {

    data class Standard(
        val price: String,
        val interval: SubscriptionPeriod,
    ) : SubscriptionOffer

    data class Start(
        val price: String,
        val interval: SubscriptionPeriod,
    ) : SubscriptionOffer

    data class Promo(
        val price: String,
        val interval: SubscriptionPeriod,
    ) : SubscriptionOffer
}
