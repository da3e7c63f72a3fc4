/*
 * Returns a new ErrorViewModel on each invoke, with no arguments.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.presentation.ui.error.ErrorViewModel

object ErrorViewModelFactory: () -> ErrorViewModel {
    override fun invoke(): ErrorViewModel = ErrorViewModel()
}
