/*
 * Bridges a reactive Single to the SDK's Task and wraps a Single with device scoring.
 */
package ru.rustore.sdk.pay.internal.utils

import ru.rustore.sdk.core.tasks.Task
import ru.rustore.sdk.pay.internal.security.data.DeviceScoringRepository
import ru.rustore.sdk.reactive.single.DoOnErrorSingle
import ru.rustore.sdk.reactive.single.DoOnSubscribeSingle
import ru.rustore.sdk.reactive.single.DoOnSuccessSingle
import ru.rustore.sdk.reactive.single.Single
import ru.rustore.sdk.reactive.single.subscribe

internal fun <T : Any> Single<T>.toTask(): Task<T> {
    val task = Task<T>()
    val resultProvider = task.a()
    // The Single is subscribed here, inside toTask; its value goes to the provider's method b and
    // its error to method a.
    val subscription = subscribe(
        onSuccess = { resultProvider.b(it) },
        onError = { resultProvider.a(it) },
    )
    task.b(Canceller(subscription))
    return task
}



internal inline fun <T : Any> Single<T>.withDeviceScoring(
    deviceScoringRepository: DeviceScoringRepository
    ): DoOnErrorSingle<T> {
    // Scoring resumes on subscribe and pauses on success or on error, so it runs while the Single
    // is pending.
    val onSubscribe = DoOnSubscribeSingle(this, ResumeScoringAction(deviceScoringRepository))
    val onSuccess = DoOnSuccessSingle(onSubscribe, PauseScoringAction(deviceScoringRepository))
    return DoOnErrorSingle(onSuccess, PauseScoringOnError(deviceScoringRepository))
}
