// Stand-in for the pay SDK's presentation mapper source (internal.presentation.mapper): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal.presentation.mapper

class PresentationMapperSource
