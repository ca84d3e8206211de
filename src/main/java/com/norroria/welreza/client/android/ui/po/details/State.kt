/*
 * Serializable value holder for a traffic view: a hide flag, working day ids, per-day traffic and
 * optional selected day and bubble positions, with equality, hash and text over all five fields.
 */
package com.norroria.welreza.client.android.ui.po.details

import java.io.Serializable
import ru.welreza.entities.po.TrafficInfoEntity

internal class State(
    val isHide: Boolean,
    val workingDaysIds: Set<Int?>,
    val daysTraffic: List<TrafficInfoEntity>,
    val selectedDayIndex: Int?,
    val selectedBubblePosition: Int?
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is State) return false

        if (isHide != other.isHide) return false
        if (workingDaysIds != other.workingDaysIds) return false
        if (daysTraffic != other.daysTraffic) return false
        if (selectedDayIndex != other.selectedDayIndex) return false
        if (selectedBubblePosition != other.selectedBubblePosition) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isHide.hashCode()
        result = 31 * result + workingDaysIds.hashCode()
        result = 31 * result + daysTraffic.hashCode()
        // A null index hashes as 0, so null and 0 collide in the hash, although equals still tells
        // them apart.
        result = 31 * result + (selectedDayIndex ?: 0)
        result = 31 * result + (selectedBubblePosition ?: 0)
        return result
    }

    override fun toString(): String {
        return "State(isHide=$isHide, workingDaysIds=$workingDaysIds, daysTraffic=$daysTraffic, selectedDayIndex=$selectedDayIndex, selectedBubblePosition=$selectedBubblePosition)"
    }

}
