/*
 * Row holder for the SberPay payment method. Its view comes from the parent group and the SberPay
 * item layout.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.rustore.sdk.pay.internal.payment.data.PaymentMethodClickCallback

import tat.example.ildar.seer.R

class SberPayViewHolder(
    viewGroup: ViewGroup,
    onClick: PaymentMethodClickCallback
) : RecyclerView.ViewHolder(
    com.google.firebase.b.inflate(
        viewGroup,
        R.layout.payment_method_sber_pay_item
    )
) {
    /**
     * Stored for binding code; the holder does not attach it to any view.
     */
    val clickListener: PaymentMethodClickCallback = onClick
}
