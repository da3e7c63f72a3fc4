// Stand-in for the pay SDK's HTTP client factory and HTTP error mapper (internal.network): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.network

class HttpExceptionMapper
class HttpClientFactory
