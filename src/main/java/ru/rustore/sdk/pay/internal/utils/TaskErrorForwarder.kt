/*
 * Error callback that hands each Throwable unchanged to the completer's method a.
 */
package ru.rustore.sdk.pay.internal.utils

import ru.rustore.sdk.core.tasks.Task

internal class TaskErrorForwarder(
    private val completer: Task<Any>.Completer
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        completer.a(error)
    }
}
