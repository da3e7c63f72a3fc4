/*
 * Value callback that pauses the scoring client of the given repository and ignores the value
 * itself.
 */
package ru.rustore.sdk.pay.internal.utils

import ru.rustore.sdk.pay.internal.security.data.DeviceScoringRepository

internal class PauseScoringAction(
    private val scoringRepository: DeviceScoringRepository
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        scoringRepository.scoringClient.pause()
    }
}
