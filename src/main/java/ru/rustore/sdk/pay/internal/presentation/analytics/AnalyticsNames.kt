package ru.rustore.sdk.pay.internal.presentation.analytics

// Names under which the pay SDK files call one class.
typealias AnalyticsReporter = AnalyticsDependencies
typealias AnalyticsErrorCallback = AnalyticsEventCallback
