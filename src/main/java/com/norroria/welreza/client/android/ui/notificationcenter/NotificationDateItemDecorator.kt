/*
 * Draws a date header above the first notification of each calendar day in a RecyclerView. Only
 * view holders that implement the NotificationDateItemDecoration marker are considered. For each
 * of them the date is compared with the previous adapter item. getItemOffsets reserves a gap the
 * height of the header above rows where the day changes, and onDrawOver paints into that gap. The
 * painting uses one inflated header view that is reused for every row: its text is reset and it is
 * laid out again before each draw.
 */
package com.norroria.welreza.client.android.ui.notificationcenter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.notificationcenter.viewholderdelegate.NotificationViewHolderDelegate
import java.util.Calendar
import ru.welreza.android.utils.DateTimeUtils
import ru.welreza.mobileapp.widget.adapterdelegates.ListDelegationAdapter

class NotificationDateItemDecorator(
    private val context: Context,
    recyclerView: RecyclerView
) : RecyclerView.ItemDecoration() {

    /**
     * Marker interface: view holders without it never get a header or extra offset.
     */
    interface NotificationDateItemDecoration

    private val header: View = LayoutInflater
        .from(context)
        .inflate(R.layout.notification_date_header, recyclerView, false)

    /**
     * The header is measured once with unspecified size, so measuredHeight is its natural height;
     * both the offset and the draw position depend on it.
     */
    init {
        header.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
    }

    private fun formatDate(info: NotificationDateInfo): String {
        // Checks run in order. A notification from today shows the today string. One from earlier
        // this year shows, for example, "5 March". One from an older year also shows the year,
        // such as "5 March 2021".
        return when {
            DateTimeUtils.isToday(info.currentItemCalendar.time) -> {
                context.getString(R.string.today)
            }
            DateTimeUtils.currentDateTime().year ==
                info.currentItemCalendar.get(Calendar.YEAR) -> {
                DateTimeUtils.formatDate(info.currentItemCalendar.time, "d MMMM")
            }
            else -> {
                DateTimeUtils.formatDate(info.currentItemCalendar.time, "d MMMM yyyy")
            }
        }
    }

    private fun buildDateInfo(holder: RecyclerView.ViewHolder): NotificationDateInfo? {
        // The cast throws if the RecyclerView uses a different adapter type.
        val adapter = holder.bindingAdapter as ListDelegationAdapter<*>
        val currentPosition = holder.bindingAdapterPosition
        // A negative position means the holder is no longer bound to an adapter item, so no header
        // info can be built.
        if (currentPosition < 0) {
            return null
        }
        val currentItem = adapter.getItem(currentPosition) as NotificationViewHolderDelegate.Data
        val currentDate = Calendar.getInstance().apply {
            time = currentItem.date
        }
        // At position 0, or when the previous item is not Data (soft cast), previousDate stays
        // null, which isDateChanged treats as a new day.
        val previousItem = if (holder.bindingAdapterPosition - 1 >= 0) {
            adapter.getItem(holder.bindingAdapterPosition - 1) as? NotificationViewHolderDelegate.Data
        } else {
            null
        }
        val previousDate = previousItem?.let {
            Calendar.getInstance().apply {
                time = it.date
            }
        }
        return NotificationDateInfo(
            currentDate,
            previousDate
        )
    }

    private fun isDateChanged(info: NotificationDateInfo): Boolean {
        // A missing previous date always counts as a change, so the first row gets a header.
        val previousItemCalendar = info.previousItemCalendar ?: return true
        // Compares the calendar day, not elapsed time: 23:59 on Jan 1 and 00:01 on Jan 2 differ,
        // while 00:01 and 23:59 on the same day do not.
        return info.currentItemCalendar.get(Calendar.YEAR) != previousItemCalendar.get(Calendar.YEAR) ||
            info.currentItemCalendar.get(Calendar.MONTH) != previousItemCalendar.get(Calendar.MONTH) ||
            info.currentItemCalendar.get(Calendar.DAY_OF_MONTH) !=
            previousItemCalendar.get(Calendar.DAY_OF_MONTH)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val holder = parent.getChildViewHolder(view)
        if (holder is NotificationDateItemDecoration) {
            val info = buildDateInfo(holder)
            if (info != null && isDateChanged(info)) {
                // Pushes the row down by the header height, leaving the space that onDrawOver
                // fills.
                outRect.set(0, header.measuredHeight, 0, 0)
            } else {
                super.getItemOffsets(outRect, view, parent, state)
            }
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child: View = parent.getChildAt(i)
            val holder = parent.getChildViewHolder(child) ?: continue
            if (holder is NotificationDateItemDecoration) {
                // This repeats the same checks as getItemOffsets, so headers are drawn only where
                // space was reserved.
                val info = buildDateInfo(holder) ?: continue
                if (!isDateChanged(info)) continue
                (header as TextView).apply {
                    text = formatDate(info)
                    layout(
                        parent.left,
                        0,
                        parent.right,
                        measuredHeight
                    )
                }
                c.save()
                // Moves the canvas up by the header height from the child's top, placing the
                // header in the reserved gap; save/restore keeps this translation from affecting
                // later drawing.
                c.translate(0f, (child.top - header.measuredHeight).toFloat())
                header.draw(c)
                c.restore()
            }
        }
    }

    /**
     * previousItemCalendar is null when there is no comparable previous notification.
     */
    private data class NotificationDateInfo(
        val currentItemCalendar: Calendar,
        val previousItemCalendar: Calendar?
    )
}
