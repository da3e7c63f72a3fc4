// Stand-in for the RuStore pay SDK's client, interactor and service that its DI assembles (ru.rustore.sdk.pay): they hold
// their parts; billing is not rebuilt, so the app's calls go to RuStorePayClient, which answers as for an unpaid user.
package ru.rustore.sdk.pay

import ru.rustore.sdk.pay.internal.InternalPayInteractor
import ru.rustore.sdk.pay.internal.InternalPayService

class PayClient(
    val productInteractor: Any?,
    val purchaseInteractor: Any?,
    val userInteractor: Any?,
    val paymentInteractor: Any?,
)

class PayInteractor(val internalPayInteractor: InternalPayInteractor)

class PayService(val internalPayService: InternalPayService)
