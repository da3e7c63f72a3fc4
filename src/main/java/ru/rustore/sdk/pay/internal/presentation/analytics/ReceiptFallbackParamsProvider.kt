/*
 * Receipt error fallback that returns the preset parameter map whatever throwable occurs.
 */
package ru.rustore.sdk.pay.internal.presentation.analytics

class ReceiptFallbackParamsProvider(
    private val params: Map<String, String>,
) : (Throwable) -> Map<String, String> {
    override fun invoke(throwable: Throwable): Map<String, String> = params
}
