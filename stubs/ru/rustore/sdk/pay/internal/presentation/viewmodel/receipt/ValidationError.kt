// Stand-in for the pay SDK's receipt e-mail validation error (internal.presentation.viewmodel.receipt).
package ru.rustore.sdk.pay.internal.presentation.viewmodel.receipt

enum class ValidationError { INVALID_EMAIL }
