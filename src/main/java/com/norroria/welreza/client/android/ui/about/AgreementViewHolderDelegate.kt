/*
 * Draws AGREEMENT-type AboutAppItem rows as a text line and reports taps through the callback
 * passed in. isForItem matches items by comparing their type value with AGREEMENT, the same value
 * the delegate reports as its viewType. Each view holder keeps the last item bound to it. Its
 * click listener, set once when the holder is created, therefore reports whichever row the holder
 * currently shows.
 */
package com.norroria.welreza.client.android.ui.about

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.norroria.welreza.client.android.databinding.ListItemAgreementAboutAppBinding
import ru.welreza.android.domain.model.aboutapp.AboutAppItem
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleDiffUtils
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

class AgreementViewHolderDelegate(private val onItemClick: (AboutAppItem) -> Unit) :
    ViewHolderDelegate<AboutAppItem, ListItemAgreementAboutAppBinding> {
    override val viewType: Int = AboutAppItem.AboutAppItemType.AGREEMENT.value

    override val diffCallback: DiffUtil.ItemCallback<in AboutAppItem> = SingleDiffUtils<AboutAppItem>()

    override fun isForItem(item: Any): Boolean {
        return (item as? AboutAppItem)?.type?.value == AboutAppItem.AboutAppItemType.AGREEMENT.value
    }

    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<AboutAppItem, ListItemAgreementAboutAppBinding> {
        return ViewHolder(ListItemAgreementAboutAppBinding.inflate(layoutInflater, parent, false))
    }

    private inner class ViewHolder(binding: ListItemAgreementAboutAppBinding) :
        BaseViewHolder<AboutAppItem, ListItemAgreementAboutAppBinding>(binding) {

        /**
         * Stays null until the first bind, so taps before any bind are ignored.
         */
        private var item: AboutAppItem? = null

        init {
            itemView.setOnClickListener {
                this.item?.let(onItemClick)
            }
        }

        override fun bind(item: AboutAppItem?) {
            // A null item leaves the previous text and the stored item unchanged.
            item ?: return

            this.item = item
            binding.aboutAppText.text = item.text
        }
    }
}
