/*
 * Produces a new PurchaseInfoUiMapper on each invocation, taking no arguments.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.presentation.mapper.PurchaseInfoUiMapper

internal object ViewModelMapperFactory : Function0<Any> {
    override fun invoke(): Any = PurchaseInfoUiMapper()
}
