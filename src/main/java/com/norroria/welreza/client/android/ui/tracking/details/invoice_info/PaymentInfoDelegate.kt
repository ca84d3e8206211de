/*
 * Renders the payment block of a tracking-details list as a RecyclerView adapter delegate for
 * `Data` items. `isForItem` claims any `Data` instance, `createViewHolder` inflates the row, and
 * `diffCallback` hands out one shared `SingleDiffUtils`. On each bind the holder shows the invoice
 * view and shows or hides the two optional warnings. It then rebuilds the payment row from three
 * styled spans and shows or hides a fixed information caption according to `isShowInfo`.
 */
package com.norroria.welreza.client.android.ui.tracking.details.invoice_info

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ItemPaymentInfoBinding
import ru.welreza.android.utils.text.SpanUtils
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleDiffUtils
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

class PaymentInfoDelegate : ViewHolderDelegate<PaymentInfoDelegate.Data, ItemPaymentInfoBinding> {

    /**
     * A null `warningText` or `warningReturningText` hides the matching warning view. `isShowInfo`
     * only toggles the caption, since the caption text itself is a fixed string resource.
     */
    data class Data(
        val amountText: String,
        val subText: String,
        val warningText: CharSequence?,
        val warningReturningText: CharSequence?,
        val isShowInfo: Boolean
    )

    /**
     * The layout resource id is also used as the delegate's view type value.
     */
    override val viewType: Int = R.layout.item_payment_info

    override fun isForItem(item: Any): Boolean = item is Data

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<Data, ItemPaymentInfoBinding> {
        // `attachToParent` is false because RecyclerView attaches the item view itself.
        val binding = ItemPaymentInfoBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Created once per delegate, so every read of `diffCallback` returns this same instance.
     */
    private val diffUtils = SingleDiffUtils<Data>()

    override val diffCallback: SingleDiffUtils<Data> get() = diffUtils

    private class ViewHolder(binding: ItemPaymentInfoBinding) :
        BaseViewHolder<Data, ItemPaymentInfoBinding>(binding) {

        override fun bind(data: Data?) {
            // A null item changes nothing, so the views keep whatever the previous bind set.
            data ?: return
            with(binding) {
                invoiceInfoView.isVisible = true
                if (data.warningReturningText != null) {
                    makingParcelReturningWarning.isVisible = true
                    makingParcelReturningWarning.setTextBody1(data.warningReturningText)
                } else {
                    makingParcelReturningWarning.isVisible = false
                }

                if (data.warningText != null) {
                    makingParcelWarning.isVisible = true
                    makingParcelWarning.setTextBody1(data.warningText)
                } else {
                    makingParcelWarning.isVisible = false
                }

                // Cleared before the single add on every bind, so the row list reflects only the
                // current `Data` when a holder is rebound.
                makingParcel.clearItems()
                // Arguments in order: a fixed title in body style, `subText` as a caption,
                // `amountText` as a headline, then the icon and its colour.
                makingParcel.addMakingParcelItem(
                    SpanUtils.createAppearanceSpan(
                        makingParcel.context,
                        makingParcel.context.getString(R.string.making_parcel_pay),
                        R.style.TextAppearance_BodyRegular_Carbon
                    ),
                    SpanUtils.createAppearanceSpan(
                        makingParcel.context,
                        data.subText,
                        R.style.TextAppearance_CaptionRegular_Stone
                    ),
                    SpanUtils.createAppearanceSpan(
                        makingParcel.context,
                        data.amountText,
                        R.style.TextAppearance_HeadlineMedium_Carbon
                    ),
                    R.drawable.ic24_gestures_extradition,
                    R.color.grayscale_carbon
                )

                if (data.isShowInfo) {
                    val text = SpanUtils.createAppearanceSpan(
                        makingParcelInfo.context,
                        makingParcelInfo.context.getString(R.string.making_parcel_information_not_paid_formless),
                        R.style.TextAppearance_CaptionRegular_Carbon
                    )
                    makingParcelInfo.isVisible = true
                    makingParcelInfo.setTextBody1(text)
                } else {
                    makingParcelInfo.isVisible = false
                }
            }
        }
    }
}
