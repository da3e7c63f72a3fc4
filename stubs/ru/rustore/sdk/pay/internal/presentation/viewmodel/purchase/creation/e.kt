// The purchase creation view model under the name the merged listeners write.
package ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation

typealias e = PurchaseCreationViewModel
