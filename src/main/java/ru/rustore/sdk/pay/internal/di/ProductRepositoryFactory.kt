/*
 * Returns a new ProductLocalSource on each invoke, built without arguments.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.product.data.ProductLocalSource

object ProductRepositoryFactory: () -> ProductLocalSource {
    override fun invoke(): ProductLocalSource = ProductLocalSource()
}
