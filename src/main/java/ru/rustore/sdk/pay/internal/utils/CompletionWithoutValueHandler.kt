/*
 * Zero-argument callback that passes a new IllegalStateException, saying no value arrived, to the
 * completer's method a.
 */
package ru.rustore.sdk.pay.internal.utils

import ru.rustore.sdk.core.tasks.Task

internal class CompletionWithoutValueHandler(
    private val completer: Task<Any>.Completer
) : () -> Unit {

    override fun invoke() {
        val noValueError = IllegalStateException(
            "onComplete() called before value was received"
        )
        completer.a(noValueError)
    }
}
