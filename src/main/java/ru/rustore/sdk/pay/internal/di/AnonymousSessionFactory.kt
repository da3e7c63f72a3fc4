/*
 * Creates a new AnonymousSessionHolder on each call, with no constructor arguments.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.network.session.anonymous.AnonymousSessionHolder

internal object AnonymousSessionFactory : Function0<Any> {
    override fun invoke(): Any = AnonymousSessionHolder()
}
