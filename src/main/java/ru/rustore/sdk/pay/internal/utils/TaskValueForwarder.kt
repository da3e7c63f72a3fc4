/*
 * Value callback that hands each value unchanged to the completer's method b.
 */
package ru.rustore.sdk.pay.internal.utils

import ru.rustore.sdk.core.tasks.Task

internal class TaskValueForwarder(
    private val completer: Task<Any>.Completer
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        completer.b(value)
    }
}
