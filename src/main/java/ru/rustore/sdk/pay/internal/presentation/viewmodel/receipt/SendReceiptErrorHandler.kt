/*
 * Handles a failed receipt send by gathering analytics params from the view model's purchase and
 * request data, starting an analytics event chain named PaySheetGetReceiptSendError on the
 * executor scheduler, and then moving the view model's state to Error. It reads the view model's
 * purchaseRepository, analyticsParams, purchaseId and stateSubject, so those must be ready before
 * the handler is invoked.
 */
package ru.rustore.sdk.pay.internal.presentation.viewmodel.receipt

import com.google.android.gms.common.internal.SingleSubscribe
import com.google.android.gms.internal.measurement.LikeReplyCallback
import kotlinx.coroutines.SingleMapper
import kotlinx.serialization.internal.ParamsOnError
import ru.rustore.sdk.pay.internal.presentation.analytics.AnalyticsProductMapper
import ru.rustore.sdk.pay.internal.presentation.analytics.AnalyticsErrorCallback
import ru.rustore.sdk.pay.internal.presentation.analytics.MapParamsCallback
import ru.rustore.sdk.pay.internal.user.data.AuthorizedSessionFilter
import ru.rustore.sdk.pay.model.AppUserEmail
import ru.rustore.sdk.reactive.core.Schedulers
import ru.rustore.sdk.reactive.single.subscribeOn

internal class SendReceiptErrorHandler(
    private val viewModel: ReceiptViewModel,
    private val email: AppUserEmail,
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        val purchase = viewModel.purchaseRepository.getPurchase()
        val productType = purchase?.let { purchase.productType?.let(AnalyticsProductMapper::map) }
        val invoiceId = purchase?.invoiceId
        val errorType = throwable.let(AnalyticsProductMapper::errorType)
        // Keys put later replace earlier ones, so these entries override any same-named keys from
        // getParams. rustore_payment and invoiceId are left out when there is no purchase or the
        // value is null, and a null message gives an empty error_message.
        val params = buildMap<String, String> {
            putAll(viewModel.analyticsParams.getParams())
            put("error_type", errorType)
            productType?.code?.let { put("rustore_payment", it) }
            invoiceId?.value?.let { put("invoiceId", it) }
            put("purchaseId", viewModel.purchaseId.value)
            put("error_message", throwable.message ?: "")
        }
        SingleSubscribe.subscribe(
            LikeReplyCallback.onErrorReturn(
                SingleMapper.map(
                    SingleMapper.map(viewModel.analyticsParams.userRepository.userFlow, AuthorizedSessionFilter),
                    MapParamsCallback(0, params)
                )
                    .subscribeOn(Schedulers.executorScheduler),
                ParamsOnError(2, params)
            ),
            AnalyticsErrorCallback(viewModel.analyticsParams, "PaySheetGetReceiptSendError")
        )
        // The Error state carries the email given at construction, whatever the analytics chain
        // yields.
        viewModel.stateSubject.emit(ReceiptState.Error(email))
    }
}
