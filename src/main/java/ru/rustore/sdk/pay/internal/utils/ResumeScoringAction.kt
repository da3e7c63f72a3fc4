/*
 * Subscribe callback that resumes the repository's scoring client; it receives the subscription's
 * Cancellable but ignores it.
 */
package ru.rustore.sdk.pay.internal.utils

import ru.rustore.sdk.pay.internal.security.data.DeviceScoringRepository
import ru.rustore.sdk.reactive.core.Cancellable

internal  class ResumeScoringAction(
    private val scoringRepository: DeviceScoringRepository
) : (Cancellable) -> Unit {
    override fun invoke(it: Cancellable) {
        scoringRepository.scoringClient.resume()
    }
}
