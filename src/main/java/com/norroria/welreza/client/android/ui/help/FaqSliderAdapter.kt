/*
 * Adapter for the horizontal FAQ cards: each Item becomes a ServiceCellView showing its background
 * and title, and a tap passes the item's url to sliderClickListener.
 */
package com.norroria.welreza.client.android.ui.help

import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.R
import ru.welreza.mobileapp.widget.adapterdelegates.SingleDiffUtils
import ru.welreza.mobileapp.widget.custom.ServiceCellView

class FaqSliderAdapter(
    private val sliderClickListener: (String) -> Unit
) : ListAdapter<FaqSliderAdapter.Item, FaqSliderAdapter.ViewHolder>(SingleDiffUtils()) {

    /**
     * Only one view type exists, so viewType is ignored; cells are built in code with a minimum
     * width from resources instead of being inflated from XML.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ServiceCellView(parent.context).apply {
            minWidth = resources.getDimension(R.dimen.help_faq_item_min_width).toInt()
        }.let(::ViewHolder)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(getItem(position))

    inner class ViewHolder(private val cellView: ServiceCellView) :
        RecyclerView.ViewHolder(cellView) {

        fun bind(item: Item) {
            cellView.apply {
                setBackgroundImage(item.background)
                setTitle(item.title)
                // The listener is replaced on every bind, so a recycled cell reports the url of
                // the item it now shows.
                setOnClickListener { sliderClickListener.invoke(item.url) }
            }
        }
    }

    data class Item(
        val title: String,
        @DrawableRes val background: Int,
        val url: String
    )
}
