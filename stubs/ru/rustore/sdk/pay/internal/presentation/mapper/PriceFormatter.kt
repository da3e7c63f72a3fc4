// Stand-in for the pay SDK's price formatter (internal.presentation.mapper): built by the SDK's DI; the pay sheet is never opened.
package ru.rustore.sdk.pay.internal.presentation.mapper

class PriceFormatter
