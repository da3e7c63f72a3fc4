// Stand-in for the pay SDK's clock sources (internal.time.data): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.time.data

class TimeProvider
class CurrentTimeSource
