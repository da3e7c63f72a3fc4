/*
 * Models the receipt screen states: idle, content with an optional email and validation error, or
 * an error that keeps the email.
 */
package ru.rustore.sdk.pay.internal.presentation.viewmodel.receipt

import ru.rustore.sdk.pay.model.AppUserEmail

internal sealed interface ReceiptState {
    object ReceiptIdle: ReceiptState

    data class Content(
        val email: AppUserEmail?,
        val validationError: ValidationError?
    ): ReceiptState

    data class Error(
        val email: AppUserEmail
    ): ReceiptState
}
