/*
 * Returns a fresh SubscriptionPurchaseDataSource each time the factory is invoked, with no
 * dependencies.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.purchase.subscription.data.SubscriptionPurchaseDataSource

internal object SubscriptionDataSourceFactory : Function0<Any> {
    override fun invoke(): Any = SubscriptionPurchaseDataSource()
}
