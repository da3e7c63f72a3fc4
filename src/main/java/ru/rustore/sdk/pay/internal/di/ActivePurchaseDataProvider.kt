/*
 * Supplies a new ActivePurchaseMapper each time it is invoked, taking no dependencies.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.purchase.active.data.ActivePurchaseMapper

object ActivePurchaseDataProvider : () -> Any? {
    override fun invoke(): Any? = ActivePurchaseMapper()
}
