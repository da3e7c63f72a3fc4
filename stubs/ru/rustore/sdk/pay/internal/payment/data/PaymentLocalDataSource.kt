// Stand-in for the pay SDK's payment local data source (internal.payment.data): the type the SDK's DI reads it as; no backend behind it.
package ru.rustore.sdk.pay.internal.payment.data

interface PaymentLocalDataSource
