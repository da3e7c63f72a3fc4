// Stand-in for the pay SDK's error screen view model (internal.presentation.ui.error): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.presentation.ui.error

class ErrorViewModel : androidx.lifecycle.ViewModel()
