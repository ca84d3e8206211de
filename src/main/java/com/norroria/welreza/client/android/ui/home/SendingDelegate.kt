/*
 * Renders the home screen's sending card as a single adapter-delegate row. SendingDelegate
 * supplies the view type and inflates the binding, and its inner ViewHolder wires each tappable
 * area once, at creation, to one of the constructor callbacks. Each bind copies a SendingData into
 * the views: it falls back to string resources for missing section titles, hides optional labels,
 * and fills the C2C block from C2CProfUiData or hides it when that data is null.
 */
package com.norroria.welreza.client.android.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ItemSendingBinding
import com.norroria.welreza.client.android.ui.c2cprof.HomeC2CProfPm
import ru.welreza.android.utils.extensions.getString
import ru.welreza.entities.home.StaticSections
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

/**
 * Each of the nine callbacks takes no arguments and is tied to exactly one clickable view, so
 * callers learn which area was tapped but not which item it belongs to.
 */
class SendingDelegate(
    private val onBonusClick: () -> Unit,
    private val onParcelClick: () -> Unit,
    private val onLetterClick: () -> Unit,
    private val onCourierClick: () -> Unit,
    private val onShipmentClick: () -> Unit,
    private val onC2CProfDiscountBannerClick: () -> Unit,
    private val onC2CProfDiscountBannerButtonClick: () -> Unit,
    private val onC2CProfWidgetClick: () -> Unit,
    private val onC2CProfErrorBannerButtonClick: () -> Unit
) : SingleViewHolderDelegate<SendingDelegate.SendingData, ItemSendingBinding>() {

    /**
     * The layout resource id doubles as the view type, matching the item_sending layout that
     * ItemSendingBinding inflates below.
     */
    override val viewType: Int = R.layout.item_sending

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<SendingData, ItemSendingBinding> {
        // Passing parent with attachToParent false gives the root proper layout params while
        // leaving the RecyclerView to attach the view itself.
        return ViewHolder(ItemSendingBinding.inflate(inflater, parent, false))
    }

    /**
     * Declared inner so the click dispatchers can reach the delegate's callback properties.
     */
    private inner class ViewHolder(
        binding: ItemSendingBinding,
    ) : BaseViewHolder<SendingData, ItemSendingBinding>(binding) {

        init {
            with(binding) {
                // Clipping to the outline keeps each tile's content inside its background shape.
                parcelItem.clipToOutline = true
                letterItem.clipToOutline = true
                courierItem.clipToOutline = true
                shipmentItem.clipToOutline = true
                // Listeners are registered once per holder rather than in bind, so rebinding a
                // recycled holder never stacks extra listeners.
                bonusLayout.setOnClickListener(::dispatchBonusClick)
                parcelItem.setOnClickListener(::dispatchParcelClick)
                letterItem.setOnClickListener(::dispatchLetterClick)
                courierItem.setOnClickListener(::dispatchCourierClick)
                shipmentItem.setOnClickListener(::dispatchShipmentClick)
                // Both the banner root and its button get listeners, but the button consumes its
                // own tap, so pressing it fires only the button callback.
                c2cProfDiscountBanner.root.setOnClickListener(::dispatchC2CProfDiscountBannerClick)
                c2cProfDiscountBanner.discountButton.setOnClickListener(::dispatchC2CProfDiscountBannerButtonClick)
                c2cProfWidget.setOnClickListener(::dispatchC2CProfWidgetClick)
                c2cProfErrorBanner.refreshButton.setOnClickListener(::dispatchC2CProfErrorBannerButtonClick)
            }
        }

        /**
         * The unused view parameter exists only so the method reference matches
         * View.OnClickListener.
         */
        private fun dispatchBonusClick(view: View) {
            onBonusClick()
        }

        private fun dispatchParcelClick(view: View) {
            onParcelClick()
        }

        private fun dispatchLetterClick(view: View) {
            onLetterClick()
        }

        private fun dispatchCourierClick(view: View) {
            onCourierClick()
        }

        private fun dispatchShipmentClick(view: View) {
            onShipmentClick()
        }

        private fun dispatchC2CProfDiscountBannerClick(view: View) {
            onC2CProfDiscountBannerClick()
        }

        private fun dispatchC2CProfDiscountBannerButtonClick(view: View) {
            onC2CProfDiscountBannerButtonClick()
        }

        private fun dispatchC2CProfWidgetClick(view: View) {
            onC2CProfWidgetClick()
        }

        private fun dispatchC2CProfErrorBannerButtonClick(view: View) {
            onC2CProfErrorBannerButtonClick()
        }

        override fun bind(item: SendingData?) {
            // A null item returns early, leaving whatever the recycled holder last showed.
            if (item == null) return
            with(binding) {
                with(item) {
                    // A null cell or title falls back to a string resource, and a null subtitle
                    // hides the price with GONE so it takes no space; for example, sendParcel =
                    // null shows the default parcel title and no price.
                    parcelTitle.text = sendParcel?.title ?: root.getString(R.string.feature_home_parcel_title)
                    sendParcel?.subtitle?.let {
                        parcelPrice.visibility = View.VISIBLE
                        parcelPrice.text = it
                    } ?: run {
                        parcelPrice.visibility = View.GONE
                    }

                    letterTitle.text = sendLetter?.title ?: root.getString(R.string.feature_home_letter_title)
                    sendLetter?.subtitle?.let {
                        letterPrice.visibility = View.VISIBLE
                        letterPrice.text = it
                    } ?: run {
                        letterPrice.visibility = View.GONE
                    }

                    courierTitle.text = courier?.title ?: root.getString(R.string.feature_home_courier_title)
                    courier?.subtitle?.let {
                        courierSubtitle.visibility = View.VISIBLE
                        courierSubtitle.text = it
                    } ?: run {
                        courierSubtitle.visibility = View.GONE
                    }

                    // Unlike the other tiles, shipment never hides its subtitle, because both
                    // texts have resource fallbacks.
                    shipmentItem.title.text = internationalParcel?.title ?: root.getString(R.string.feature_home_shipment_title)
                    shipmentItem.subtitle.text = internationalParcel?.subtitle ?: root.getString(R.string.feature_home_shipment_subtitle)

                    sendingTitle.text = title
                    // The badge image is set only when an icon id exists, so a hidden badge may
                    // still hold the previous item's drawable.
                    badge.isVisible = bonusLevelIconRes != null
                    bonusLevelIconRes?.let(badge::setImageResource)
                    balance.isVisible = bonusBalance != null
                    // Assigning a null bonusBalance clears the text, and the icon follows the
                    // balance, not bonusLevelIconRes.
                    balance.text = bonusBalance
                    icon.isVisible = bonusBalance != null
                    connectBonuses.isVisible = isConnectBonusesButtonVisible

                    // Runs only when C2C data is present; otherwise the C2C views are hidden
                    // in this bind.
                    c2cProfUiData?.let(::bindC2CProfData) ?: run {
                        parcelDiscount.isVisible = false
                        c2cProfDiscountBanner.root.isVisible = false
                        c2cProfErrorBanner.root.isVisible = false
                        c2cProfWidget.isVisible = false
                    }
                }
            }
        }

        /**
         * Every C2C view's visibility is set from the given data, so a recycled holder cannot keep
         * banners from an earlier bind.
         */
        private fun bindC2CProfData(c2cProfUiData: HomeC2CProfPm.C2CProfUiData) = with(binding) {
            parcelDiscount.isVisible = c2cProfUiData.parcelDiscountText != null
            parcelDiscount.text = c2cProfUiData.parcelDiscountText

            with(c2cProfDiscountBanner) {
                root.isVisible = c2cProfUiData.isDiscountBannerVisible
                title.text = c2cProfUiData.discountBannerTitle
                discountButton.text = c2cProfUiData.discountButtonText
                // The same isShowProgressLoading flag drives both the discount and refresh
                // progress bars.
                discountButtonProgressBar.isVisible = c2cProfUiData.isShowProgressLoading
            }

            with(c2cProfErrorBanner) {
                root.isVisible = c2cProfUiData.isErrorBannerVisible
                refreshButton.text = c2cProfUiData.refreshButtonText
                refreshButtonProgressBar.isVisible = c2cProfUiData.isShowProgressLoading
            }

            c2cProfWidget.isVisible = c2cProfUiData.isWidgetVisible
            // Null widget fields become neutral values, so widgetMonth = null passes 0, null
            // stages become an empty list, and a null current parcel gives progress 0.
            c2cProfWidget.setNextMonth(c2cProfUiData.widgetMonth ?: 0)
            c2cProfWidget.setStages(c2cProfUiData.widgetStages ?: emptyList())
            c2cProfWidget.currentProgress = c2cProfUiData.widgetCurrentParcel ?: 0
        }
    }

    /**
     * The null Cell fields are what trigger the title fallbacks and hidden subtitles in bind, and
     * a null c2cProfUiData hides the whole C2C block.
     */
    data class SendingData(
        val title: String,
        val bonusBalance: String?,
        @DrawableRes val bonusLevelIconRes: Int?,
        val isConnectBonusesButtonVisible: Boolean,
        val c2cProfUiData: HomeC2CProfPm.C2CProfUiData?,
        val sendParcel: StaticSections.Cell?,
        val sendLetter: StaticSections.Cell?,
        val courier: StaticSections.Cell?,
        val internationalParcel: StaticSections.Cell?,
    )
}
