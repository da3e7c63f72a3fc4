// Stand-in for RuStore's metrics SDK context holder: keeps the context the pay analytics reads back.
package ru.rustore.sdk.metrics.internal

class MetricsContextHolder(val context: Any?)
