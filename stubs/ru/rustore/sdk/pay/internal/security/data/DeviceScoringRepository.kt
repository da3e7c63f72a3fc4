// Stand-in for the pay SDK's device-scoring holder (internal.security.data): the scoring service
// is not rebuilt; its client only remembers whether scoring runs.
package ru.rustore.sdk.pay.internal.security.data

class DeviceScoringRepository() {
    constructor(scoring: ru.rustore.sdk.scoring.DeviceScoringClient) : this()

    val scoringClient = ScoringClient()

    class ScoringClient {
        @Volatile
        var running = false
            private set

        fun resume() {
            running = true
        }

        fun pause() {
            running = false
        }
    }
}
