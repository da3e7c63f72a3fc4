/*
 * Fetches one purchase by its id and exposes it as an observable. The request path embeds the id
 * value, the response passes through PurchaseDtoMapper and then PurchaseTypeMapper, and the
 * resulting single is wrapped for observable consumers.
 */
package ru.rustore.sdk.pay.internal.purchase.domain

import ru.rustore.sdk.pay.internal.network.connection.NetworkRequest
import ru.rustore.sdk.pay.internal.purchase.data.PurchaseDtoMapper
import ru.rustore.sdk.pay.internal.purchase.data.PurchaseTypeMapper
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.reactive.single.SingleToObservable
import ru.rustore.sdk.reactive.single.map

internal class PurchaseFetcher(
    private val interactor: PurchaseInteractor,
    private val purchaseId: PurchaseId
) : Function1<Unit, SingleToObservable<Any>> {

    override fun invoke(it: Unit): SingleToObservable<Any> {
        return with(interactor.dataSource) {
            val requestBuilder = NetworkRequest.ApiRequest(
                "api/v1/purchases/${purchaseId.value}"
            )

            val single = remoteHolder.remoteDataSource
                .apiClient
                .execute(requestBuilder)
                .map(PurchaseDtoMapper)
                .map(PurchaseTypeMapper(this))

            SingleToObservable(single)
        }
    }
}
