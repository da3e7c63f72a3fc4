/*
 * Error fallback that returns the same preset parameter map for any throwable.
 */
package ru.rustore.sdk.pay.internal.presentation.analytics

class FallbackParamsProvider(
    private val params: Map<String, String>,
) : (Throwable) -> Map<String, String> {
    override fun invoke(throwable: Throwable): Map<String, String> = params
}
