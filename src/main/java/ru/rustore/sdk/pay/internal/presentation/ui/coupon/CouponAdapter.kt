/*
 * Binds a list of CouponInput items to RecyclerView rows. onCreateViewHolder inflates a
 * CouponViewHolder that carries the adapter's CouponCodeListener, and onBindViewHolder fills that
 * holder from the coupon at the given position. Each row's background and check mark follow the
 * coupon's selection flag and segment, and the adapter only reads the list, never modifies it.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.coupon

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import ru.rustore.sdk.pay.internal.coupon.domain.model.CouponSegment
import ru.rustore.sdk.pay.internal.presentation.model.CouponInput
import tat.example.ildar.seer.R

internal class CouponAdapter(
    private val coupons: ArrayList<CouponInput>,
    private val clickListener: CouponCodeListener,
) : RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount(): Int = coupons.size

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever creates CouponViewHolder; any other
        // holder type would throw ClassCastException.
        val holder = viewHolder as CouponViewHolder
        val coupon = coupons[position]
        val isSelected = coupon.isSelected

        // Holders are recycled across positions, so a new listener is set on every bind. This
        // local name shadows the constructor's clickListener, which reaches rows only through the
        // holder.
        val clickListener = CouponItemClickListener(holder, 0, coupon)
        holder.couponItem.setOnClickListener(clickListener)

        val context = holder.couponItem.context
        // Selection is tested before segment, and segment A or any unlisted segment falls through
        // to the A drawables: a selected C coupon gets bg_coupon_selected_segment_c, while an
        // unselected A coupon takes the else branch.
        val background = when {
            isSelected && coupon.segment == CouponSegment.B -> R.drawable.bg_coupon_selected_segment_b
            isSelected && coupon.segment == CouponSegment.C -> R.drawable.bg_coupon_selected_segment_c
            isSelected && coupon.segment == CouponSegment.D -> R.drawable.bg_coupon_selected_segment_d
            isSelected -> R.drawable.bg_coupon_selected_segment_a
            coupon.segment == CouponSegment.B -> R.drawable.bg_coupon_segment_b
            coupon.segment == CouponSegment.C -> R.drawable.bg_coupon_segment_c
            coupon.segment == CouponSegment.D -> R.drawable.bg_coupon_segment_d
            else -> R.drawable.bg_coupon_segment_a
        }

        holder.couponItem.background = ContextCompat.getDrawable(context, background)

        holder.nominal.text = coupon.nominal
        holder.description.text = coupon.description
        holder.interval.text = coupon.interval
        // Every view is rewritten on each bind, so a recycled row keeps no text or check mark from
        // its previous coupon; isVisible false hides the check as GONE.
        holder.selectedCheck.isVisible = isSelected
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewtype: Int): ViewHolder {
        return CouponViewHolder(viewGroup, clickListener)
    }
}
