/*
 * Adapter delegate that shows each MMOBannerData item as a banner with the item's text, and one
 * shared callback for the banner's main button. The adapter calls isForItem to pick this delegate,
 * createViewHolder to inflate the layout, and bind to fill in each item.
 */
package com.norroria.welreza.client.android.ui.tracking.details

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemMmoBannerItemBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleDiffUtils
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

class MmoBannerViewHolderDelegate(
    val onClick: () -> Unit
) : ViewHolderDelegate<MmoBannerViewHolderDelegate.MMOBannerData, ListItemMmoBannerItemBinding> {

    /**
     * The layout resource id also serves as the view type for this delegate's items.
     */
    override val viewType = R.layout.list_item_mmo_banner_item

    override fun isForItem(item: Any): Boolean {
        return item is MMOBannerData
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<MMOBannerData, ListItemMmoBannerItemBinding> {
        return ViewHolder(ListItemMmoBannerItemBinding.inflate(inflater, parent, false))
    }

    private inner class ViewHolder(
        binding: ListItemMmoBannerItemBinding
    ) : BaseViewHolder<MMOBannerData, ListItemMmoBannerItemBinding>(binding) {

        init {
            // Set once per holder because the callback takes no item, so every banner's button
            // runs the same onClick.
            binding.mmoBanner.setButtonMainClickListener {
                onClick()
            }
        }

        override fun bind(data: MMOBannerData?) {
            // A null item leaves the text from the previous binding in place.
            if (data != null) {
                binding.mmoBanner.setTextBody1(data.text)
            }
        }
    }

    private val diffUtils = SingleDiffUtils<MMOBannerData>()

    override val diffCallback: SingleDiffUtils<MMOBannerData>
        get() = diffUtils

    data class MMOBannerData(
        val text: String
    )
}
