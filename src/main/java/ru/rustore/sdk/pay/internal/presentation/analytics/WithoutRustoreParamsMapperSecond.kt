/*
 * Works the same as WithoutRustoreParamsMapper: the base params are copied, then without_rustore
 * is set to "true" when isRustore is false, replacing any earlier value.
 */
package ru.rustore.sdk.pay.internal.presentation.analytics

class WithoutRustoreParamsMapperSecond(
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
