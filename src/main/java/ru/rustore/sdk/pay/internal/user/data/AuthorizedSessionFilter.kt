package ru.rustore.sdk.pay.internal.user.data

import ru.rustore.sdk.pay.internal.network.session.SessionContract

/**
 * True only for SessionContract.Authorized, including its subclasses; any other session
 * gives false.
 */
internal object AuthorizedSessionFilter : (SessionContract) -> Boolean {

    override fun invoke(it: SessionContract): Boolean {
        return it is SessionContract.Authorized
    }
}
