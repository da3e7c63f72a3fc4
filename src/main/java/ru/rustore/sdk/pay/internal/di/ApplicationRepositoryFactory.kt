/*
 * Returns a new ApplicationPurchaseMapper on each invoke, built with no arguments and no shared
 * state.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.purchase.application.data.ApplicationPurchaseMapper

object ApplicationRepositoryFactory: () -> ApplicationPurchaseMapper {
    override fun invoke(): ApplicationPurchaseMapper = ApplicationPurchaseMapper()
}
