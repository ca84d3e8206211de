/*
 * Renders the pickup post office section of a tracking details list as an adapter delegate keyed
 * by its layout resource id. Its Data is either NotShow or Show. Show carries every displayed
 * value already prepared, so the holder copies fields into views without deciding anything. Click
 * listeners for the booking button and the office row are set once, when the holder is created.
 */
package com.norroria.welreza.client.android.ui.tracking.details.sections

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ItemPostOfficePickupBinding
import ru.welreza.mobileapp.widget.BannerView
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

class PostOfficePickupDelegate(
        private val onOpsBookButtonClick: () -> Unit,
        private val onPostOfficeClick: () -> Unit
) : SingleViewHolderDelegate<PostOfficePickupDelegate.Data, ItemPostOfficePickupBinding>() {

    override val viewType: Int = R.layout.item_post_office_pickup

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<*, *> {
        return ViewHolder(ItemPostOfficePickupBinding.inflate(inflater, parent, false))
    }

    /**
     * isVisible defaults to false for NotShow and true for Show; bind here never reads it.
     */
    interface Data {
        val isVisible: Boolean

        data class NotShow(override val isVisible: Boolean = false) : Data

        data class Show(
                override val isVisible: Boolean = true,
                val address: String,
                val index: String,
                val dateTextInfo: String,
                val isVisibleInfoBanner: Boolean,
                val isVisibleDateInfo: Boolean,
                val infoText: String?,
                val bannerStyle: BannerView.Style,
                @DrawableRes val iconId: Int,
                val isShowOfficeBookingButton: Boolean,
                val bookingButtonText: String
        ) : Data
    }

    private inner class ViewHolder(binding: ItemPostOfficePickupBinding) :
        BaseViewHolder<Data, ItemPostOfficePickupBinding>(binding) {

        init {
            binding.opsBookPickupButton.setOnClickListener {
                onOpsBookButtonClick.invoke()
            }

            binding.postOfficePickup.setOnClickListener {
                onPostOfficeClick.invoke()
            }
        }

        override fun bind(data: Data?) {
            // Only Show is bound; NotShow or null leave every view as it was last bound.
            if (data is Data.Show) {
                binding.postOfficePickup.setTitle(data.address)

                // The postal index goes into the same format string the post office delegate uses
                // for its subtitle.
                binding.postOfficePickup.setSubtitle(itemView.context.getString(R.string.ops_booking_postal, data.index))
                binding.workTimePickup.text = data.dateTextInfo
                binding.workTimePickup.isVisible = data.isVisibleDateInfo
                binding.parcelInfoBanner.style = data.bannerStyle
                // The icon resource is resolved to a drawable through the item view's context on
                // every bind.
                binding.parcelInfoBanner.setIcon(itemView.context.getDrawable(data.iconId))
                binding.parcelInfoBanner.setTextBody1(data.infoText)
                // Banner and date visibility come from flags in Show, so their content is set even
                // when hidden.
                binding.parcelInfoBanner.isVisible = data.isVisibleInfoBanner
                binding.opsBookPickupButton.text = data.bookingButtonText
                binding.opsBookPickupButton.isVisible = data.isShowOfficeBookingButton
            }
        }
    }
}
