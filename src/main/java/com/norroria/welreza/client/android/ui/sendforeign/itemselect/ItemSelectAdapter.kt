/*
 * Shows ItemSelect rows in a RecyclerView and diffs each submitted list with
 * ItemSelectDiffCallback. Every holder gets the same selected id and the same click callback.
 */
package com.norroria.welreza.client.android.ui.sendforeign.itemselect

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.norroria.welreza.client.android.R

internal class ItemSelectAdapter(
    private val selectedItemId: String?,
    private val itemSelect: (item: ItemSelect) -> Unit
): ListAdapter<ItemSelect, ItemSelectHolder>(ItemSelectDiffCallback()) {
    /**
     * Inflates without attaching to the parent, because RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemSelectHolder =
        ItemSelectHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_select, parent, false), selectedItemId, itemSelect)

    override fun onBindViewHolder(holder: ItemSelectHolder, position: Int) {
        holder.bindItem(getItem(position))
    }
}
