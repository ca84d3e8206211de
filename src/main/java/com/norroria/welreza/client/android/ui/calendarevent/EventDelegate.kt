/*
 * Binds calendar event items of a delegation-based RecyclerView adapter to the item_event layout.
 * The adapter calls isForItem to pick this delegate, createViewHolder to inflate a row, and the
 * diff callback to match rows across list updates. Each ViewHolder keeps the id of the event it
 * last bound. That id goes to the two click callbacks and is exposed through Readable, so
 * EventViewedScrollListener can report which events are visible.
 */
package com.norroria.welreza.client.android.ui.calendarevent

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ItemEventBinding
import com.norroria.welreza.client.android.ui.calendarevent.EventViewedScrollListener.Readable
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

internal class EventDelegate(
    private val onItemClick: (eventId: Long) -> Unit,
    private val onActionClick: (eventId: Long) -> Unit
) :
    ViewHolderDelegate<CalendarEventsPm.UiData.Event, ItemEventBinding> {
    /**
     * The layout resource id is used as the view type, which gives an int unique among layout
     * resources.
     */
    override val viewType: Int
        get() = R.layout.item_calendar_event

    override val diffCallback =
        object : DiffUtil.ItemCallback<CalendarEventsPm.UiData.Event>() {
            override fun areItemsTheSame(
                oldItem: CalendarEventsPm.UiData.Event,
                newItem: CalendarEventsPm.UiData.Event
            ): Boolean {
                // Rows are matched by event id, so an event whose fields change is rebound in
                // place instead of being removed and reinserted.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: CalendarEventsPm.UiData.Event,
                newItem: CalendarEventsPm.UiData.Event
            ): Boolean {
                // Any difference by equals between matched events makes the row rebind.
                return oldItem == newItem
            }
        }

    override fun isForItem(item: Any): Boolean {
        return item is CalendarEventsPm.UiData.Event
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<CalendarEventsPm.UiData.Event, ItemEventBinding> {
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        val binding = ItemEventBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    private inner class ViewHolder(
        binding: ItemEventBinding
    ) :
        BaseViewHolder<CalendarEventsPm.UiData.Event, ItemEventBinding>(binding), Readable {

        /**
         * Stays null until the first bind, and EventViewedScrollListener skips holders whose id is
         * null.
         */
        override var itemId: Long? = null

        init {
            binding.root.setOnClickListener(::onItemClicked)
            binding.actionButton.setOnClickListener(::onActionClicked)
        }

        private fun onItemClicked(view: View) {
            // A click while itemId is still null returns early, so no callback fires without an
            // id.
            onItemClick(this.itemId ?: return)
        }

        private fun onActionClicked(view: View) {
            onActionClick(this.itemId ?: return)
        }

        override fun bind(item: CalendarEventsPm.UiData.Event?) {
            // A null item returns here, leaving the previous itemId and view contents unchanged.
            val event = item ?: return
            itemId = event.id
            binding.root.setBackgroundResource(event.cardBackground)
            binding.icon.setImageResource(event.icon)
            binding.iconBackground.setBackgroundResource(event.iconBackground)
            // Each optional part sets visibility in both branches, because a recycled view keeps
            // whatever the previous event left.
            if (event.iconBadge != null) {
                binding.iconBadge.visibility = View.VISIBLE
                binding.iconBadge.setImageResource(event.iconBadge)
            } else {
                binding.iconBadge.visibility = View.GONE
            }
            binding.time.text = event.timeText
            binding.title.setTextColor(ContextCompat.getColorStateList(binding.icon.context,
                event.titleColor)
            )
            binding.title.text = event.title
            binding.title.maxLines = event.titleMaxLines
            // At most one of the two subtitle views is visible. The bonus variant receives the
            // text but not subtitleMaxLines.
            if (event.subtitle != null) {
                if (event.hasBonusesSignInSubtitle) {
                    binding.subtitle.visibility = View.GONE
                    binding.subtitleForBonus.visibility = View.VISIBLE
                    binding.subtitleForBonus.text = event.subtitle
                } else {
                    binding.subtitle.visibility = View.VISIBLE
                    binding.subtitle.text = event.subtitle
                    binding.subtitle.maxLines = event.subtitleMaxLines
                    binding.subtitleForBonus.visibility = View.GONE
                }
            } else {
                binding.subtitle.visibility = View.GONE
                binding.subtitleForBonus.visibility = View.GONE
            }
            if (event.actionButtonTitle != null) {
                binding.actionButton.visibility = View.VISIBLE
                binding.actionButton.text = event.actionButtonTitle
            } else {
                binding.actionButton.visibility = View.GONE
            }
        }
    }

    private companion object {
    }
}
