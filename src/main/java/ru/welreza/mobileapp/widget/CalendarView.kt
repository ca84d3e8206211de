/*
 * Shows up to seven delivery days in a fixed row of day and weekday labels, with month captions,
 * and lets the user pick one of them. setDates is the entry point: it sets the month captions,
 * fills the labels and then picks a default selection. setSelection updates the selected state of
 * both labels and passes the chosen date to the listener. Taps on day labels reach setSelection
 * through onClick. The date list and selected index are written to SavedState and replayed through
 * setDates and setSelection when state is restored.
 */
package ru.welreza.mobileapp.widget

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.CalendarViewBinding
import org.joda.time.LocalDate
import ru.welreza.entities.ti.DeliverySchedule.WorkingDay

public class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {
    private val binding = CalendarViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * -1 means no day is selected.
     */
    private var selectedIndex: Int = -1
    /**
     * Holds every given day, including any past the seventh; setSelection indexes into this list.
     */
    private var dates: ArrayList<WorkingDay> = arrayListOf()

    /**
     * Seven fixed views; only the first seven dates are shown, and setSelection ignores indices
     * past the last view.
     */
    private val dayViews = listOf(
        binding.day1,
        binding.day2,
        binding.day3,
        binding.day4,
        binding.day5,
        binding.day6,
        binding.day7,
    )
    private val weekdayViews = listOf(
        binding.week1,
        binding.week2,
        binding.week3,
        binding.week4,
        binding.week5,
        binding.week6,
        binding.week7,
    )

    /**
     * The listener runs with the calendar as its receiver, so it can read or change the view
     * directly.
     */
    private var onDateChangedListener: (CalendarView.(LocalDate) -> Unit)? = null

    init {
        // Only day labels take clicks; weekday labels only mirror the selected and enabled state.
        dayViews.forEach { it.setOnClickListener(this) }
    }

    private fun setDays(days: List<WorkingDay>) {
        val currentDate = LocalDate.now()

        dates = arrayListOf<WorkingDay>().apply { addAll(days) }

        val dayViewsCount = dayViews.size
        // Example: 10 days give count 7, and 3 days give count 3; only the first count views are
        // updated.
        val count = minOf(days.size, dayViewsCount)

        for (i in 0 until count) {
            if (days[i].date == currentDate) {
                dayViews[i].setBackgroundResource(R.drawable.bg_calendar_view_current_day)
            } else {
                dayViews[i].setBackgroundResource(R.drawable.bg_calendar_view_day)
            }

            val isWorkingDay = days[i].isWork

            dayViews[i].text = "${days[i].date.dayOfMonth}"
            // Disabled labels do not deliver clicks, so non-working days cannot be picked by
            // tapping. setSelection itself does not check isWork.
            dayViews[i].isEnabled = isWorkingDay
            weekdayViews[i].text = days[i].date.dayOfWeek().asShortText
            weekdayViews[i].isEnabled = isWorkingDay
        }
    }

    private fun setMonths(days: List<WorkingDay>) {
        if (days.isEmpty()) {
            binding.monthStart.visibility = View.GONE
            binding.monthEnd.visibility = View.GONE
        } else {
            val firstMonth = days.first().date.monthOfYear

            val shortMonthsNames = binding.monthStart.resources.getStringArray(R.array.short_months_name)
            val fullMonthsNames = binding.monthStart.resources.getStringArray(R.array.months_name)

            var hasTwoMonths = false
            val dayViewsCount = dayViews.size
            val daysCount = minOf(dayViewsCount, days.size)

            // Index 0 sets firstMonth, so the scan starts at 1 and stops at the first visible day
            // of another month. Example: Jan 30, Jan 31, Feb 1 make monthEnd show the short
            // February name above day view 2, and monthStart show the short January name. When all
            // days fall in one month, the full name is shown and monthEnd is hidden.
            for (day in 1 until daysCount) {
                val month = days[day].date.monthOfYear

                if (month != firstMonth) {
                    hasTwoMonths = true
                    // The month of year is used 1-based as an index into the name arrays.
                    binding.monthEnd.text = shortMonthsNames[month - 1]
                    val layoutParams = binding.monthEnd.layoutParams as LayoutParams
                    // Sets monthEnd's startToStart to the id of the first day view in the new month.
                    // Reassigning layoutParams applies the change.
                    layoutParams.startToStart = dayViews[day].id
                    binding.monthEnd.layoutParams = layoutParams
                    break
                }
            }

            binding.monthStart.visibility = View.VISIBLE
            binding.monthStart.text = if (hasTwoMonths) shortMonthsNames[firstMonth - 1] else fullMonthsNames[firstMonth - 1]
            binding.monthEnd.visibility = if (hasTwoMonths) View.VISIBLE else View.GONE
        }
    }

    override fun onClick(v: View?) {
        // Views outside dayViews give -1 and are ignored.
        val selected = dayViews.indexOf(v)
        if (selected != -1) setSelection(selected)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            // selectedIndex is restored before setDates, so setDates keeps it unless it lies past
            // the last working day. setSelection then marks the labels again and notifies the
            // listener.
            dates = state.dates
            selectedIndex = state.selectedIndex
            setDates(dates)
            setSelection(selectedIndex)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        // The saved state holds the same list reference as dates.
        val state = SavedState(super.onSaveInstanceState())
        state.dates = dates
        state.selectedIndex = selectedIndex

        return state
    }

    fun setDates(dates: List<WorkingDay>) {
        setMonths(dates)
        setDays(dates)

        // On the first call the first working day is chosen. Later calls keep the selection unless
        // it lies past the last working day. Example: selection 5 with a last working index of 3
        // moves to 3. With no working days, the index is -1 and setSelection ignores it. When the
        // selection is kept, the listener is not called.
        if (selectedIndex == -1) {
            val minAvailableDayIndex = dates.indexOfFirst { it.isWork }
            setSelection(minAvailableDayIndex)
        } else {
            val maxAvailableDayIndex = dates.indexOfLast { it.isWork }
            if (selectedIndex > maxAvailableDayIndex) {
                setSelection(maxAvailableDayIndex)
            }
        }
    }

    fun setOnDateChangedListener(onDateChangedListener: CalendarView.(LocalDate) -> Unit) {
        this.onDateChangedListener = onDateChangedListener
    }

    fun setSelection(index: Int) {
        // An index of -1 or one past the dates or the day views is ignored. Re-selecting the same
        // index still notifies the listener.
        if (index == -1 || index >= dates.size || index >= dayViews.size) return

        // The old labels are cleared before the new ones are marked, so at most one pair shows as
        // selected.
        if (selectedIndex != -1) {
            dayViews[selectedIndex].isSelected = false
            weekdayViews[selectedIndex].isSelected = false
        }
        dayViews[index].isSelected = true
        weekdayViews[index].isSelected = true

        selectedIndex = index

        onDateChangedListener?.invoke(this, dates[index].date)
    }

    companion object

    /**
     * Writes dates and then selectedIndex, and the Parcel constructor reads them back in that same
     * order. The two orders must stay matched. writeList needs each WorkingDay to be a type Parcel
     * can write.
     */
    class SavedState : BaseSavedState {
        var selectedIndex = -1
        var dates: ArrayList<WorkingDay> = ArrayList()

        public constructor(parcelable: Parcelable?) : super(parcelable)

        public constructor(source: Parcel) : super(source) {
            source.readList(dates, WorkingDay::class.java.classLoader)
            selectedIndex = source.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)

            out.writeList(dates)
            out.writeInt(selectedIndex)
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                public override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source)
                }

                public override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
