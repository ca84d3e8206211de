/*
 * Gson maps "scheduleItemVOList" to scheduleItemList and "checkBoxPrintDocument" to
 * isNeedToPrintDocument, so renaming either property keeps its JSON key.
 */
package ru.welreza.entities.courier

import com.google.gson.annotations.SerializedName

data class ScheduleAndFields(
    @SerializedName("scheduleItemVOList")
    val scheduleItemList: List<CourierScheduleEntity>,

    @SerializedName("checkBoxPrintDocument")
    val isNeedToPrintDocument: Boolean
)
