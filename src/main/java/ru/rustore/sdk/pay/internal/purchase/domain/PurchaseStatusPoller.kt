package ru.rustore.sdk.pay.internal.purchase.domain

import android.os.SystemClock
import java.util.concurrent.TimeUnit
import ru.rustore.sdk.pay.model.RuStorePaymentException
import ru.rustore.sdk.reactive.observable.Emitter

internal class PurchaseStatusPoller(
    private val interactor: PurchaseInteractor
) : Function1<Emitter<Unit>, Unit> {

    override fun invoke(
        emitter: Emitter<Unit>
    ) {
        with(emitter.processor) {
            // elapsedRealtime is monotonic, so wall-clock changes do not move the 60-second
            // deadline.
            val timeoutTimestamp =
                SystemClock.elapsedRealtime() + TimeUnit.SECONDS.toMillis(60L)

            while (SystemClock.elapsedRealtime() < timeoutTimestamp && !isCancelled()) {
                emit(Unit)
                drain()
                // The sleep is capped at the time remaining; with 2 seconds left it sleeps 2, not
                // 3, and with the deadline already passed it sleeps 0.
                Thread.sleep(TimeUnit.SECONDS.toMillis(3L).coerceAtMost(timeoutTimestamp - SystemClock.elapsedRealtime()).coerceAtLeast(0L))
            }

            // This error is raised whenever the loop exits, including after cancellation.
            error(
                RuStorePaymentException.RuStorePaymentCommonException("Purchase status validation timeout")
            )
            drain()
        }
    }
}
