/*
 * Tells DiffUtil which rows of two ImageModel lists match, so only the changed rows are redrawn.
 */
package com.norroria.welreza.client.android.ui.shared.widget

import androidx.recyclerview.widget.DiffUtil

/**
 * Saves time on rendering items that didn't change after a list update.
 */
internal class ImageModelDiffCallback(
    private val oldItems: List<ImageModel>,
    private val newItems: List<ImageModel>
) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Data-class equality compares only uri, so this check and areContentsTheSame always
        // agree. As a result, a changed uri shows up as a removal plus an insertion, never as an
        // in-place change.
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        if (!(oldItem.uri == newItem.uri)) {
            return false
        }
        return true
    }
}
