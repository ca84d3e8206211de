/*
 * Shows services as equal-width tiles. Each tile's width is the given total width minus the
 * parent's horizontal padding, divided by the item count at the moment the holder is created.
 * Binding sets the title, an icon chosen by service code, and a click listener that passes the
 * service to `onServiceClick`. `ListAdapter` diffs submitted lists by comparing whole items for
 * equality.
 */
package com.norroria.welreza.client.android.ui.shared

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.R
import ru.welreza.entities.ralveno.RalveNoServiceCode
import ru.welreza.entities.ralveno.RalveNoWidgetService
import com.norroria.welreza.client.android.databinding.ItemServicePbBinding

class RalvenoWidgetAdapter(
    private val totalWidth: Int,
    private val onServiceClick: (RalveNoWidgetService) -> Unit
) : ListAdapter<RalveNoWidgetService, RalvenoWidgetAdapter.ServiceViewHolder>(ServiceDiffCallback()) {

    inner class ServiceViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The binding is created lazily on the first `bind`, once `itemView` has been inflated and
         * passed in.
         */
        private val binding by lazy { ItemServicePbBinding.bind(view) }

        @DrawableRes
        private fun mapServiceIcon(code: RalveNoServiceCode): Int = when (code) {
            RalveNoServiceCode.OPERATIONS -> R.drawable.ic24_finance_payment_to
            RalveNoServiceCode.FOR_YOU -> R.drawable.ic24_file_blank
            RalveNoServiceCode.CREDIT_CARD -> R.drawable.ic24_finance_payment_add_v2
            RalveNoServiceCode.DEPOSIT -> R.drawable.ic24_finance_deposit
            RalveNoServiceCode.INSURANCE -> R.drawable.ic24_finance_insurance_shaded
            RalveNoServiceCode.TRANSFER -> R.drawable.ic24_finance_money_transfer
            RalveNoServiceCode.TIMELINE -> R.drawable.ic24_time_watchface_stroke
            RalveNoServiceCode.TEMPLATES -> R.drawable.ic24_rate_star_stroke
            RalveNoServiceCode.DASHBOARD -> R.drawable.ic24_privacy_key
            RalveNoServiceCode.LOYALTIES -> R.drawable.ic24_action_category
            RalveNoServiceCode.SAVINGS -> R.drawable.ic24_finance_balance_higher
            RalveNoServiceCode.LOAN -> R.drawable.ic24_finance_rouble
            RalveNoServiceCode.UNKNOWN -> R.drawable.ic24_finance_balance
        }

        fun bind(service: RalveNoWidgetService) {
            binding.apply {

                // The listener is replaced on every bind, so a reused holder reports the service
                // it currently shows.
                container.setOnClickListener {
                    onServiceClick(service)
                }

                title.setText(service.title)
                // A null code falls back to the `UNKNOWN` icon.
                icon.setImageResource(mapServiceIcon(service.code ?: RalveNoServiceCode.UNKNOWN))
            }
        }
    }


    private class ServiceDiffCallback : DiffUtil.ItemCallback<RalveNoWidgetService>() {
        /**
         * Items count as the same only when they are fully equal, so a changed service appears as
         * a removal plus an insertion rather than an in-place update. That is why
         * `areContentsTheSame` can always return true.
         */
        override fun areItemsTheSame(
            oldItem: RalveNoWidgetService,
            newItem: RalveNoWidgetService
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: RalveNoWidgetService,
            newItem: RalveNoWidgetService
        ): Boolean = true
    }

    private fun calculateItemWidth(parent: ViewGroup): Int {
        // This uses integer division. For example, a width of 1080 with 24 of padding on each side
        // and 4 items gives 1032 / 4 = 258, and any remainder is dropped.
        return (totalWidth - parent.paddingStart - parent.paddingEnd) / itemCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {

        return ServiceViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_service_pb, parent, false).also {
                // `updateLayoutParams` needs non-null layout params, which inflating with the
                // parent and `false` provides.
                it.updateLayoutParams<ViewGroup.LayoutParams> {
                    width = calculateItemWidth(parent)
                }
            }
        )
    }

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
