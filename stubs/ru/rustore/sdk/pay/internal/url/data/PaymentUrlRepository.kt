// Stand-in for the pay SDK's payment url repository (internal.url.data): the type the SDK's DI reads it as; no backend behind it.
package ru.rustore.sdk.pay.internal.url.data

interface PaymentUrlRepository
