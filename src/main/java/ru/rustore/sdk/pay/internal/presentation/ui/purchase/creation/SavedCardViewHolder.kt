/*
 * Row holder for a saved card in the payment method list. Its view comes from the parent group and
 * the saved-card layout, and it keeps the click callback and three Lazy values.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation

import android.view.ViewGroup

import androidx.lifecycle.SdkHelpers
import androidx.recyclerview.widget.RecyclerView

import ru.rustore.sdk.metrics.internal.SavedCardTitleLookup
import ru.rustore.sdk.pay.internal.payment.data.PaymentMethodClickCallback

import tat.example.ildar.seer.R

class SavedCardViewHolder(
    viewGroup: ViewGroup,
    onClick: PaymentMethodClickCallback
) : RecyclerView.ViewHolder(
    com.google.firebase.b.inflate(
        viewGroup,
        R.layout.payment_method_saved_card_item
    )
) {
    val clickListener: PaymentMethodClickCallback = onClick

    /**
     * Each Lazy wraps a lookup object that receives this holder; the icon lookup gets 2, the title
     * and subtitle lookups get 1.
     */
    val titleView: Lazy<*> = SdkHelpers.lazy(SavedCardTitleLookup(1, this))
    val subtitleView: Lazy<*> = SdkHelpers.lazy(ru.ok.tracer.lite.SavedCardSubtitleLookup(1, this))
    val iconView: Lazy<*> = SdkHelpers.lazy(kotlinx.serialization.SavedCardIconLookup(2, this))
}
