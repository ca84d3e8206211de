/*
 * Serializable view data for one courier arrival slot, with a display title, schedule id and date.
 */
package ru.welreza.android.domain.model.sendpackage

import java.io.Serializable
import org.joda.time.LocalDate

/**
* Время поступления курьера
* */
class CourierArrivalViewModel(
    val title: String,
    val scheduleId: String,
    val date: LocalDate,
) : Serializable {

    /**
     * Equality uses only scheduleId, so two slots with the same id but different titles or dates
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is CourierArrivalViewModel -> {
                if (scheduleId != other.scheduleId)  return false
                true
            }
            else -> {
                false
            }
        }
    }

    override fun hashCode(): Int {
        // Consistent with equals, which compares only scheduleId.
        return 31* scheduleId.hashCode()
    }

    override fun toString(): String {
        return "CourierArrivalViewModel(title=$title, scheduleId=$scheduleId, date=$date)"
    }
}
