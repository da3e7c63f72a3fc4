// Stand-in for the pay SDK's product purchase source (internal.purchase.product.domain): the type the SDK's DI reads it as; no backend behind it.
package ru.rustore.sdk.pay.internal.purchase.product.domain

interface ProductPurchaseSource
