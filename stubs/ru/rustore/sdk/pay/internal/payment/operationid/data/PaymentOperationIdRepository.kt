// Stand-in for the pay SDK's payment operation id store (internal.payment.operationid.data): one id per pay sheet,
// carried by its analytics events.
package ru.rustore.sdk.pay.internal.payment.operationid.data

import java.util.UUID

class PaymentOperationIdRepository(val source: Any? = null) {
    @Volatile
    private var id = UUID.randomUUID().toString()

    fun get(): String = id

    fun clear() {
        id = UUID.randomUUID().toString()
    }
}
