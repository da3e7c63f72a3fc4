package ru.rustore.sdk.pay.internal.presentation.analytics

/** Adds without_rustore to an event's fields once it is known whether the user is signed in to RuStore (kind 0). */
class MapParamsCallback(
    private val kind: Int,
    private val params: Map<String, String>,
) : (Boolean) -> Map<String, String> {
    override fun invoke(isRustore: Boolean): Map<String, String> = WithoutRustoreParamsMapper(params)(isRustore)
}
