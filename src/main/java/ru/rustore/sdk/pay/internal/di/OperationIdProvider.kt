/*
 * Index 0 builds the operation-id use case over the container's operation-id repository. Any other
 * index builds a bank repository over a new BankAppsDataSource made from the container's context.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.bank.data.BankAppsDataSource
import ru.rustore.sdk.pay.internal.bank.data.BankRepository
import ru.rustore.sdk.pay.internal.payment.operationid.domain.GetOperationIdUseCase

class OperationIdProvider(
    val container: PayComponent,
    val index: Int,
) : Function0<Any> {

    override fun invoke(): Any {

        return when(index) {
            0 -> GetOperationIdUseCase(container.paymentOperationIdRepository.value)
            else -> BankRepository(
    BankAppsDataSource(container.context)
)
        }
    }
}
