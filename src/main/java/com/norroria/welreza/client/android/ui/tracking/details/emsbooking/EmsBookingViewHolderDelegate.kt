/*
 * Renders one list item for an EMS booking from an EmsBookingState and forwards taps to callbacks
 * given to the delegate. createViewHolder inflates the layout and wraps it in the inner
 * ViewHolder, which attaches every click listener once when it is created. Each bind hides the
 * shared blocks, lets the state subtype switch its own blocks back on and style the two method
 * buttons, then runs showWarningBanner for any non-null item. Taps pass no item data, so the same
 * listeners stay valid however often a holder is rebound.
 */
package com.norroria.welreza.client.android.ui.tracking.details.emsbooking

import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemEmsBookingDeliveryBinding
import ru.welreza.android.utils.extensions.applyClickableSpans
import ru.welreza.android.utils.extensions.createClickableSpan
import ru.welreza.android.utils.extensions.setVisibleOrGone
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

/**
 * Each constructor callback takes no arguments, so the screen that supplies them must already know
 * which booking the tapped item belongs to.
 */
class EmsBookingViewHolderDelegate(
    private val onCallChangeDeliveryButtonClick: () -> Unit,
    private val onCallPepActivatedButtonClick: () -> Unit,
    private val onChooseCourierButtonClick: () -> Unit,
    private val onChooseOfficeButtonClick: () -> Unit,
    private val onPostOfficeInfoClick: () -> Unit,
    private val onTakeEmsHereClick: () -> Unit,
    private val onTakeEmsInOtherOfficeClick: () -> Unit,
    private val onLinkClick: () -> Unit,
) : SingleViewHolderDelegate<EmsBookingState, ListItemEmsBookingDeliveryBinding>() {

    /**
     * The layout resource id doubles as the view type, so it always names the same layout that
     * createViewHolder inflates.
     */
    override val viewType: Int get() = R.layout.list_item_ems_booking_delivery

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<EmsBookingState, ListItemEmsBookingDeliveryBinding> {
        // attachToRoot is false: the parent only supplies layout params, and the list container
        // attaches the view itself.
        return ViewHolder(
            ListItemEmsBookingDeliveryBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    /**
     * Declared inner so the listeners and the link span can call the delegate's callbacks
     * directly.
     */
    private inner class ViewHolder(
        binding: ListItemEmsBookingDeliveryBinding
    ) : BaseViewHolder<EmsBookingState, ListItemEmsBookingDeliveryBinding>(binding) {

        /**
         * Listeners are set here rather than in bind, so a recycled holder keeps one listener per
         * view instead of adding more on every bind.
         */
        init {
            binding.apply {
                changeDeliveryButton.setOnClickListener {
                    onCallChangeDeliveryButtonClick()
                }
                pepBanner.setButtonMainClickListener {
                    onCallPepActivatedButtonClick()
                }
                chooseCourierButton.setOnClickListener {
                    onChooseCourierButtonClick()
                }
                chooseOfficeButton.setOnClickListener {
                    onChooseOfficeButtonClick()
                }
                postOfficeAddress.setOnClickListener {
                    onPostOfficeInfoClick()
                }
                takeEmsHereButton.setOnClickListener {
                    onTakeEmsHereClick()
                }
                chooseNewOpsButton.setOnClickListener {
                    onTakeEmsInOtherOfficeClick()
                }
                // The expired-slot banner's main button fires the same callback as
                // changeDeliveryButton, so both lead to the same change-delivery flow.
                expiredSlotBanner.setButtonMainClickListener {
                    onCallChangeDeliveryButtonClick()
                }
            }
        }

        /**
         * The holder is reused across items, so every block a branch may show is hidden first.
         * Without this a previous item's blocks would stay visible. pepBanner, warningBanner
         * and the per-view flags inside the blocks are not reset here; each branch or
         * showWarningBanner sets them.
         */
        override fun bind(item: EmsBookingState?) {
            binding.apply {
                postOfficeDataBlock.isVisible = false
                deliveryDataBlock.isVisible = false
                chooseEntranceBlock.isVisible = false
                chooseMethodTitle.isVisible = false
                bottomDivider.isVisible = false
                expiredSlotBanner.isVisible = false
            }
            // A null item returns here, so it skips showWarningBanner and is left with only the
            // reset above.
            when (item) {
                null -> return
                is EmsBookingState.ExpiredSlot -> {
                    binding.expiredSlotBanner.isVisible = true
                    binding.deliveryDataBlock.isVisible = false
                    // One flag drives both the title and the entrance block, so the two are always
                    // shown or hidden together in this branch.
                    val isVisible =
                        item.isVisibleBlockChooseEntrance
                    binding.chooseMethodTitle.isVisible = isVisible
                    binding.chooseEntranceBlock.isVisible = isVisible
                    // The courier button gets the common_xenon accent and the office button the
                    // neutral colours. bind never resets these colours, so each branch that shows
                    // the buttons sets all four values.
                    binding.chooseOfficeButton.setStrokeColorResource(R.color.design_button_opacity_background)
                    binding.chooseOfficeButton.setIconTintResource(R.color.grayscale_stone)
                    binding.chooseCourierButton.setStrokeColorResource(R.color.common_xenon)
                    binding.chooseCourierButton.setIconTintResource(R.color.common_xenon)
                }
                is EmsBookingState.BookingByCourier -> {
                    binding.postOfficeDataBlock.isVisible = false
                    val isVisible = item.isVisibleBlockChooseEntrance
                    binding.chooseEntranceBlock.isVisible = isVisible
                    binding.chooseMethodTitle.isVisible = isVisible
                    binding.deliveryDataBlock.isVisible = item.isVisibleBlockDelivery
                    // pepBanner is not cleared by the reset in bind, so this branch assigns it
                    // explicitly.
                    binding.pepBanner.isVisible = item.isPepBannerVisible
                    // This reads the visibilities set on the two lines above, so it must come
                    // after them. For example, isVisibleBlockDelivery false and isPepBannerVisible
                    // true still shows the divider.
                    binding.bottomDivider.isVisible =
                        binding.deliveryDataBlock.isVisible || binding.pepBanner.isVisible
                    binding.deliveryDataAndTime.setTitle(item.dataDelivery)
                    binding.changeDeliveryButton.text = item.changeDeliveryButtonText

                    // The address row and the recipient row both follow isEmsCommentEnabled. Their
                    // texts are filled in even when the rows are hidden.
                    binding.deliveryAddress.isVisible = item.isEmsCommentEnabled
                    binding.deliveryAddress.setTitle(item.addressDelivery)
                    binding.deliveryAddress.setSubtitle(item.comment)

                    binding.recipientNameAndPhone.isVisible = item.isEmsCommentEnabled
                    binding.recipientNameAndPhone.setTitle(item.userName)
                    binding.recipientNameAndPhone.setSubtitle(item.phoneNumber)

                    // Same colour split as in ExpiredSlot: the courier button is the highlighted
                    // one.
                    binding.chooseOfficeButton.setStrokeColorResource(R.color.design_button_opacity_background)
                    binding.chooseOfficeButton.setIconTintResource(R.color.grayscale_stone)
                    binding.chooseCourierButton.setStrokeColorResource(R.color.common_xenon)
                    binding.chooseCourierButton.setIconTintResource(R.color.common_xenon)
                }
                is EmsBookingState.BookingByPickup -> {
                    binding.bottomDivider.isVisible = true
                    binding.postOfficeDataBlock.isVisible = true
                    binding.deliveryDataBlock.isVisible = false
                    binding.chooseMethodTitle.setVisibleOrGone(item.isVisibleBlockChooseEntrance)
                    binding.chooseEntranceBlock.setVisibleOrGone(
                        item.isVisibleBlockChooseEntrance
                    )

                    // The waiting-time line is always hidden for pickup, whatever the state holds.
                    binding.timeUntilClothing.setVisibleOrGone(false)

                    binding.chooseNewOpsButton.setVisibleOrGone(item.isVisiblePickupNewOpsButton)

                    binding.takeEmsHereButton.isVisible = item.isVisiblePickupHereButton
                    binding.pepBanner.isVisible = item.isPepBannerVisible
                    // The colours are reversed from the courier branches: the office button gets
                    // common_xenon and the courier button the neutral colours.
                    binding.chooseOfficeButton.setIconTintResource(R.color.common_xenon)
                    binding.chooseOfficeButton.setStrokeColorResource(R.color.common_xenon)
                    binding.chooseCourierButton.setStrokeColorResource(R.color.design_button_opacity_background)
                    binding.chooseCourierButton.setIconTintResource(R.color.grayscale_stone)

                    // The subtitle line only appears when the state carries text. A null value
                    // hides it, so a reused holder does not keep an earlier item's subtitle.
                    if (item.subtitleInfoText != null) {
                        binding.subtitleInfo.setVisibleOrGone(true)
                        binding.subtitleInfo.text = item.subtitleInfoText
                    } else {
                        binding.subtitleInfo.setVisibleOrGone(false)
                    }

                    binding.startForReceiveDataAndTime.setTitle(item.startDateTimeForTitle)
                    // The title is set even when isVisibleDateTime hides the row.
                    binding.startForReceiveDataAndTime.setVisibleOrGone(item.isVisibleDateTime)

                    binding.postOfficeAddress.setVisibleOrGone(true)
                    binding.postOfficeAddress.setTitle(item.addressPostOffice)
                    binding.postOfficeAddress.setSubtitle(item.numberPostOffice)

                    // A null backgroundRes clears the background rather than leaving it as is, so
                    // a reused holder does not keep the previous item's drawable.
                    item.backgroundRes?.let {
                        binding.postOfficeDataBlock.setBackgroundResource(it)
                    } ?: binding.postOfficeDataBlock.setBackground(null)
                }
                is EmsBookingState.NotShow -> {
                    // Do nothing
                }
                is EmsBookingState.OnlyWarningBanner -> {
                    // Only the divider is switched on here. Together with the warning banner shown
                    // below, that is all this state displays.
                    binding.bottomDivider.isVisible = true
                    binding.chooseMethodTitle.isVisible = false
                    binding.postOfficeDataBlock.isVisible = false
                    binding.deliveryDataBlock.isVisible = false
                    binding.chooseEntranceBlock.isVisible = false
                }
            }

            // В том числе для состояния EmsBookingState.NotShow
            showWarningBanner(item)
        }

        /**
         * A null warningBannerState hides the banner. Otherwise the style, header and body are
         * applied on every bind, so no earlier item's banner content survives on a reused holder.
         */
        private fun showWarningBanner(item: EmsBookingState) {
            when (val warningBannerStateUI = item.warningBannerState) {
                null -> {
                    binding.warningBanner.isVisible = false
                }
                else -> {
                    binding.warningBanner.isVisible = true
                    binding.warningBanner.style = warningBannerStateUI.style
                    binding.warningBanner.setTextHeader(warningBannerStateUI.header)
                    // When bodyTextHasLink is true, the body is wrapped in a SpannedString and
                    // given a clickable span that calls onLinkClick. The span's colour is resolved
                    // from the banner's own context.
                    if (warningBannerStateUI.bodyTextHasLink) {
                        val text = applyClickableSpans(
                            SpannedString(warningBannerStateUI.bodyText),
                            createClickableSpan(
                                onClick = { onLinkClick() },
                                color = ContextCompat.getColor(
                                    binding.warningBanner.context,
                                    R.color.common_xenon
                                )
                            )
                        )
                        // The banner is marked as having links before the spanned text is set, and
                        // the order is kept as written.
                        binding.warningBanner.setTextBody1HasLinks(true)
                        binding.warningBanner.setTextBody1(text)
                    } else {
                        // Plain body text is set without the span, so taps on this body do not
                        // reach onLinkClick.
                        binding.warningBanner.setTextBody1(warningBannerStateUI.bodyText)
                    }
                }
            }
        }
    }
}
