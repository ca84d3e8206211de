/*
 * Shows one clickable cell describing an item's RPO details. The cell is either a link to the
 * source item or a link to its notification. The click listener is installed once per holder in
 * `init`, not on each bind, and calls `onClick` with no item data. The receiver therefore has to
 * read its own current state to know what was tapped. `isVisible` in `Data` is not read while
 * binding.
 */
package com.norroria.welreza.client.android.ui.tracking.details.letter_notification

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ItemLetterNotificationBinding
import com.norroria.welreza.client.android.ui.tracking.viewmodel.ItemRPODetails
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

class LetterNotificationDelegate(
    private val onClick: () -> Unit
) : SingleViewHolderDelegate<LetterNotificationDelegate.Data, ItemLetterNotificationBinding>() {

    data class Data(
        val isVisible: Boolean,
        val data: ItemRPODetails?
    )

    override val viewType: Int = R.layout.item_letter_notification

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<Data, ItemLetterNotificationBinding> {
        val binding = ItemLetterNotificationBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * `inner` so the holder can reach the delegate's `onClick`.
     */
    private inner class ViewHolder(binding: ItemLetterNotificationBinding) :
        BaseViewHolder<Data, ItemLetterNotificationBinding>(binding) {

        override fun bind(data: Data?) {
            data ?: return
            // Missing details leave the cell as it was last bound.
            data.data ?: return

            // SOURCE gives the file-set icon with the details' own text, and NOTIFICATION gives
            // the email icon with a fixed string. UNKNOWN gives `(null, null)`: the icon is left
            // untouched and `setTitle` gets null.
            val (icon, title) = when (data.data.type) {
                ItemRPODetails.ItemPRODetailsType.SOURCE -> Pair(R.drawable.ic24_file_set, data.data.text)
                ItemRPODetails.ItemPRODetailsType.NOTIFICATION -> Pair(R.drawable.ic24_postal_email, binding.cell.context.getString(R.string.tracking_notification_rpo))
                ItemRPODetails.ItemPRODetailsType.UNKNOWN -> Pair(null, null)
            }

            icon?.let { binding.cell.setDrawableStart(it) }
            binding.cell.setTitle(title)
        }

        init {
            binding.cell.setOnClickListener { onClick() }
        }
    }

}
