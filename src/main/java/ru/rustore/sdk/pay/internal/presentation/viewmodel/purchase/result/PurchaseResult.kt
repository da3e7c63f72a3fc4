/*
 * States shown by the purchase result screen, each carrying sandboxEnabled. The class is sealed,
 * so a when over it must cover all six variants. Products and applications have separate success
 * and failure variants, and each failure variant wraps its own failure result type. Only
 * ProductPurchaseSuccess records whether the user was unauthorized, and BankAppError holds the
 * bank's name. Progress carries no purchase data.
 */
package ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.result

import ru.rustore.sdk.pay.internal.purchase.application.domain.ApplicationPurchase
import ru.rustore.sdk.pay.internal.purchase.product.domain.ProductPurchase
import ru.rustore.sdk.pay.internal.purchase.result.domain.ResultDomain.Application.ApplicationFailureResult
import ru.rustore.sdk.pay.internal.purchase.result.domain.ResultDomain.Product.ProductFailureResult

internal sealed class PurchaseResult {

    data class Progress(
        val sandboxEnabled: Boolean,
    ) : PurchaseResult()

    data class BankAppError(
        val sandboxEnabled: Boolean,
        val bankName: String,
    ) : PurchaseResult()

    data class ApplicationPurchaseSuccess(
        val applicationPurchase: ApplicationPurchase,
        val sandboxEnabled: Boolean,
    ) : PurchaseResult()

    data class ProductPurchaseSuccess(
        val productPurchase: ProductPurchase,
        val userUnauthorized: Boolean,
        val sandboxEnabled: Boolean,
    ) : PurchaseResult()

    data class ProductPurchaseFailure(
        val failureResult: ProductFailureResult,
        val sandboxEnabled: Boolean,
    ) : PurchaseResult()

    data class ApplicationPurchaseFailure(
        val failureResult: ApplicationFailureResult,
        val sandboxEnabled: Boolean,
    ) : PurchaseResult()
}
