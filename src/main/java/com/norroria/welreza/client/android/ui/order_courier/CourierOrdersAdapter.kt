/*
 * Shows courier orders in a RecyclerView list. Each row's title comes from
 * CourierPm.buildOrderDescription, built from the order number, date and time window with the
 * injected StringProvider. Submitted lists are diffed with DiffUtil. Rows are matched by order
 * number and count as changed when the date or either time differs.
 */
package com.norroria.welreza.client.android.ui.order_courier

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemCourierOrderBinding
import ru.welreza.android.domain.provider.StringProvider

internal class CourierOrdersAdapter(
    private val stringProvider: StringProvider
) : ListAdapter<CourierOrderItem, CourierOrdersAdapter.CourierOrderHolder>(CourierOrderItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourierOrderHolder =
        CourierOrderHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_courier_order, parent, false)
        )

    override fun onBindViewHolder(holder: CourierOrderHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class CourierOrderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The binding is created lazily from the inflated itemView on the first bind and then
         * reused, because the holder receives a plain View.
         */
        private val binding by lazy {
            ListItemCourierOrderBinding.bind(itemView)
        }

        fun bind(item: CourierOrderItem) {
            val title = CourierPm.buildOrderDescription(
                stringProvider,
                item.orderNumber,
                item.date,
                item.beginTime,
                item.endTime
            )
            binding.cell.setTitle(title)
        }
    }

    private class CourierOrderItemDiffCallback : DiffUtil.ItemCallback<CourierOrderItem>() {
        override fun areItemsTheSame(oldItem: CourierOrderItem, newItem: CourierOrderItem): Boolean =
            oldItem.orderNumber == newItem.orderNumber

        /**
         * orderNumber is not compared here because areItemsTheSame already requires it to be
         * equal; a changed date or time redraws the row in place.
         */
        override fun areContentsTheSame(oldItem: CourierOrderItem, newItem: CourierOrderItem): Boolean =
            oldItem.date == newItem.date &&
                    oldItem.beginTime == newItem.beginTime &&
                    oldItem.endTime == newItem.endTime
    }
}
