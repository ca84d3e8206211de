/*
 * Shows one calendar event card in a RecyclerView list and reports taps on the card and on its
 * action button. isForItem routes CalendarEventEventUiState items to this delegate. diffCallback
 * treats items with equal ids as the same row and compares their content with equals. The holder
 * keeps the last bound item, so the listeners set once in init always send the current item. Its
 * itemId exposes that item's id for EventViewedScrollListener.Readable.
 */
package com.norroria.welreza.client.android.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ItemCalendarEventBinding
import com.norroria.welreza.client.android.ui.calendarevent.EventViewedScrollListener
import ru.welreza.android.utils.UiUtils
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

internal class CalendarEventDelegate(
    private val onRootClick: (item: CalendarEventSectionPm.CalendarEventEventUiState) -> Unit,
    private val onButtonClick: (item: CalendarEventSectionPm.CalendarEventEventUiState) -> Unit
) : ViewHolderDelegate<CalendarEventSectionPm.CalendarEventEventUiState, ItemCalendarEventBinding> {

    override val viewType: Int = R.layout.item_calendar_event

    /**
     * The adapter uses this type check to pick this delegate for an item.
     */
    override fun isForItem(item: Any): Boolean {
        return item is CalendarEventSectionPm.CalendarEventEventUiState
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<CalendarEventSectionPm.CalendarEventEventUiState, ItemCalendarEventBinding> {
        return ViewHolder(ItemCalendarEventBinding.inflate(inflater, parent, false))
    }

    /**
     * Items with the same id count as the same row even if their fields changed, so DiffUtil
     * updates that row rather than removing and re-adding it.
     */
    override val diffCallback: DiffUtil.ItemCallback<CalendarEventSectionPm.CalendarEventEventUiState> =
        object : DiffUtil.ItemCallback<CalendarEventSectionPm.CalendarEventEventUiState>() {
            override fun areContentsTheSame(
                oldItem: CalendarEventSectionPm.CalendarEventEventUiState,
                newItem: CalendarEventSectionPm.CalendarEventEventUiState
            ): Boolean = oldItem == newItem

            override fun areItemsTheSame(
                oldItem: CalendarEventSectionPm.CalendarEventEventUiState,
                newItem: CalendarEventSectionPm.CalendarEventEventUiState
            ): Boolean = oldItem.id == newItem.id
        }

    private inner class ViewHolder(binding: ItemCalendarEventBinding) :
        BaseViewHolder<CalendarEventSectionPm.CalendarEventEventUiState, ItemCalendarEventBinding>(
            binding
        ),
        EventViewedScrollListener.Readable {
        /**
         * This is null until the first bind, and clicks before then are ignored.
         */
        private var boundItem: CalendarEventSectionPm.CalendarEventEventUiState? = null

        init {
            // The listeners are set once and read boundItem at tap time, so a recycled holder
            // reports the item it currently shows.
            binding.container.setOnClickListener {
                boundItem?.let { onRootClick.invoke(it) }
            }
            binding.actionButton.setOnClickListener {
                boundItem?.let { onButtonClick.invoke(it) }
            }
        }

        override fun bind(data: CalendarEventSectionPm.CalendarEventEventUiState?) {
            // A null data returns early and keeps the previous boundItem.
            data ?: return
            boundItem = data
            with(binding) {
                container.setBackgroundResource(data.cardBackground)
                icon.setImageResource(data.icon)
                iconBackground.setBackgroundResource(data.iconBackground)

                // Each optional view is set visible or hidden in both branches, so a recycled
                // holder never keeps the previous item's badge, subtitle or button.
                data.iconBadge?.let {
                    iconBadge.isVisible = true
                    iconBadge.setImageResource(it)
                } ?: run { iconBadge.isVisible = false }

                title.setTextColor(
                    ContextCompat.getColor(container.context, data.titleColor)
                )

                // The else branch passes 0 for both ids to remove a bonus icon left from an
                // earlier bind.
                if (data.hasBonusesSignInSubtitle) {
                    UiUtils.setRightDrawable(
                        subtitle,
                        R.drawable.ic18_logo_pochta_bonus__solid_,
                        R.color.grayscale_plastique
                    )
                } else UiUtils.setRightDrawable(subtitle, 0, 0)

                title.text = data.title
                // The line limit comes from the state, so the limit differs per item.
                title.maxLines = data.titleMaxLines

                data.subtitle?.let {
                    subtitle.isVisible = true
                    subtitle.text = data.subtitle
                    subtitle.maxLines = data.subtitleMaxLines
                } ?: run { subtitle.isVisible = false }

                data.actionButtonTitle?.let {
                    actionButton.isVisible = true
                    actionButton.text = data.actionButtonTitle
                } ?: run { actionButton.isVisible = false }
            }
        }

        /**
         * This returns null before the first bind, otherwise the id of the last non-null item
         * bound.
         */
        override val itemId: Long? get() = boundItem?.id
    }

    private companion object {
    }
}
