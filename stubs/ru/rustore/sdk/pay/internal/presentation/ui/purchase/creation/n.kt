// The purchase creation screen under the name the merged listeners write.
package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation

typealias n = PurchaseCreationFragment
