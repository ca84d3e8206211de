/*
 * Draws one delivery-way row and reports taps on it. bind chooses the name, days, price,
 * struck-through price, bonus icon, discount badge and info icon from the row's DeliveryState plus
 * the adapter's selection and price-hiding flags. The build helpers turn that state into text
 * through StringProvider. The holder keeps the bound UiData so onClick reports the row currently
 * shown.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.wayselect

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ViewDeliveryWayBinding
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.DeliveryWayAdapter.UiData
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.DeliveryWaySectionPm.DeliveryState
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.utils.extensions.formatCurrency
import ru.welreza.android.utils.extensions.setTextColorRes
import ru.welreza.entities.sendpackage.WayType

class DeliveryWayViewHolder(
    itemView: View,
    private val stringProvider: StringProvider,
    private val onDeliveryWayClick: (UiData) -> Unit
) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    /**
     * Becomes null after binding null, and taps are then ignored.
     */
    private var boundItem: UiData? = null

    private val binding = ViewDeliveryWayBinding.bind(itemView)

    init {
        itemView.setOnClickListener(this)
        // The strike-through flag is added once here and stays through every reuse of this holder,
        // so oldPrice always draws crossed out.
        binding.oldPrice.apply {
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    /**
     * Gives empty text when there is no bonus; otherwise the bonus price, prefixed with the
     * from-price string when the state is initial.
     */
    private fun buildPriceText(deliveryState: DeliveryState): CharSequence {
        val bonus = deliveryState.bonus ?: return ""
        return buildString {
            if (deliveryState.isInitial) {
                append(stringProvider.getString(R.string.send_package_from_price))
            }
            append(bonus.price.formatCurrency(stringProvider.getString(R.string.currency)))
        }
    }

    /**
     * The branches run in order. An unavailable way or a maxDays of 0 gives a dash, even when the
     * state is initial; an initial state gives the from-one-day text; otherwise maxDays picks the
     * plural form and daysText fills it, for example price 250.0 with maxDays 3. A price of -1.0
     * or less with a positive maxDays gives empty text.
     */
    private fun buildDaysText(deliveryState: DeliveryState): CharSequence {
        return when {
            !deliveryState.isAvailable || deliveryState.maxDays == 0 ->
                stringProvider.getString(R.string.send_package_unavailable_dash)

            deliveryState.isInitial ->
                stringProvider.getString(
                    R.string.send_package_from_one_day
                )

            deliveryState.price > -1.0 && deliveryState.maxDays > 0 ->
                stringProvider.getFormattedQuantityString(
                    R.plurals.send_package_subtitle_button,
                    deliveryState.maxDays,
                    deliveryState.daysText
                )

            else -> ""
        }
    }

    private fun buildOldPriceText(deliveryState: DeliveryState): CharSequence {
        val oldPrice = deliveryState.oldPrice ?: return ""
        return buildString {
            if (deliveryState.isInitial) {
                append(stringProvider.getString(R.string.send_package_from_price))
            }
            append(oldPrice.formatCurrency(stringProvider.getString(R.string.currency)))
        }
    }

    /**
     * Uses the state's own price, and a price of -1.0 or lower gives empty text.
     */
    private fun buildPlainPriceText(deliveryState: DeliveryState): CharSequence {
        return if (deliveryState.price > -1.0) {
            buildString {
                if (deliveryState.isInitial) {
                    append(stringProvider.getString(R.string.send_package_from_price))
                }
                append(deliveryState.price.formatCurrency(stringProvider.getString(R.string.currency)))
            }
        } else {
            ""
        }
    }

    private fun setWayTypeText(view: TextView, type: WayType) {
        val text = when (type) {
            WayType.SIMPLE -> stringProvider.getString(R.string.send_package_simple_button)
            WayType.FAST -> stringProvider.getString(R.string.send_package_fast_button)
            WayType.COURIER -> stringProvider.getString(R.string.send_package_courier_button)
            WayType.EMSWAY -> stringProvider.getString(R.string.send_package_ems_courier_button)
        }
        view.text = text
    }

    fun bind(uiData: UiData?, isSelected: Boolean, priceHidden: Boolean) {
        boundItem = uiData
        if (uiData == null) return
        val deliveryState = uiData.deliveryState

        binding.root.isSelected = isSelected
        // Unavailable ways stay clickable when isShowInfoAboutReason is set, so a tap can still
        // reach the callback.
        itemView.isEnabled = deliveryState.isAvailable || deliveryState.isShowInfoAboutReason
        // binding.root is itemView, so this removes the selected look from a selected way that is
        // unavailable.
        if (isSelected && !deliveryState.isAvailable) {
            itemView.isSelected = false
        }
        setWayTypeText(binding.productName, uiData.wayType)
        binding.productName.setTextColorRes(
            if (deliveryState.isAvailable) R.color.grayscale_carbon else R.color.grayscale_stone
        )

        binding.days.text = buildDaysText(deliveryState)
        binding.days.setTextColorRes(
            if (deliveryState.isAvailable) R.color.grayscale_carbon else R.color.grayscale_stone
        )

        binding.unavailable.isVisible = !deliveryState.isAvailable
        // The elvis binds before the comparison, so a missing bonus counts as 0.0 and hides the
        // bonus; both the bonus and the discount stay off while prices are hidden.
        val showBonus = deliveryState.isAvailable && !priceHidden &&
            deliveryState.bonus?.bonusToSpent ?: 0.0 > 0.0

        val showDiscount = deliveryState.isAvailable && !priceHidden &&
                deliveryState.oldPrice != null &&
                deliveryState.c2cProfDiscountBadgeText != null
        binding.oldPrice.isVisible = showBonus || showDiscount
        // With a discount, the struck text is the old price. With only a bonus, it is the plain
        // price, while the price line below switches to the bonus price. With neither, the view is
        // hidden but still gets the old-price text.
        binding.oldPrice.text = when {
            showDiscount && showBonus -> buildOldPriceText(deliveryState)
            showDiscount && !showBonus -> buildOldPriceText(deliveryState)
            !showDiscount && showBonus -> buildPlainPriceText(deliveryState)
            else -> buildOldPriceText(deliveryState)
        }

        binding.price.isVisible = deliveryState.isAvailable
        binding.price.text = when {
            showDiscount && showBonus -> buildPriceText(deliveryState)
            showDiscount && !showBonus -> buildPlainPriceText(deliveryState)
            !showDiscount && showBonus -> buildPriceText(deliveryState)
            else -> buildPlainPriceText(deliveryState)
        }

        binding.bonusIcon.isVisible = showBonus
        binding.discountBadge.isVisible = showDiscount
        binding.discountBadge.text = deliveryState.c2cProfDiscountBadgeText
        // The info icon marks the selected row whether or not the way is available.
        binding.infoIcon.isVisible = isSelected
    }

    override fun onClick(view: View?) {
        val data = boundItem ?: return
        onDeliveryWayClick(data)
    }
}
