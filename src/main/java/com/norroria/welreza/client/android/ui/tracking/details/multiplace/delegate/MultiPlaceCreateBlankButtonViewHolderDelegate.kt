/*
 * Shows a list row with a single create-blank button, for adapters built from view holder
 * delegates. The delegate claims items of type CreateBlankButtonData and inflates the row. Each
 * holder's click reports to the onClick callback passed to the delegate. Binding only sets the
 * button subtitle from the item.
 */
package com.norroria.welreza.client.android.ui.tracking.details.multiplace.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemCreateBlankButtonBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleDiffUtils
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

class MultiPlaceCreateBlankButtonViewHolderDelegate(
    val onClick: (Unit) -> Unit
) : ViewHolderDelegate<MultiPlaceCreateBlankButtonViewHolderDelegate.CreateBlankButtonData, ListItemCreateBlankButtonBinding> {

    /**
     * The layout resource id doubles as the adapter view type, so it must differ from the other
     * delegates in the same adapter.
     */
    override val viewType = R.layout.list_item_create_blank_button

    override val diffCallback = SingleDiffUtils<Any>()

    /**
     * The adapter uses this type check to route an item to this delegate.
     */
    override fun isForItem(item: Any) = item is CreateBlankButtonData

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<CreateBlankButtonData, ListItemCreateBlankButtonBinding> {
        val binding = ListItemCreateBlankButtonBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(binding: ListItemCreateBlankButtonBinding):
        BaseViewHolder<CreateBlankButtonData, ListItemCreateBlankButtonBinding>(binding) {

        /**
         * The listener is attached once per holder rather than on each bind, and it carries no
         * item data because the callback takes only Unit.
         */
        init {
            binding.createBlankButton.setOnClickListener {
                onClick(Unit)
            }
        }

        override fun bind(data: CreateBlankButtonData?) {
            // A null item leaves the previous subtitle on a recycled row.
            data ?: return

            binding.createBlankButton.setSubtitle(data.subtitle)
        }
    }

    /**
     * Holds only the subtitle text, so two buttons with the same subtitle are equal as data
     * objects.
     */
    data class CreateBlankButtonData(
        val subtitle: String
    )
}
