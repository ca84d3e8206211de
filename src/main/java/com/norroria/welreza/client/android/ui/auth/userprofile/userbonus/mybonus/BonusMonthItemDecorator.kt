/*
 * Draws month headers above bonus history rows in a RecyclerView. One header view is inflated and
 * measured once. getItemOffsets reserves its height above each row that starts a new month, and
 * onDrawOver reuses the same view to draw into that gap, resetting its text and alpha for each
 * row. Only view holders that implement the marker interface are checked. dateInfo reads
 * HistoryItem start times from the holder's SectionAdapter to find where a month begins.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.mybonus

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.R
import java.util.Calendar
import ru.welreza.android.utils.DateTimeUtils
import ru.welreza.entities.ud.HistoryItem
import ru.welreza.mobileapp.widget.adapterdelegates.SectionAdapter

class BonusMonthItemDecorator(
    private val context: Context,
    recyclerView: RecyclerView
) : RecyclerView.ItemDecoration() {

    /**
     * Measuring with UNSPECIFIED specs sets measuredHeight before any layout pass, and
     * getItemOffsets relies on that height.
     */
    private val header: View = LayoutInflater.from(context)
        .inflate(R.layout.list_item_month_header, recyclerView, false)
        .apply {
            val widthSpec = View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )
            val heightSpec = View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )
            measure(widthSpec, heightSpec)
        }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val viewHolder = parent.getChildViewHolder(view)

        // Holders without the marker get the default empty offsets.
        if (viewHolder is BonusMonthItemDecoration) {
            val dateInfo = dateInfo(viewHolder)

            val currentMonth = dateInfo.currentItemMonth
            val previousMonth = dateInfo.previousItemMonth

            // previousMonth is also null when the previous row falls in another year. So December
            // 2022 followed by December 2023 still gets a header.
            if (previousMonth == null || currentMonth != previousMonth) {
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
            val view = parent.getChildAt(i)
            val viewHolder = parent.getChildViewHolder(view)

            if (viewHolder is BonusMonthItemDecoration) {
                val dateInfo = dateInfo(viewHolder)

                val currentMonth = dateInfo.currentItemMonth
                val previousMonth = dateInfo.previousItemMonth

                // A header is drawn above the first item of each month
                if (previousMonth == null || currentMonth != previousMonth) {
                    val textView = header as TextView
                    // view.alpha runs from 0 to 1 and is scaled to 0–255, so 0.5 gives 127. The
                    // header text and background fade together with their row.
                    val alpha = (255 * view.alpha).toInt()
                    textView.setTextColor(textView.textColors.withAlpha(alpha))
                    textView.background.alpha = alpha

                    textView.text = headerText(dateInfo)
                    // The header is laid out at y = 0 and moved into place with the canvas
                    // translate below.
                    textView.layout(parent.left, 0, parent.right, textView.measuredHeight)

                    // The row top minus the header height puts the header into the gap that
                    // getItemOffsets reserved.
                    var top = view.top - textView.measuredHeight
                    c.save()
                    c.translate(0f, top.toFloat())
                    textView.draw(c)
                    c.restore()
                }
            }
        }
    }

    // Marks view holders that get a month header
    interface BonusMonthItemDecoration

    private fun headerText(dateInfo: HistoryItemDateInfo): String {
        val month = monthName(dateInfo.currentItemMonth)

        val year = formatYear(dateInfo.currentItemYear)

        // This gives "March" for the current year and "March 2022" for any other year.
        return year?.let { "$month $year" } ?: month
    }

    private fun dateInfo(viewHolder: RecyclerView.ViewHolder): HistoryItemDateInfo {
        val bonusAdapter = viewHolder.bindingAdapter as SectionAdapter<*, *, *>
        val position = viewHolder.bindingAdapterPosition
        val historyItem = bonusAdapter.getItem(position) as HistoryItem
        val currentCalendar = Calendar.getInstance().apply { time = historyItem.startTime }
        // The as? cast gives null when the previous entry is not a HistoryItem, and that forces a
        // header.
        val previousItem = bonusAdapter.getItem(position - 1) as? HistoryItem
        val previousCalendar = previousItem?.let { Calendar.getInstance().apply { time = it.startTime } }
        // previousItemMonth is kept only when the previous item has the same year. That way,
        // matching month numbers across years are not treated as the same month.
        return HistoryItemDateInfo(
            currentItemMonth = currentCalendar.get(Calendar.MONTH),
            currentItemYear = currentCalendar.get(Calendar.YEAR),
            previousItemMonth = previousCalendar
                ?.takeIf { it.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR) }
                ?.get(Calendar.MONTH)
        )
    }

    private fun monthName(month: Int): String {
        // Calendar.MONTH is zero-based (January = 0), so month_names must start with January at
        // index 0.
        return context.resources.getStringArray(R.array.month_names)[month]
    }

    // The year is shown only when it differs from the current one
    private fun formatYear(year: Int): String? {
        // The year is compared against DateTimeUtils' current date, not against the Calendar
        // instances used in dateInfo.
        val currentYear = DateTimeUtils.currentDateTime().year
        return if (year == currentYear) null else year.toString()
    }

    private data class HistoryItemDateInfo(
        val currentItemMonth: Int,
        val currentItemYear: Int,
        val previousItemMonth: Int?
    )
}
