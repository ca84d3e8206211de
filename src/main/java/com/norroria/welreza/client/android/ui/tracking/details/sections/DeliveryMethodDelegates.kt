/*
 * Builds each delivery method cell in code as a CellView wrapped in a small ViewBinding, so
 * nothing is inflated. bind picks the title from the delivery type and the subtitle from the free
 * flag or the cost. The enabled flag both greys the cell and gates onSelected.
 */
package com.norroria.welreza.client.android.ui.tracking.details.sections

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import com.norroria.welreza.client.android.R
import ru.welreza.entities.ti.DeliveryType
import ru.welreza.mobileapp.widget.CellView
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleDiffUtils
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

/**
 * One cell per delivery method in the horizontal delivery methods row: the method's title and its
 * cost (or "free"); a disabled method can't be chosen.
 */
class DeliveryMethodDelegates(
    private val onSelected: (Data) -> Unit
) : ViewHolderDelegate<DeliveryMethodDelegates.Data, DeliveryMethodDelegates.CellBinding> {

    /**
     * An id resource serves as the view type because the cell has no layout of its own.
     */
    override val viewType: Int = R.id.deliveryMethods

    override fun isForItem(item: Any): Boolean = item is Data

    /**
     * CellBinding lets a cell built in code meet BaseViewHolder's need for a ViewBinding.
     */
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<*, *> =
        ViewHolder(CellBinding(CellView(parent.context)))

    override val diffCallback: DiffUtil.ItemCallback<in Data> = SingleDiffUtils()

    class CellBinding(private val cell: CellView) : ViewBinding {
        override fun getRoot(): CellView = cell
    }

    private inner class ViewHolder(binding: CellBinding) : BaseViewHolder<Data, CellBinding>(binding) {

        override fun bind(item: Data?) {
            item ?: return
            val cell = binding.root
            val resources = cell.resources
            cell.setTitle(
                when (item.deliveryType) {
                    // Both one-hour types share one title, and every type not listed here gets the
                    // convenient day title.
                    DeliveryType.HYPER, DeliveryType.HYPER_PARTNER -> R.string.delivery_type_title_in_one_hour
                    DeliveryType.ROVER -> R.string.delivery_type_title_rover
                    else -> R.string.delivery_type_title_convenient_day
                }
            )
            cell.setSubtitle(
                when {
                    // The free flag wins over the cost, so free with cost 150.0 shows the free
                    // text and no price.
                    item.isFree -> resources.getString(R.string.delivery_free)
                    // The Double is printed as it is, so 150.0 shows as "150.0" followed by the
                    // currency string; with no cost and not free, there is no subtitle.
                    item.cost != null -> "${item.cost} ${resources.getString(R.string.currency)}"
                    else -> null
                }
            )
            // A disabled cell still gets the listener below, but the listener ignores the click.
            cell.isEnabled = item.isEnabled
            cell.setOnClickListener { if (item.isEnabled) onSelected(item) }
        }
    }

    data class Data(
        val deliveryType: DeliveryType,
        val isFree: Boolean,
        val cost: Double?,
        val isEnabled: Boolean
    )
}
