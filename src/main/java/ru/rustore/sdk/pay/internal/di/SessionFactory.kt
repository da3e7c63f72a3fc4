/*
 * Returns a newly constructed SessionStorage each time, with no dependencies.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.network.session.SessionStorage

internal object SessionFactory : Function0<Any> {
    override fun invoke(): Any = SessionStorage()
}
