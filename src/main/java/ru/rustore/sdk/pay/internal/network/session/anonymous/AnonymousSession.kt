/*
 * Holds an anonymous session's context and authenticator; api returns that context.
 */
package ru.rustore.sdk.pay.internal.network.session.anonymous

internal class AnonymousSession(
    val httpClient: AnonymousSessionContext,
    val authenticator: Authenticator,
) {
    val api get() = httpClient
}
