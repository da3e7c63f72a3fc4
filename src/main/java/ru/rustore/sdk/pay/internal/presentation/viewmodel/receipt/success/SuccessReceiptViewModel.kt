/*
 * Drives the receipt-sent success screen. At construction it pulls dependencies from
 * DependencyContainer, seeds resultSubject with the given email, builds analytics params from SDK,
 * app and purchase data, and starts a ReceiptSentEventCallback event chain on the executor
 * scheduler. It also schedules a dismissal of the bottom sheet 3000 ms later, observed on the
 * handler scheduler, and keeps only that timer's handle so onCleared can cancel it.
 * DependencyContainer must be initialized first, or construction throws.
 */
package ru.rustore.sdk.pay.internal.presentation.viewmodel.receipt.success

import androidx.customview.poolingcontainer.CommentLikeCallback
import androidx.lifecycle.ViewModel
import com.coremedia.iso.DelayedSingle
import com.google.android.gms.common.internal.SingleSubscribe
import com.google.android.gms.internal.measurement.LikeReplyCallback

import kotlinx.coroutines.SingleMapper

import ru.rustore.sdk.pay.internal.di.DependencyContainer
import ru.rustore.sdk.pay.internal.presentation.analytics.AnalyticsDependencies
import ru.rustore.sdk.pay.internal.presentation.analytics.AnalyticsProductMapper
import ru.rustore.sdk.pay.internal.presentation.analytics.ReceiptFallbackParamsProvider
import ru.rustore.sdk.pay.internal.presentation.analytics.ReceiptSentEventCallback
import ru.rustore.sdk.pay.internal.presentation.analytics.ReceiptWithoutRustoreParamsMapper
import ru.rustore.sdk.pay.internal.presentation.navigation.router.Router
import ru.rustore.sdk.pay.internal.purchase.data.PurchaseRepository
import ru.rustore.sdk.pay.internal.user.data.AuthorizedSessionFilter
import ru.rustore.sdk.pay.model.RuStorePaymentException
import ru.rustore.sdk.reactive.core.Cancellable
import ru.rustore.sdk.reactive.core.ErrorHandlers
import ru.rustore.sdk.reactive.core.Schedulers
import ru.rustore.sdk.reactive.single.CallbackObserver
import ru.rustore.sdk.reactive.single.SupplierSingle
import ru.rustore.sdk.reactive.single.subscribeOn
import ru.rustore.sdk.reactive.subject.BehaviorSubject
import ru.rustore.sdk.reactive.subject.SerializedSubject

internal class SuccessReceiptViewModel(
    email: String
) : ViewModel() {

    /**
     * Read by DismissSheetCallback to reach the bottom sheet it dismisses.
     */
    val router: Router

    /**
     * Handle of the delayed dismissal only; the analytics subscription's result is not stored and
     * so is not cancelled.
     */
    private val disposable: Cancellable?
    val resultSubject: SerializedSubject<SuccessReceiptSendingState>

    init {
        // Throws RuStorePayClientNotCreated when the container is missing, before any subscription
        // starts.
        val deps = DependencyContainer.instance ?: throw RuStorePaymentException.RuStorePayClientNotCreated("To get an instance of the RuStorePayClient, you must first initialize it")
        val purchaseRepository = deps.purchaseRepository.value as PurchaseRepository
        router = deps.router.value as Router
        val analyticsParams = deps.analyticsDependencies.value as AnalyticsDependencies

        // Starts from a state holding the constructor's email.
        resultSubject = SerializedSubject(BehaviorSubject(SuccessReceiptSendingState(emailValue = email)))

        val purchase = purchaseRepository.getPurchase()
        val productType = purchase?.let { purchase.productType?.let(AnalyticsProductMapper::map) }
        val invoiceId = purchase?.invoiceId
        val purchaseId = purchase?.purchaseId
        // Purchase keys are added after the base map, so they win on a name clash. Unlike the
        // error handler, purchaseId is put only when a purchase exists, and with no purchase the
        // map holds only the base keys.
        val analyticsMap = buildMap<String, String> {
            putAll(
                buildMap<String, String> {
                    val sdkInfo = analyticsParams.sdkInfoRepository.getSdkInfo()
                    putAll(
                        mapOf(
                            "sdkName" to "ru.rustore.sdk:pay",
                            "sdkType" to sdkInfo.sdkType,
                            "sdkVersion" to "10.0.0"
                        )
                    )
                    put("payment_operation_id", analyticsParams.paymentOperationIdRepository.get())
                    put("payment_sheet_type", "1")
                    put("sandbox", AnalyticsProductMapper.sandboxValue(analyticsParams.getSandboxModeUseCase.execute()))
                    put("package_name", analyticsParams.context.packageName)
                    // appVersion is left out when the repository returns null.
                    analyticsParams.appVersionNameRepository.get()?.let { put("appVersion", it) }
                }
            )
            productType?.code?.let { put("rustore_payment", it) }
            invoiceId?.value?.let { put("invoiceId", it) }
            purchaseId?.value?.let { put("purchaseId", it) }
        }
        // The event chain reads the user flow through AuthorizedSessionFilter and
        // ReceiptWithoutRustoreParamsMapper on the executor scheduler, and
        // ReceiptFallbackParamsProvider gets the same map as its fallback.
        SingleSubscribe.subscribe(
            LikeReplyCallback.onErrorReturn(
                SingleMapper.map(
                    SingleMapper.map(analyticsParams.userRepository.userFlow, AuthorizedSessionFilter),
                    ReceiptWithoutRustoreParamsMapper(analyticsMap)
                )
                    .subscribeOn(Schedulers.executorScheduler),
                ReceiptFallbackParamsProvider(analyticsMap)
            ),
            ReceiptSentEventCallback(analyticsParams)
        )

        // Dismisses the sheet after a 3-second delay
        disposable = SingleSubscribe.subscribe(
            CommentLikeCallback.observeOn(
                DelayedSingle.delay(SupplierSingle(NoOpAction), 3000L)
                    .subscribeOn(Schedulers.executorScheduler),
                Schedulers.handlerScheduler
            ),
            DismissSheetCallback(this),
            ErrorHandlers.notImplemented
        )
    }

    /**
     * Cancels the pending dismissal so DismissSheetCallback does not run after the view model is
     * cleared; nothing happens if subscribe returned null.
     */
    override fun onCleared() {
        disposable?.cancel()
    }
}
