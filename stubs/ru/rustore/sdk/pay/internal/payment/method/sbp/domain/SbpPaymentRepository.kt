// Stand-in for the pay SDK's SBP payment repository (internal.payment.method.sbp.domain): the bank view model holds it;
// billing is not rebuilt.
package ru.rustore.sdk.pay.internal.payment.method.sbp.domain

class SbpPaymentRepository
