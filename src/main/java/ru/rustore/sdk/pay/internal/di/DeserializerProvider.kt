/*
 * Builds a deserializer by index from the PayComponent. Index 0 wraps the single-coupon
 * deserializer in a coupon-list deserializer. Any other index composes the product-purchase list
 * deserializer from the status, amount, subscription and type deserializers.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.coupon.data.deserializer.CouponListDeserializer
import ru.rustore.sdk.pay.internal.purchase.product.data.ProductPurchaseListDeserializer

class DeserializerProvider(
    val container: PayComponent,
    val index: Int,
) : Function0<Any> {

    override fun invoke(): Any {

        return when(index) {
            0 -> CouponListDeserializer(container.couponDeserializer.value)
            else -> ProductPurchaseListDeserializer(
        container.productPurchaseStatusDeserializer.value,
        container.productPurchaseAmountDeserializer.value,
        container.productPurchaseSubscriptionDeserializer.value,
        container.productPurchaseTypeDeserializer.value
    )
        }
    }
}
