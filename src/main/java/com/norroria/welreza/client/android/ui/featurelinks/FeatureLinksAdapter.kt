/*
 * Shows feature link items in a list, diffing updates by item text. The adapter is the click
 * listener for every row, reading back the item its holder stored in the view tag and handing it
 * to onItemClick.
 */
package com.norroria.welreza.client.android.ui.featurelinks

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.welreza.entities.featurelinks.FeatureLinkItem

class FeatureLinksAdapter(private val onItemClick: (FeatureLinkItem) -> Unit) : ListAdapter<FeatureLinkItem, RecyclerView.ViewHolder>(FeatureLinkDiffCallback()), View.OnClickListener {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FeatureLinkViewHolder.create(parent, this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as FeatureLinkViewHolder).bindItem(item)
    }

    /**
     * A null view or tag, or a tag that is not an item, does nothing.
     */
    override fun onClick(view: View?) {
        view?.tag
            ?.let { it as? FeatureLinkItem }
            ?.also(onItemClick)
    }
}
