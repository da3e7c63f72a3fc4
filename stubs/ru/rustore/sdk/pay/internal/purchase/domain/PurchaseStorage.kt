// Stand-in for the pay SDK's purchase storage (internal.purchase.domain): the type the SDK's DI reads it as; no backend behind it.
package ru.rustore.sdk.pay.internal.purchase.domain

interface PurchaseStorage
