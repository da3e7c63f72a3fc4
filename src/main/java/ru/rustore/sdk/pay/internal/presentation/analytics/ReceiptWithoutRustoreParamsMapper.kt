/*
 * Copies the base params into a new map and adds without_rustore as the negated flag, so isRustore
 * true gives "false".
 */
package ru.rustore.sdk.pay.internal.presentation.analytics

class ReceiptWithoutRustoreParamsMapper(
    private val params: Map<String, String>,
) : (Boolean) -> Map<String, String> {
    override fun invoke(isRustore: Boolean): Map<String, String> =
        buildMap {
            putAll(params)
            put("without_rustore", (!isRustore).toString())
        }
}
