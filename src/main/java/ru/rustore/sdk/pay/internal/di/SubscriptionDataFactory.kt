/*
 * Creates a new SubscriptionPurchaseMapper on every call, with no constructor arguments.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.purchase.subscription.data.SubscriptionPurchaseMapper

internal object SubscriptionDataFactory : Function0<Any> {
    override fun invoke(): Any = SubscriptionPurchaseMapper()
}
