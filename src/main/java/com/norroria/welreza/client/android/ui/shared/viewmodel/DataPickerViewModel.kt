/*
 * Holds picker entries as id/text pairs and builds them from TimeSlots. formatSlot renders one
 * slot as a relative day label, a comma and the time text. groupSlotsByDate maps day labels to
 * lists of entries, and LinkedHashMap keeps the labels in insertion order. Both use
 * formatTimeRange, which prints either the start time alone or a start–end interval through a
 * string resource.
 */
package com.norroria.welreza.client.android.ui.shared.viewmodel

import com.norroria.welreza.client.android.R
import java.io.Serializable
import org.joda.time.LocalDateTime
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.utils.DateTimeUtils

class DataPickerViewModel(
    val id: String,
    val text: String
) : Serializable {

    class TimeSlot(
        val slotId: String,
        val beginTime: LocalDateTime,
        val endTime: LocalDateTime
    ) : Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TimeSlot) return false

            if (slotId != other.slotId) return false
            if (beginTime != other.beginTime) return false
            if (endTime != other.endTime) return false

            return true
        }

        /**
         * Combines the three field hashes with multiplier 31, over the same fields equals
         * compares, so equal slots always hash equally.
         */
        override fun hashCode(): Int {
            var result = slotId.hashCode()
            result = 31 * result + beginTime.hashCode()
            result = 31 * result + endTime.hashCode()
            return result
        }

        override fun toString(): String {
            return "TimeSlot(slotId=$slotId, beginTime=$beginTime, endTime=$endTime)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataPickerViewModel) return false

        if (id != other.id) return false
        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + text.hashCode()
        return result
    }

    override fun toString(): String {
        return "DataPickerViewModel(id=$id, text=$text)"
    }

    companion object {

        enum class TimeFormatType: Serializable {
            SINGLE,   // Только время: 12:00
            INTERVAL  // Интервал: время начала и окончания
        }

        /**
         * Форматирует только время (без даты)
         */
        private fun formatTimeRange(
            startTime: LocalDateTime,
            endTime: LocalDateTime,
            timeFormatType: TimeFormatType,
            stringProvider: StringProvider
        ): String {
            // "H:mm" prints the hour without a leading zero, as in 9:05 or 14:30; the end time is
            // formatted even for SINGLE, which does not use it.
            val startTimeStr = DateTimeUtils.formatLocal(startTime, "H:mm")
            val endTimeStr = DateTimeUtils.formatLocal(endTime, "H:mm")

            return when (timeFormatType) {
                TimeFormatType.SINGLE -> startTimeStr
                TimeFormatType.INTERVAL -> stringProvider.getFormattedString(
                    R.string.combined_delivery_time_slot_interval,
                    startTimeStr,
                    endTimeStr
                )
            }
        }

        fun formatSlot(
            slot: TimeSlot,
            timeFormatType: TimeFormatType,
            stringProvider: StringProvider
        ): String {
            val dayLabel = DateTimeUtils.getRelativeDayLabel(
                slot.beginTime,
                stringProvider.getString(R.string.today),
                stringProvider.getString(R.string.tomorrow)
            )
            val timeRange = formatTimeRange(
                slot.beginTime,
                slot.endTime,
                timeFormatType,
                stringProvider
            )

            // For a slot from 9:00 to 10:30 whose day label is the today string, INTERVAL yields
            // that label, ", " and the interval resource filled with 9:00 and 10:30.
            return "$dayLabel, $timeRange"
        }

        fun groupSlotsByDate(
            timeSlots: List<TimeSlot>,
            timeFormatType: TimeFormatType,
            stringProvider: StringProvider
        ): LinkedHashMap<CharSequence, ArrayList<DataPickerViewModel>> {

            val result = LinkedHashMap<CharSequence, ArrayList<DataPickerViewModel>>()

            // Groups are built from runs of consecutive slots that share a day label, so the input
            // should be ordered by begin time; a label that reappears later replaces its earlier
            // list in the map.
            var currentList = ArrayList<DataPickerViewModel>()
            var currentDayText = ""

            timeSlots.forEach { combinedDataPickerSlot ->

                val dayText = DateTimeUtils.getRelativeDayLabel(
                    combinedDataPickerSlot.beginTime,
                    stringProvider.getString(R.string.today),
                    stringProvider.getString(R.string.tomorrow)
                )

                // The first slot seeds the current label, so it does not store the still-empty
                // initial list.
                if (currentDayText.isEmpty()) {
                    currentDayText = dayText
                }

                // A label change closes the finished run: its list is stored under its label, and
                // a fresh list starts for the new day.
                if (currentDayText != dayText) {
                    result[currentDayText] = currentList
                    currentList = ArrayList()
                    currentDayText = dayText
                }

                val timeRange = formatTimeRange(
                    combinedDataPickerSlot.beginTime,
                    combinedDataPickerSlot.endTime,
                    timeFormatType,
                    stringProvider
                )

                currentList.add(
                    DataPickerViewModel(combinedDataPickerSlot.slotId, timeRange)
                )

                // The last run has no later label change, so it is stored when the last slot is
                // reached; an empty input never enters the loop and returns an empty map.
                if (combinedDataPickerSlot == timeSlots.last()) {
                    result[currentDayText] = currentList
                }
            }
            return result
        }
    }
}
