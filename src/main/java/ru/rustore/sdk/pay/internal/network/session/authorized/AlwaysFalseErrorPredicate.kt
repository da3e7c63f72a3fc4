/*
 * Returns a predicate that rejects every throwable, whatever it is.
 */
package ru.rustore.sdk.pay.internal.network.session.authorized

internal inline fun AlwaysFalseErrorPredicate(): (Throwable) -> Boolean = { it -> false }
