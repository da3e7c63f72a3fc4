// Stand-in for the pay SDK's bank repository as the bank view model reads it (internal.bank.domain).
package ru.rustore.sdk.pay.internal.bank.domain

interface BankRepository
