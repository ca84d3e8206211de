/*
 * Tells the list diff how to match rows: a row's identity is its id, and it is rebound only when
 * its title, subtitle or icon changes.
 */
package com.norroria.welreza.client.android.ui.sendforeign.itemselect

import androidx.recyclerview.widget.DiffUtil

internal class ItemSelectDiffCallback : DiffUtil.ItemCallback<ItemSelect>() {
    override fun areItemsTheSame(oldItem: ItemSelect, newItem: ItemSelect): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * The ids are already equal here, so only the visible fields decide whether the row is
     * redrawn.
     */
    override fun areContentsTheSame(oldItem: ItemSelect, newItem: ItemSelect): Boolean {
        return oldItem.title == newItem.title &&
                oldItem.subtitle == newItem.subtitle &&
                oldItem.iconResId == newItem.iconResId
    }
}
