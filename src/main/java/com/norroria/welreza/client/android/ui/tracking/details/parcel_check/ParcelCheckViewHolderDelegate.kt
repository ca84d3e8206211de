/*
 * Inflates and binds the parcel check banner list item. Each view holder shows or hides the banner
 * from hasCompleteness, sets the banner's body text and forwards clicks to the callback given to
 * the delegate.
 */
package com.norroria.welreza.client.android.ui.tracking.details.parcel_check

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemParcelCheckBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

internal class ParcelCheckViewHolderDelegate(
    private val onBannerClick: () -> Unit,
) : SingleViewHolderDelegate<ParcelCheckData, ListItemParcelCheckBinding>() {
    /**
     * The layout resource id is also used as the view type.
     */
    override val viewType: Int = R.layout.list_item_parcel_check

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ParcelCheckData, ListItemParcelCheckBinding> {
        return ViewHolder(
            binding = ListItemParcelCheckBinding.inflate(inflater, parent, false)
        )
    }

    private inner class ViewHolder(
        binding: ListItemParcelCheckBinding
    ) : BaseViewHolder<ParcelCheckData, ListItemParcelCheckBinding>(binding) {
        init {
            // The listener is set once per holder and not in bind, so rebinding does not register
            // it again. The callback receives no data about which item was tapped.
            binding.parcelCheckBanner.setOnClickListener {
                onBannerClick.invoke()
            }
        }

        override fun bind(data: ParcelCheckData?) {
            // A null item leaves the previous visibility and text in place.
            data?.let {
                binding.parcelCheckBanner.isVisible = data.hasCompleteness
                binding.parcelCheckBanner.setTextBody1(data.completenessBannerText)
            }
        }
    }
}
