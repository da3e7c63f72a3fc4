// Stand-in for the pay SDK's internal pay interactor (internal): built by the SDK's DI; no backend behind it.
package ru.rustore.sdk.pay.internal

class InternalPayInteractor
