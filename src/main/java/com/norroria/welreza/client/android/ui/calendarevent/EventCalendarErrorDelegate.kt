/*
 * Renders the single error row of the calendar events list. It inflates item_calendar_event_error
 * and sends taps on its retry button to the onRetryClick callback supplied by the owner. The item
 * type is Unit, so the row carries no data and only its presence matters.
 */
package com.norroria.welreza.client.android.ui.calendarevent

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ItemCalendarEventErrorBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SimpleViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

class EventCalendarErrorDelegate(
    private val onRetryClick: () -> Unit
) : SingleViewHolderDelegate<Unit, ItemCalendarEventErrorBinding>() {

    private val layoutRes: Int = R.layout.item_calendar_event_error

    /**
     * The layout resource id is reused as the view type, which keeps it apart from delegates using
     * other layouts.
     */
    override val viewType: Int get() = layoutRes

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<Unit, ItemCalendarEventErrorBinding> = ViewHolder(
        ItemCalendarEventErrorBinding.inflate(inflater, parent, false)
    )

    private inner class ViewHolder(
        binding: ItemCalendarEventErrorBinding
    ) : SimpleViewHolder<Unit, ItemCalendarEventErrorBinding>(binding) {

        // Set once when the holder is created; later rebinds reuse the same listener.
        init {
            binding.retry.setOnClickListener {
                onRetryClick()
            }
        }
    }
}
