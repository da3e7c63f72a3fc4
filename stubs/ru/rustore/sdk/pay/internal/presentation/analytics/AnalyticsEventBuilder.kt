// Stand-in for the pay SDK's analytics event builder (internal.presentation.analytics): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.presentation.analytics

class AnalyticsEventBuilder
