package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation

import android.view.ViewGroup

import androidx.lifecycle.X
import androidx.recyclerview.widget.RecyclerView

import ru.rustore.sdk.metrics.internal.SavedCardTitleLookup
import ru.rustore.sdk.pay.internal.payment.data.j

import tat.example.ildar.seer.R

class SavedCardViewHolder(
    viewGroup: ViewGroup,
    onClick: j
) : RecyclerView.ViewHolder(
    com.google.firebase.b.a(
        viewGroup,
        R.layout.payment_method_saved_card_item
    )
) {
    /**
     * Kept as given. This holder never wraps or replaces the handler.
     */
    val clickListener: j = onClick

    /**
     * Each view is held as a Lazy, so its value is produced on first access rather than at
     * construction.
     */
    val titleView: Lazy<*> = X.i(SavedCardTitleLookup(1, this))
    val subtitleView: Lazy<*> = X.i(ru.ok.tracer.lite.SavedCardSubtitleLookup(1, this))
    val iconView: Lazy<*> = X.i(kotlinx.serialization.l(2, this))
}
