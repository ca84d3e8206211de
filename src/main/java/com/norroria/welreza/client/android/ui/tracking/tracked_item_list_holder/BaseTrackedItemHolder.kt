/*
 * Renders a tracked-item row from a ShortTrackedItemViewModel and exposes its views to subclasses
 * such as ItemHolder. bind is the entry point: it rebuilds the status icon and its tints, then
 * fills the titles, the date suffix, the optional descriptions, the auto-add marker and the
 * delivery price label. The icon, icon tint and background tint all key on the activated state, so
 * setting isActivated on itemView switches their look without a rebind. formatDate in the
 * companion turns a date into a short label relative to the current time.
 */
package com.norroria.welreza.client.android.ui.tracking.tracked_item_list_holder

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list.ShortTrackedItemViewModel
import org.joda.time.LocalDateTime
import ru.welreza.android.utils.DateTimeUtils
import ru.welreza.android.utils.extensions.findViewLazy
import ru.welreza.android.utils.extensions.formatCurrency
import ru.welreza.android.utils.extensions.getColor
import ru.welreza.android.utils.extensions.setTextColorRes
import ru.welreza.android.utils.extensions.setTextOrHide
import ru.welreza.android.utils.extensions.setVisibleOrGone

open class BaseTrackedItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Views are resolved by id from itemView through findViewLazy; the public getters below let
     * subclasses reach them, for example to attach listeners to content and delete.
     */
    private val statusIconView: AppCompatImageView by itemView.findViewLazy(R.id.statusIcon)
    private val contentView: View by itemView.findViewLazy(R.id.content)
    private val headerView: TextView by itemView.findViewLazy(R.id.header)
    private val titleView: TextView by itemView.findViewLazy(R.id.title)
    private val deleteView: View by itemView.findViewLazy(R.id.delete)
    private val secondaryTitleView: TextView by itemView.findViewLazy(R.id.secondaryTitle)
    private val groupStatusView: TextView by itemView.findViewLazy(R.id.groupStatus)
    private val statusMessageView: TextView by itemView.findViewLazy(R.id.statusMessage)
    private val firstContentDescriptionView: TextView by itemView.findViewLazy(R.id.firstContentDescription)
    private val secondaryContentDescriptionView: TextView by itemView.findViewLazy(R.id.secondaryContentDescription)
    private val autoAddStatusView: View by itemView.findViewLazy(R.id.autoAddStatus)
    private val deliveryPriceView: TextView by itemView.findViewLazy(R.id.deliveryPrice)

    val content get() = contentView
    val delete get() = deleteView
    val deliveryPrice get() = deliveryPriceView
    val groupStatus get() = groupStatusView
    val header get() = headerView
    val autoAddStatus get() = autoAddStatusView
    val statusIcon get() = statusIconView
    val firstContentDescription get() = firstContentDescriptionView
    val secondaryContentDescription get() = secondaryContentDescriptionView
    val secondaryTitle get() = secondaryTitleView
    val statusMessage get() = statusMessageView
    val title get() = titleView

    /**
     * When shouldShow is false the view is only hidden and keeps its old text and color; the next
     * bind that shows it overwrites both.
     */
    private fun bindOptionalText(view: TextView, shouldShow: Boolean, text: CharSequence?, colorResId: Int) {
        if (shouldShow) {
            view.setVisibleOrGone(true)
            view.text = text
            view.setTextColorRes(colorResId)
        } else {
            view.setVisibleOrGone(false)
        }
    }

    /**
     * A selector is built on every bind because the default icon comes from the model.
     * StateListDrawable uses the first matching state, and an empty state set matches any state,
     * so the activated entry must be added first or the done icon would never appear.
     */
    private fun applyStatusIcon(model: ShortTrackedItemViewModel) {
        val selector = StateListDrawable().apply {
            addState(
                intArrayOf(android.R.attr.state_activated),
                ContextCompat.getDrawable(statusIcon.context, R.drawable.ic24_action_done)
            )
            addState(
                intArrayOf(),
                ContextCompat.getDrawable(statusIcon.context, model.icon)
            )
        }
        statusIcon.setImageDrawable(selector)
        // The tint list is replaced only when iconTint is non-null. A model without a tint clears
        // any tint the recycled holder already had.
        if (model.iconTint != null) {
            // Activated gives constant_cotton, otherwise the model's tint; as with the drawable,
            // the empty default spec has to come last.
            statusIcon.imageTintList = ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_activated), intArrayOf()),
                intArrayOf(
                    statusIcon.getColor(R.color.constant_cotton),
                    statusIcon.getColor(model.iconTint!!)
                )
            )
        } else {
            statusIcon.imageTintList = null
        }
    }

    /**
     * Same activated-first order: common_xenon when activated, the model's backgroundIconTint
     * otherwise.
     */
    private fun applyBackgroundTint(model: ShortTrackedItemViewModel) {
        statusIcon.backgroundTintList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_activated), intArrayOf()),
            intArrayOf(
                statusIcon.getColor(R.color.common_xenon),
                statusIcon.getColor(model.backgroundIconTint)
            )
        )
    }

    fun bind(item: ShortTrackedItemViewModel) {
        val context = itemView.context

        applyStatusIcon(item)
        applyBackgroundTint(item)
        title.setTextOrHide(item.titleText)
        secondaryTitle.setTextOrHide(item.secondaryTitle)

        // lastOperationDate wins over createDate; with both null formattedDate is empty. Otherwise
        // it gets a space, middle dot and space in front, so a same-day date gives " · 14:05".
        val dateTime = item.lastOperationDate ?: item.createDate
        val formattedDate = dateTime?.let { " \u00B7 ${formatDate(groupStatus.resources, it)}" }.orEmpty()
        val groupStatusText = item.groupStatus
        groupStatus.isVisible = groupStatusText != null
        groupStatus.text = "$groupStatusText$formattedDate"

        // The date suffix is shown once: after the group status when that row is visible, else
        // after the status message. A null groupStatus with a non-null status description puts the
        // date at the end of the status message.
        val statusMessageText = item.statusDescriptionText
        statusMessage.isVisible = statusMessageText != null
        statusMessage.text = "$statusMessageText${if (groupStatus.isVisible) "" else formattedDate}"
        statusMessage.setTextColorRes(item.statusDescriptionColorResId)

        header?.isVisible = item.hasHeader
        bindOptionalText(
            view = firstContentDescription,
            shouldShow = item.hasContentDescription,
            text = item.contentDescriptionText,
            colorResId = item.contentDescriptionColorResId
        )
        bindOptionalText(
            view = secondaryContentDescription,
            shouldShow = item.hasSecondaryContentDescription,
            text = item.secondaryContentDescriptionText,
            colorResId = item.secondaryContentDescriptionColorResId
        )

        // The price row is visible only when deliveryPrice is non-null, even when hasFreeDelivery
        // would show the free label.
        autoAddStatus.isVisible = item.showAutoAddMarker
        deliveryPrice.isVisible = item.deliveryPrice != null

        // Free delivery wins over any price. Otherwise canOrderPicker picks the format string, and
        // the price is formatted with the currency resource before it is put into that format.
        when {
            item.hasFreeDelivery -> deliveryPrice.setText(R.string.delivery_free)
            else -> {
                val priceTextResId = if (item.canOrderPicker) {
                    R.string.picker_to_format
                } else {
                    R.string.delivery_from_format
                }
                val formattedPrice = item.deliveryPrice?.let {
                    it.formatCurrency(context.getString(R.string.currency))
                }
                deliveryPrice.text = context.getString(priceTextResId, formattedPrice)
            }
        }
    }

    companion object {
        /**
         * Compared with DateTimeUtils.currentDateTime(): the same year and day of year give the
         * time as HH:mm, the same year on another day gives the day and short month name, and
         * another year also appends the year. Months are read at monthOfYear - 1, so monthOfYear 3
         * reads index 2 and the array needs twelve entries.
         */
        fun formatDate(resources: Resources, date: LocalDateTime): CharSequence {
            val monthsNames = resources.getStringArray(R.array.genitive_short_months_names)
            val currentDateTime = DateTimeUtils.currentDateTime()
            val isSameYear = currentDateTime.year - date.year == 0
            return when {
                isSameYear && currentDateTime.dayOfYear - date.dayOfYear == 0 ->
                    DateTimeUtils.formatLocal(date, "HH:mm")
                isSameYear -> "${date.dayOfMonth} ${monthsNames[date.monthOfYear - 1]}"
                else -> "${date.dayOfMonth} ${monthsNames[date.monthOfYear - 1]} ${date.year}"
            }
        }
    }

}
