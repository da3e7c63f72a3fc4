/*
 * Builds a new map of the base params plus without_rustore, set to the negated isRustore. An
 * existing without_rustore key in the base params is overwritten.
 */
package ru.rustore.sdk.pay.internal.presentation.analytics

class WithoutRustoreParamsMapper(
    private val params: Map<String, String>,
) : (Boolean) -> Map<String, String> {
    override fun invoke(isRustore: Boolean): Map<String, String> =
        buildMap {
            putAll(params)
            put(
                "without_rustore",
                (!isRustore).toString()
            )
        }
}
