// Stand-in for the pay SDK's navigation store (internal.presentation.navigation): the type the SDK's DI reads it as; no backend behind it.
package ru.rustore.sdk.pay.internal.presentation.navigation

interface NavigationStore
