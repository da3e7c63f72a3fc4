/*
 * Models a payment session. Both sealed variants hold the same URL, token and sandbox fields, so
 * only the subtype tells authorized from anonymous sessions.
 */
package ru.rustore.sdk.pay.internal.network.session

internal sealed interface SessionContract {
    val sandboxEnabled: Boolean
    val paymentBaseUrl: String
    val payToken: String

    data class Anonymous(override val paymentBaseUrl: String, override val payToken: String, override val sandboxEnabled: Boolean) :
        SessionContract

    data class Authorized(override val paymentBaseUrl: String, override val payToken: String, override val sandboxEnabled: Boolean) :
        SessionContract
}
