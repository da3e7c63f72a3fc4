// Stand-in for the pay SDK's application purchase flow (internal.purchase.application.domain): the bank view model holds
// it; billing is not rebuilt.
package ru.rustore.sdk.pay.internal.purchase.application.domain

class ApplicationPurchaseFlow
