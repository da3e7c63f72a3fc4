package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation

import android.view.ViewGroup

import androidx.lifecycle.X
import androidx.recyclerview.widget.RecyclerView

import ru.rustore.sdk.metrics.internal.H
import ru.rustore.sdk.pay.internal.payment.data.PaymentMethodClickCallback

import tat.example.ildar.seer.R

class SavedCardViewHolder(
    viewGroup: ViewGroup,
    onClick: PaymentMethodClickCallback
) : RecyclerView.ViewHolder(
    com.google.firebase.b.a(
        viewGroup,
        R.layout.payment_method_saved_card_item
    )
) {
    /**
     * Kept as given. This holder never wraps or replaces the handler.
     */
    val clickListener: PaymentMethodClickCallback = onClick

    /**
     * Each view is held as a Lazy, so its value is produced on first access rather than at
     * construction.
     */
    val titleView: Lazy<*> = X.i(H(1, this))
    val subtitleView: Lazy<*> = X.i(ru.ok.tracer.lite.a(1, this))
    val iconView: Lazy<*> = X.i(kotlinx.serialization.l(2, this))
}
