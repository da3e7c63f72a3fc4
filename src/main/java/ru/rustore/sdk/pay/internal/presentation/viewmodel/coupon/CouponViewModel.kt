/*
 * Drives a coupon selection sheet. Construction reads coupons from the dependency container,
 * formats them into CouponInput rows and resolves the purchase id of the active purchase. It then
 * emits Content on stateSubject and tracks an open event. selectCoupon posts the chosen coupon to
 * the API and runs the parsed reply through the use case's repository and onSelected. On the main
 * thread it then either pops the current fragment or emits an error state plus an event on
 * eventSubject, and onCleared cancels every request's Cancellable.
 */
package ru.rustore.sdk.pay.internal.presentation.viewmodel.coupon

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONObject
import ru.rustore.sdk.pay.internal.coupon.domain.model.CouponStatus
import ru.rustore.sdk.pay.internal.di.AnalyticsOrSbpFactory
import ru.rustore.sdk.pay.internal.di.DependencyContainer
import ru.rustore.sdk.pay.internal.network.connection.Request
import ru.rustore.sdk.pay.internal.presentation.mapper.PaymentUiMapper
import ru.rustore.sdk.pay.internal.presentation.analytics.AnalyticsParams
import ru.rustore.sdk.pay.internal.presentation.analytics.AnalyticsTracker
import ru.rustore.sdk.pay.internal.presentation.model.CouponInput
import ru.rustore.sdk.pay.internal.presentation.navigation.router.Router
import ru.rustore.sdk.pay.internal.purchase.active.domain.ActivePurchase
import ru.rustore.sdk.pay.internal.purchase.active.domain.ActivePurchaseRepository
import ru.rustore.sdk.pay.internal.purchase.application.domain.ApplicationPurchaseRepository
import ru.rustore.sdk.pay.internal.purchase.product.domain.ProductPurchaseLoader
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.RuStorePaymentException
import ru.rustore.sdk.reactive.core.Cancellable
import ru.rustore.sdk.reactive.core.Schedulers
import ru.rustore.sdk.reactive.single.map
import ru.rustore.sdk.reactive.single.observeOn
import ru.rustore.sdk.reactive.single.subscribe
import ru.rustore.sdk.reactive.subject.BehaviorSubject
import ru.rustore.sdk.reactive.subject.ReplaySubject
import ru.rustore.sdk.reactive.subject.SubjectObservable
import tat.example.ildar.seer.R

internal class CouponViewModel : ViewModel() {
    /**
     * Resolved once at construction; if the container has not been set, creating the view model
     * throws RuStorePayClientNotCreated, so the client must be initialized before this sheet
     * opens.
     */
    val di: DependencyContainer = if (DependencyContainer.instance != null)
        DependencyContainer.instance!!
    else throw RuStorePaymentException.RuStorePayClientNotCreated("To get an instance of the RuStorePayClient, you must first initialize it")

    /**
     * Starts at Initial, but init replaces it with Content before the constructor returns.
     */
    val stateSubject = BehaviorSubject<CouponViewState>(CouponViewState.Initial)
    val stateStore = com.google.android.gms.common.internal.service.ReadOnlyObservable(stateSubject)
    private val eventSubject = ReplaySubject<CouponEvent>(0, 3)
    val eventSubjectView = SubjectObservable(eventSubject)
    /**
     * Gains one Cancellable per selectCoupon call; onCleared cancels them all.
     */
    private val subscriptions = mutableListOf<Cancellable>()
    /**
     * Built on first access, which is the open event in init; the error handler in selectCoupon
     * reads the same instance.
     */
    val params: AnalyticsParams by lazy { AnalyticsOrSbpFactory(3, this).invoke() as AnalyticsParams }

    init {
        // Each coupon's amount becomes the title through the price formatter, its name the
        // description and its end date the footer; isActive is true only for CouponStatus.Active.
        val coupons = di.couponsUseCase.value.getCoupons().coupons.map {
            val priceFormatter = (di.paymentUiMapper.value as PaymentUiMapper).priceFormatter
            // The replace below turns each '. ' in the formatted date into one space, so a month
            // abbreviation ending in a period loses the period in the footer.
            val sdf = SimpleDateFormat("dd MMM yyyy", Locale("ru", "RU"))
            CouponInput(
                id = it.id,
                title = priceFormatter.format(it.amount),
                description = it.name,
                footer = (di.paymentUiMapper as Lazy<PaymentUiMapper>)
                    .value
                    .context
                    .getString(
                        R.string.coupon_end_date_title,
                        sdf.format(it.endDate).replace(". ", " ")
                    ),
                segment = it.segment,
                isActive = it.status == CouponStatus.Active,
            )
        }
        // The purchase id comes from the repository matching the active purchase kind. A missing
        // purchase or id fails requireNotNull, and no active purchase fails with error, so
        // construction throws in each case.
        val pid = when ((di.activePurchaseRepository.value as ActivePurchaseRepository).get()) {
            is ActivePurchase.Application -> requireNotNull((di.applicationPurchaseRepository.value as ApplicationPurchaseRepository).getApplicationPurchase()?.purchaseId)
            is ActivePurchase.Product -> requireNotNull((di.productPurchaseRepository.value as ProductPurchaseLoader).getProductPurchase()?.purchaseId)
            null -> error("invalid active purchase type")
        }
        stateSubject.emit(
            CouponViewState.Content(
                coupons = coupons,
                purchaseId = pid
            )
        )
        val tracker = di.analyticsTracker.value as AnalyticsTracker
        tracker.track(
            event = "paySheetCouponSheet.open",
            params = buildMap {
                // Common params go in first, so the purchase and invoice keys put after them
                // override any same-named entries.
                putAll(tracker.commonParams())
                put("rustore_payment", params.purchase.id)
                put("invoiceId", params.invoiceId.value)
            }
        )
    }

    /**
     * Cancels every Cancellable collected by selectCoupon, whether or not its request has
     * finished.
     */
    override fun onCleared() {
        subscriptions.forEach {
            it.cancel()
        }
    }

    /**
     * couponId goes into the URL path as given and purchaseId into the JSON body; coupons is not
     * sent, only carried into the states emitted on failure.
     */
    fun selectCoupon(couponId: String, purchaseId: PurchaseId, coupons: List<CouponInput>) {
        val selectCouponUseCase = di.selectCouponUseCase.value
        val repository = selectCouponUseCase.repository
        val dataSource = repository.dataSource
        val api = dataSource.api
        val request = Request.Post(
            "api/v1/coupon/$couponId/selection",
            // org.json escapes slashes; the body is sent without the backslashes
            JSONObject(mapOf("purchaseId" to purchaseId.value)).toString().replace("\\", ""),
            emptyMap(),
        )
        // Parsing, repository mapping and onSelected all run before the switch to the main thread.
        // On success the current fragment's manager pops its back stack; with no current fragment,
        // nothing happens.
        val cancellable =
            api.connection.execute(request)
                .map { response -> dataSource.parseSelection(response) }
                .map { selection -> repository.mapSelection(selection) }
                .map { result -> selectCouponUseCase.onSelected(result) }
                .observeOn(Schedulers.main())
                .subscribe(
                    onSuccess = {
                        val fragment: Fragment? = (di.router.value as Router).navigator.currentFragment
                        fragment?.fragmentManager?.popBackStack()
                    },
                    onError = {
                        val tracker = di.analyticsTracker.value as AnalyticsTracker
                        tracker.track(
                            event = "paySheetCouponSheet.error",
                            params = buildMap {
                                putAll(tracker.commonParams())
                                put("rustore_payment", params.purchase.id)
                                put("invoiceId", params.invoiceId.value)
                                // A null message is recorded as an empty string.
                                put("error_message", it.message.orEmpty())
                            }
                        )
                        if (it is UnknownHostException || it is ConnectException || it is SocketTimeoutException) {
                            // Host lookup, refused connection and socket timeout failures land
                            // here; the state keeps the attempted couponId next to the passed list
                            // and id.
                            stateSubject.emit(
                                CouponViewState.ConnectionError(
                                    couponId = couponId,
                                    purchaseId = purchaseId,
                                    coupons = coupons
                                )
                            )
                            eventSubject.emit(CouponEvent.Failed)
                        } else {
                            // Any other error puts back Content with the passed list and id and
                            // emits Loaded rather than Failed.
                            stateSubject.emit(
                                CouponViewState.Content(
                                    coupons = coupons,
                                    purchaseId = purchaseId
                                )
                            )
                            eventSubject.emit(CouponEvent.Loaded)
                        }
                    }
                )
        // Kept so onCleared can cancel it; nothing removes it after the request completes.
        subscriptions.add(cancellable)
    }
}
