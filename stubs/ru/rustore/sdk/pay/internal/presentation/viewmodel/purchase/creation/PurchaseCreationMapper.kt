// Stand-in for the pay SDK's payment-sheet state mapper (internal.presentation.viewmodel.purchase.creation): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation

class PurchaseCreationMapper
