// Stand-in for the RuStore pay SDK's RuStorePaymentException (ru.rustore.sdk.pay.model): the
// subclasses that the app and the SDK's own files throw.
package ru.rustore.sdk.pay.model

open class RuStorePaymentException @JvmOverloads constructor(message: String? = null, cause: Throwable? = null) :
    RuntimeException(message, cause) {

    class RuStorePayClientNotCreated @JvmOverloads constructor(message: String? = null, cause: Throwable? = null) :
        RuStorePaymentException(message, cause)

    class RuStorePayInvalidActivePurchase @JvmOverloads constructor(message: String? = null, cause: Throwable? = null) :
        RuStorePaymentException(message, cause)

    class RuStorePaymentCommonException @JvmOverloads constructor(message: String? = null, cause: Throwable? = null) :
        RuStorePaymentException(message, cause)

    class EmptyPaymentTokenException @JvmOverloads constructor(message: String? = null, cause: Throwable? = null) :
        RuStorePaymentException(message, cause)
}
