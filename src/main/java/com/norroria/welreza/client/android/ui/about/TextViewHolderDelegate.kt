/*
 * Draws TEXT-type AboutAppItem rows as plain text with no click handling. Items are picked by
 * comparing their type value with TEXT, the same value used as viewType, and they are diffed with
 * AboutAppDiffUtils. The holder keeps no reference to its item, because nothing in this delegate
 * reads it after binding.
 */
package com.norroria.welreza.client.android.ui.about

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.norroria.welreza.client.android.databinding.ListItemTextAboutAppBinding
import ru.welreza.android.domain.model.aboutapp.AboutAppItem
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

class TextViewHolderDelegate : ViewHolderDelegate<AboutAppItem, ListItemTextAboutAppBinding> {

    override val viewType: Int = AboutAppItem.AboutAppItemType.TEXT.value

    override val diffCallback: DiffUtil.ItemCallback<in AboutAppItem> = AboutAppDiffUtils()

    override fun isForItem(item: Any): Boolean {
        return (item as? AboutAppItem)?.type?.value == AboutAppItem.AboutAppItemType.TEXT.value
    }

    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<AboutAppItem, ListItemTextAboutAppBinding> {
        return ViewHolder(ListItemTextAboutAppBinding.inflate(layoutInflater, parent, false))
    }

    private inner class ViewHolder(binding: ListItemTextAboutAppBinding) :
        BaseViewHolder<AboutAppItem, ListItemTextAboutAppBinding>(binding) {

        /**
         * A null item leaves whatever text the recycled view showed before.
         */
        override fun bind(item: AboutAppItem?) {
            item ?: return

            binding.aboutAppText.text = item.text
        }
    }
}
