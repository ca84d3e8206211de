/*
 * Compares feature link items for the adapter's list diffing, matching entries by their text.
 */
package com.norroria.welreza.client.android.ui.featurelinks

import androidx.core.util.ObjectsCompat
import androidx.recyclerview.widget.DiffUtil
import ru.welreza.entities.featurelinks.FeatureLinkItem

internal class FeatureLinkDiffCallback : DiffUtil.ItemCallback<FeatureLinkItem>() {

    /**
     * Equal texts, including both null, count as the same item.
     */
    override fun areItemsTheSame(oldItem: FeatureLinkItem, newItem: FeatureLinkItem): Boolean {
        return ObjectsCompat.equals(oldItem.text, newItem.text)
    }

    override fun areContentsTheSame(oldItem: FeatureLinkItem, newItem: FeatureLinkItem): Boolean {
        return true
    }
}
