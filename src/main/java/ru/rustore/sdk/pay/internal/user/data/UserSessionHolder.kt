package ru.rustore.sdk.pay.internal.user.data

import ru.rustore.sdk.pay.internal.network.session.SessionRepository

/**
 * Holds only the session repository and adds no behaviour of its own.
 */
internal class UserSessionHolder(
    val sessionManager: SessionRepository
) {
    /** The user's current session: authorized when signed in to RuStore, else anonymous. */
    val userFlow get() = sessionManager.fetchUserSession()
}
