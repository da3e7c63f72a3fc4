/*
 * Wraps a SessionRepository so it can be passed as one holder value.
 */
package ru.rustore.sdk.pay.internal.purchase.domain

import ru.rustore.sdk.pay.internal.network.session.SessionRepository

internal class SessionManagerHolder(

    val sessionManager: SessionRepository
)
