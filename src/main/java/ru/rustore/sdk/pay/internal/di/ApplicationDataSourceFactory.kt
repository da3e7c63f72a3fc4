/*
 * Returns a new ApplicationPurchaseLocalSource on each invoke; sharing one instance is left to the
 * caller.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.purchase.application.data.ApplicationPurchaseLocalSource

object ApplicationDataSourceFactory: () -> ApplicationPurchaseLocalSource {
    override fun invoke(): ApplicationPurchaseLocalSource = ApplicationPurchaseLocalSource()
}
