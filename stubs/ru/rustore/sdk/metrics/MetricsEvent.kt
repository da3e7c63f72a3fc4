// Stand-in for RuStore's metrics SDK (it uploads events to RuStore's servers, which are not rebuilt): an event as the pay analytics hands it over.
package ru.rustore.sdk.metrics

class MetricsEvent(val name: String, val parameters: Map<String, String>)
