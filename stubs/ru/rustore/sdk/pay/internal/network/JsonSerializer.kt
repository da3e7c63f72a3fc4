// Stand-in for the pay SDK's json serializer (internal.network): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.network

class JsonSerializer
