/*
 * Supplies a new ActivePurchaseLocalDataSource, with no arguments, each time the factory is
 * invoked.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.purchase.active.data.ActivePurchaseLocalDataSource

internal object ActivePurchaseDataFactory : Function0<Any> {
    override fun invoke(): Any = ActivePurchaseLocalDataSource()
}
