// Stand-in for the pay SDK's product purchase repository (internal.purchase.product.domain): the product purchase being paid, if any.
package ru.rustore.sdk.pay.internal.purchase.product.domain

interface ProductPurchaseRepository : ProductPurchaseLoader
