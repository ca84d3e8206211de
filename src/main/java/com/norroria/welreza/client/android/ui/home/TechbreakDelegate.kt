/*
 * Adapter delegate that shows the home screen's technical-break notice. It inflates its layout and
 * writes the title and description from TechbreakSectionPm.UiData into the root view, which
 * provides the header and body setters.
 */
package com.norroria.welreza.client.android.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ItemHomeTechbreakBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

class TechbreakDelegate : SingleViewHolderDelegate<TechbreakSectionPm.UiData, ItemHomeTechbreakBinding>() {

    private val layoutRes = R.layout.item_home_techbreak

    /**
     * The layout resource id serves as the view type, so this delegate's items are told apart from
     * those of delegates using other layouts.
     */
    override val viewType: Int
        get() = layoutRes

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<TechbreakSectionPm.UiData, ItemHomeTechbreakBinding> {
        val binding = ItemHomeTechbreakBinding.inflate(inflater, parent, false)

        return ViewHolder(binding)
    }

    private inner class ViewHolder(binding: ItemHomeTechbreakBinding) :
        BaseViewHolder<TechbreakSectionPm.UiData, ItemHomeTechbreakBinding>(binding) {
        override fun bind(data: TechbreakSectionPm.UiData?) {
            with(binding.root) {
                // When data is null, null is passed to both setters instead of returning early.
                // Both the header and the body are updated on every bind.
                setTextHeader(data?.title)
                setTextBody1(data?.description)
            }
        }
    }
}
