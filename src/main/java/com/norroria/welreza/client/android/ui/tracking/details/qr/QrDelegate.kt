/*
 * Renders the QR banner list item. The delegate inflates the banner layout, and each view holder
 * forwards any tap on the item to onQrBannerClick. bind sets the vertical margins and the info
 * text from the section mode in the given Data.
 */
package com.norroria.welreza.client.android.ui.tracking.details.qr

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ItemQrSectionBannerBinding
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.utils.extensions.changeLayoutParams
import ru.welreza.android.utils.extensions.dpToPx
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

class QrDelegate(
    private val stringProvider: StringProvider,
    private val onQrBannerClick: () -> Unit
) : SingleViewHolderDelegate<QrDelegate.Data, ItemQrSectionBannerBinding>() {

    override val viewType: Int = R.layout.item_qr_section_banner

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<Data, ItemQrSectionBannerBinding> {
        // attachToParent is false because the adapter, not the inflater, adds the view; the parent
        // is still passed so the layout params from the XML are kept.
        return ViewHolder(ItemQrSectionBannerBinding.inflate(inflater, parent, false))
    }

    private inner class ViewHolder(binding: ItemQrSectionBannerBinding) :
        BaseViewHolder<Data, ItemQrSectionBannerBinding>(binding) {

        init {
            // The listener is set once per holder at creation, not in bind, so recycling doesn't
            // register it again; no bound data reaches the callback.
            itemView.setOnClickListener(::onBannerClick)
        }

        private fun onBannerClick(view: View) {
            onQrBannerClick()
        }

        /**
         * A null data leaves the view as it was last bound, margins and text included.
         */
        override fun bind(data: Data?) {
            data?.let {
                binding.root.changeLayoutParams {
                    // The margins are given in dp and converted to pixels: INSTEAD_OF_BARCODE gets
                    // 12 top and 12 bottom, and FOR_PREPAYED_OR_PREFILLED_RPO gets 0 top and 16
                    // bottom.
                    topMargin = binding.root.dpToPx(
                        when (data.qrSectionMode) {
                            QrSectionMode.INSTEAD_OF_BARCODE -> 12
                            QrSectionMode.FOR_PREPAYED_OR_PREFILLED_RPO -> 0
                        }
                    )
                    bottomMargin = binding.root.dpToPx(
                        when (data.qrSectionMode) {
                            QrSectionMode.INSTEAD_OF_BARCODE -> 12
                            QrSectionMode.FOR_PREPAYED_OR_PREFILLED_RPO -> 16
                        }
                    )
                }
                // Margins and text are set on every non-null bind, so a recycled holder never
                // keeps the other mode's values.
                binding.infoText.text = when (data.qrSectionMode) {
                    QrSectionMode.INSTEAD_OF_BARCODE -> stringProvider.getString(R.string.qr_banner_info_get_rpo)
                    QrSectionMode.FOR_PREPAYED_OR_PREFILLED_RPO -> stringProvider.getString(R.string.qr_banner_info_send_rpo)
                }
            }
        }
    }

    /**
     * Picked by QrSectionPm.buildBannerData from the tracked item; it drives the margins and text
     * in bind.
     */
    enum class QrSectionMode {
        INSTEAD_OF_BARCODE,
        FOR_PREPAYED_OR_PREFILLED_RPO
    }

    data class Data(
        val isVisible: Boolean,
        val qrSectionMode: QrSectionMode
    )
}
