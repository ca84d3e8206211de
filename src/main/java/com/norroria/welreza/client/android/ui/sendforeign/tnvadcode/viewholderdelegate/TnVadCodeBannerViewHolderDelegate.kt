/*
 * Supplies a list delegate for a single banner row, inflating its layout and using that layout's
 * resource id as the row's view type. Its holder is a plain SimpleViewHolder, so it adds no
 * binding logic of its own.
 */
package com.norroria.welreza.client.android.ui.sendforeign.tnvadcode.viewholderdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemSearchTnVadCodeBannerBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SimpleViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

class TnVadCodeBannerViewHolderDelegate :
    SingleViewHolderDelegate<TnVadCodeBannerViewHolderDelegate.Data, ListItemSearchTnVadCodeBannerBinding>() {

    /**
     * Android resource ids are unique within the app, so reusing the layout id as the view type
     * keeps it distinct from other delegates' types.
     */
    private val layoutId = R.layout.list_item_search_tn_vad_code_banner

    override val viewType: Int
        get() = layoutId

    /**
     * The binding is inflated with attachToRoot set to false because RecyclerView attaches item
     * views itself.
     */
    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<Data, ListItemSearchTnVadCodeBannerBinding> =
        ViewHolder(ListItemSearchTnVadCodeBannerBinding.inflate(inflater, parent, false))

    private inner class ViewHolder(binding: ListItemSearchTnVadCodeBannerBinding) :
        SimpleViewHolder<TnVadCodeBannerViewHolderDelegate.Data, ListItemSearchTnVadCodeBannerBinding>(
            binding
        )

    data class Data(val isVisible: Boolean)
}
