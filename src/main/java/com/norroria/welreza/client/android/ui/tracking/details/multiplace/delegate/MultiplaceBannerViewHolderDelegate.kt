/*
 * Shows a banner row with one text body, for adapters built from view holder delegates. The
 * delegate claims BannerViewData items and inflates the banner layout. Each holder copies the
 * item's banner text into the banner view when it is bound.
 */
package com.norroria.welreza.client.android.ui.tracking.details.multiplace.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemMultiplaceBannerBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleDiffUtils
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

class MultiplaceBannerViewHolderDelegate :
    ViewHolderDelegate<MultiplaceBannerViewHolderDelegate.BannerViewData, ListItemMultiplaceBannerBinding> {

    /**
     * The layout resource id is also the adapter view type, so it must not collide with the other
     * delegates.
     */
    override val viewType = R.layout.list_item_multiplace_banner

    override val diffCallback = SingleDiffUtils<Any>()

    override fun isForItem(item: Any) = item is BannerViewData

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<BannerViewData, ListItemMultiplaceBannerBinding> {
        val binding = ListItemMultiplaceBannerBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    private inner class ViewHolder(binding: ListItemMultiplaceBannerBinding) :
        BaseViewHolder<BannerViewData, ListItemMultiplaceBannerBinding>(binding) {

        /**
         * The elvis return runs only when data is null, because bannerText is non-null; in that
         * case the previous text stays on a recycled row.
         */
        override fun bind(data: BannerViewData?) {
            binding.multiplaceBanner.setTextBody1(data?.bannerText ?: return)
        }
    }

    /**
     * The banner text is the only content, and equality between items depends on it alone.
     */
    data class BannerViewData(
        val bannerText: String
    )
}
