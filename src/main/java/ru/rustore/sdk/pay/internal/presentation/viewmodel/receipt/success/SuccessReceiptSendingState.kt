/*
 * Holds the email value that the success receipt state carries.
 */
package ru.rustore.sdk.pay.internal.presentation.viewmodel.receipt.success

internal data class SuccessReceiptSendingState(
    val emailValue: String
)
