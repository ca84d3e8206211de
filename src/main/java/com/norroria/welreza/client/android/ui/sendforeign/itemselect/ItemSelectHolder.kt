/*
 * Binds one ItemSelect to a list row: icon, title, subtitle and a check mark when the row matches
 * the selected id. A single click listener, set once in init, reports whichever item the row last
 * showed.
 */
package com.norroria.welreza.client.android.ui.sendforeign.itemselect

import android.view.View

import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView

import com.norroria.welreza.client.android.databinding.ListItemSelectBinding

import ru.welreza.android.utils.extensions.setVisibleOrGone

internal class ItemSelectHolder(
    itemView: View,
    private val selectedItemId: String?,
    itemSelect: (ItemSelect) -> Unit
): RecyclerView.ViewHolder(itemView) {
    /**
     * Replaced on every bind, so a recycled row's click reports its current item and not an
     * earlier one.
     */
    private lateinit var item: ItemSelect
    private val binding: ListItemSelectBinding = ListItemSelectBinding.bind(itemView)

    init {
        binding.container.setOnClickListener {
            itemSelect(item)
        }
    }

    fun bindItem(item: ItemSelect) {
        this.item = item
        // The icon is gone rather than invisible when there is none, so the text moves into its
        // space.
        binding.icon.setVisibleOrGone(item.iconResId != null)
        item.iconResId?.let {
            binding.icon.setImageResource(it)
        }
        binding.title.text = item.title
        binding.subtitle.text = item.subtitle
        // The check mark keeps its space and is shown only for the selected item
        binding.iconDone.isInvisible = item.id != selectedItemId
    }
}
