// Stand-in for the pay SDK's product mappers (internal.product.data): built by the SDK's DI; no backend behind them.
package ru.rustore.sdk.pay.internal.product.data

class ProductMapper
class ProductResponseMapper
