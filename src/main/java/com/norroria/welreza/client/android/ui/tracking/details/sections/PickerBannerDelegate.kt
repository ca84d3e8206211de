/*
 * Shows a picker-courier offer banner as a single view type in a delegate-based list. The view
 * holder sets the header, the button label and the click callback once, when it is created. bind
 * only fills in the body message with the cost string from the data.
 */
package com.norroria.welreza.client.android.ui.tracking.details.sections

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.DetailsOfferSuggestionBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

class PickerBannerDelegate(
    private val onPickingClick: (View) -> Unit
) : SingleViewHolderDelegate<PickerBannerDelegate.Data, DetailsOfferSuggestionBinding>() {

    override val viewType = R.layout.details_offer_suggestion

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<Data, DetailsOfferSuggestionBinding> {
        val binding = DetailsOfferSuggestionBinding.inflate(inflater, parent, false)
        // ViewHolder is an inner class so it can reach onPickingClick from the delegate.
        return ViewHolder(binding)
    }

    data class Data(
        val isVisible: Boolean,
        val data: PickerBannerFeaturePm.PickerData
    )

    private inner class ViewHolder(
        binding: DetailsOfferSuggestionBinding
    ) : BaseViewHolder<Data, DetailsOfferSuggestionBinding>(binding) {

        /**
         * Done in init, so each holder sets its header and listener once, not on every bind;
         * recycled holders keep them.
         */
        init {
            binding.bannerOffer.apply {
                setTextHeader(itemView.resources.getString(R.string.picking_offer_title))
                setTextButtonMain(R.string.call_picking_courier)
                setButtonMainClickListener(onPickingClick)
            }
        }

        override fun bind(data: Data?) {
            // On null data the previous body text stays, so a recycled holder keeps showing the
            // earlier cost.
            if (data == null) return
            // costString is passed as the format argument of picking_offer_message.
            binding.bannerOffer.setTextBody1(
                itemView.resources.getString(
                    R.string.picking_offer_message,
                    data.data.costString
                )
            )
        }

    }

}
