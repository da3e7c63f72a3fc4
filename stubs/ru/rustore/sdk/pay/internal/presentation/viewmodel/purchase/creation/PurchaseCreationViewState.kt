// The purchase creation view model under the name NewCardPurchaseHandler writes.
package ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation

typealias PurchaseCreationViewState = PurchaseCreationViewModel
