/*
 * Static helpers set up a courier-order offer banner inside a tracked item's details view and wire
 * its main button. bindPickerOffer fills the banner texts through view binding. onBind looks up
 * the same bvOffer banner and, on click, passes the item's barcode and a picker name to the footer
 * listener.
 */
package com.norroria.welreza.client.android.ui.tracking.details

import android.view.View
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.tracking.details.sections.TrackedItemDetailsHeaderAdapter
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import databinding.DetailsOfferSuggestionBinding
import ru.welreza.entities.ti.DeliveryType
import ru.welreza.mobileapp.widget.BannerView

class PickerViewHolder {

    companion object {

        fun bindPickerOffer(itemView: View) {
            DetailsOfferSuggestionBinding.bind(itemView).apply {
                root.apply {
                    bvOffer.setTextHeader(resources.getString(R.string.picking_offer_title))
                    bvOffer.setTextBody1(resources.getString(R.string.picking_offer_message))
                    bvOffer.setTextButtonMain(resources.getString(R.string.send_package_courier_order))
                }
            }
        }

        fun onBind(
            itemView: View,
            itemViewModel: DetailedTrackedItemViewModel,
            callback: TrackedItemDetailsHeaderAdapter.FooterActionListener?,
        ) {
            itemView.findViewById<BannerView>(R.id.bvOffer).apply {
                setButtonMainClickListener {
                    callback?.onCourierOrderClick(
                        barcode = itemViewModel.barcode,
                        pickerName = itemViewModel.deliveryInfo?.deliveries?.firstOrNull {
                            it.deliveryType == DeliveryType.PICKER
                        }?.pickerName ?: ""
                    )
                }
            }
        }
    }
}
