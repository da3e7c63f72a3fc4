// Stand-in for the pay SDK's product source (internal.product.data): the type the SDK's DI reads it as; no backend behind it.
package ru.rustore.sdk.pay.internal.product.data

interface ProductSource
