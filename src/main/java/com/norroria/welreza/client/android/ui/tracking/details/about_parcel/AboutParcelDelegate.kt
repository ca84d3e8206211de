/*
 * Adapter delegate that draws the parcel-details card in a list. It inflates item_about_parcel
 * with view binding and fills the views from a Data snapshot of preformatted, nullable display
 * strings. Most rows follow one pattern: a null value hides both the row's label and its value
 * view, while a non-null value shows both and sets the text. The card therefore shrinks to the
 * rows that have data. The penalty-in-process status is the exception, because it follows a
 * boolean flag instead of a string.
 */
package com.norroria.welreza.client.android.ui.tracking.details.about_parcel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ItemAboutParcelBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

class AboutParcelDelegate : SingleViewHolderDelegate<AboutParcelDelegate.Data, ItemAboutParcelBinding>(){

    private val layoutRes = R.layout.item_about_parcel
    /**
     * The layout resource id also serves as the view type, which ties this view type to this one
     * layout.
     */
    override val viewType: Int get() = layoutRes

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<Data, ItemAboutParcelBinding> {
        // attachToRoot is false because the parent is used only for layout params; the list adds
        // the item view itself later.
        val binding = ItemAboutParcelBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Each nullable string is already formatted for display, and in bind a null value hides the
     * matching row.
     */
    data class Data(
        val isVisible: Boolean,
        val deliveryStatus: String?,
        val mailTypeName: String?,
        val insuranceValue: String?,
        val cashOnDeliveryValue: String?,
        val compulsoryPaymentValue: String?,
        val weight: String?,
        val dimensions: String?,
        val sender: String?,
        val recipient: String?,
        val destinationAddress: String?,
        val parcelDescription: String?,
        val autoAddInfo: String?,
        val isEzpPenaltyPaymentInProcess: Boolean,
        val ezpPenaltyPaidText: String?,
        val ezpPenaltyDate: String?
    )

    private inner class ViewHolder(binding: ItemAboutParcelBinding) : BaseViewHolder<Data, ItemAboutParcelBinding>(binding) {
        override fun bind(data: Data?) {
            // A null Data returns early and leaves the views unchanged.
            data ?: return
            // The status line has no label view, so only its text view is toggled.
            binding.deliveryStatus.isVisible = data.deliveryStatus != null
            binding.deliveryStatus.text = data.deliveryStatus

            // The label and the value share one null check, so they appear and disappear together.
            // Text is set even when it is null, which clears whatever a reused view showed before.
            binding.mailTypeTitle.isVisible = data.mailTypeName != null
            binding.mailType.isVisible = data.mailTypeName != null
            binding.mailType.text = data.mailTypeName

            binding.insuranceValueTitle.isVisible = data.insuranceValue != null
            binding.insuranceValue.isVisible = data.insuranceValue != null
            binding.insuranceValue.text = data.insuranceValue

            binding.cashOnDeliveryTitle.isVisible = data.cashOnDeliveryValue != null
            binding.cashOnDelivery.isVisible = data.cashOnDeliveryValue != null
            binding.cashOnDelivery.text = data.cashOnDeliveryValue

            binding.compulsoryPaymentTitle.isVisible = data.compulsoryPaymentValue != null
            binding.compulsoryPayment.isVisible = data.compulsoryPaymentValue != null
            binding.compulsoryPayment.text = data.compulsoryPaymentValue

            binding.weightTitle.isVisible = data.weight != null
            binding.weight.isVisible= data.weight != null
            binding.weight.text = data.weight

            binding.dimensionsTitle.isVisible = data.dimensions != null
            binding.dimensions.isVisible = data.dimensions != null
            binding.dimensions.text = data.dimensions

            binding.senderTitle.isVisible = data.sender != null
            binding.sender.isVisible = data.sender != null
            binding.sender.text = data.sender

            binding.recipientTitle.isVisible = data.recipient != null
            binding.recipient.isVisible = data.recipient != null
            binding.recipient.text = data.recipient

            binding.destinationAddressTitle.isVisible = data.destinationAddress != null
            binding.destinationAddress.isVisible = data.destinationAddress != null
            binding.destinationAddress.text = data.destinationAddress

            // Like the status line, the description and auto-add info are single views without
            // labels.
            binding.parcelDescription.isVisible = data.parcelDescription != null
            binding.parcelDescription.text = data.parcelDescription

            binding.autoAddInfo.isVisible = data.autoAddInfo != null
            binding.autoAddInfo.text = data.autoAddInfo

            // This status depends only on the flag, not on any text, so it can show with or
            // without the paid text.
            binding.ezpPenaltyStatus.isVisible = data.isEzpPenaltyPaymentInProcess
            binding.ezpPenaltyPaid.isVisible = data.ezpPenaltyPaidText != null
            binding.ezpPenaltyPaid.text = data.ezpPenaltyPaidText
            // The date's title shows with the date only.
            binding.ezpPenaltyDateTitle.isVisible = data.ezpPenaltyDate != null
            // Setting isGone to value == null has the same effect as setting isVisible to value !=
            // null, so the date and its title still toggle as a pair.
            binding.ezpPenaltyDate.isGone = data.ezpPenaltyDate == null
            binding.ezpPenaltyDate.text = data.ezpPenaltyDate
        }
    }
}
