/*
 * For variant 0, builds a ProductPurchaseRemoteDataSource over the component's product purchase
 * mapper. Every other variant gets a NavigatorHolder bound to the component's context.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.presentation.navigation.NavigatorHolder
import ru.rustore.sdk.pay.internal.purchase.product.data.ProductPurchaseMapper
import ru.rustore.sdk.pay.internal.purchase.product.data.ProductPurchaseRemoteDataSource

internal class ProductOrNavigationFactory(val component: PayComponent, val variant: Int) : Function0<Any> {
    override fun invoke(): Any = when (variant) {
        0 -> ProductPurchaseRemoteDataSource((component.productPurchaseMapper.value as ProductPurchaseMapper))
        else -> NavigatorHolder(component.context) }
    }
