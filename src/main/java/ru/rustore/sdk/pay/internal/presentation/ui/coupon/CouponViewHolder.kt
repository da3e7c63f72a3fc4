/*
 * Inflates one coupon_item row and looks up its five views once, so CouponAdapter can refill them
 * on every bind without searching again. The row is inflated without attaching to the parent,
 * leaving RecyclerView to add it. requireViewById throws if the layout lacks one of these ids.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.coupon

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tat.example.ildar.seer.R

internal class CouponViewHolder(parent: ViewGroup, @JvmField val onClick: CouponCodeListener) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.coupon_item, parent, false),
    ) {

    val couponItem: View = itemView.requireViewById(R.id.coupon_item)
    val nominal: TextView = itemView.requireViewById(R.id.coupon_item_nominal)
    val description: TextView = itemView.requireViewById(R.id.coupon_item_description)
    val interval: TextView = itemView.requireViewById(R.id.coupon_item_interval)
    val selectedCheck: ImageView = itemView.requireViewById(R.id.coupon_selected_check)
}
