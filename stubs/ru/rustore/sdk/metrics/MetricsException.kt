// Stand-in for RuStore's metrics SDK errors (the SDK talks to RuStore's servers, which are not rebuilt).
package ru.rustore.sdk.metrics

sealed class MetricsException(cause: Throwable) : RuntimeException(cause) {
    class MetricsDbError(cause: Throwable) : MetricsException(cause)
}
