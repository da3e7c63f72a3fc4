package ru.rustore.sdk.pay.internal.purchase.product.data

/**
 * Turns an error from the product purchase requests into the one handed downstream
 * (MapErrorSingle applies it to every error).
 */
fun interface ErrorMapper {
    operator fun invoke(error: Throwable): Throwable
}
