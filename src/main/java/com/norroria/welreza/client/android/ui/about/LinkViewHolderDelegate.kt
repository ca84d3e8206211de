/*
 * Draws LINK-type AboutAppItem rows as a text line and reports taps through the callback passed
 * in. It matches items the same way the agreement delegate does, by comparing type values, but
 * uses AboutAppDiffUtils as its diff callback. Each holder stores its last bound item, so the
 * click listener set at creation reports the row currently shown.
 */
package com.norroria.welreza.client.android.ui.about

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.norroria.welreza.client.android.databinding.ListItemLinkAboutAppBinding
import ru.welreza.android.domain.model.aboutapp.AboutAppItem
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

class LinkViewHolderDelegate(private val onItemClick: (AboutAppItem) -> Unit) :
    ViewHolderDelegate<AboutAppItem, ListItemLinkAboutAppBinding> {
    override val viewType: Int = AboutAppItem.AboutAppItemType.LINK.value

    override val diffCallback: DiffUtil.ItemCallback<in AboutAppItem> = AboutAppDiffUtils()

    override fun isForItem(item: Any): Boolean {
        return (item as? AboutAppItem)?.type?.value == AboutAppItem.AboutAppItemType.LINK.value
    }

    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<AboutAppItem, ListItemLinkAboutAppBinding> {
        return ViewHolder(ListItemLinkAboutAppBinding.inflate(layoutInflater, parent, false))
    }

    private inner class ViewHolder(binding: ListItemLinkAboutAppBinding) :
        BaseViewHolder<AboutAppItem, ListItemLinkAboutAppBinding>(binding) {

        /**
         * Stays null until the first bind, so an early tap does nothing.
         */
        private var item: AboutAppItem? = null

        init {
            itemView.setOnClickListener {
                this.item?.let(onItemClick)
            }
        }

        override fun bind(item: AboutAppItem?) {
            // A null item keeps the previous text and stored item.
            item ?: return

            this.item = item
            binding.aboutAppText.text = item.text
        }
    }
}
