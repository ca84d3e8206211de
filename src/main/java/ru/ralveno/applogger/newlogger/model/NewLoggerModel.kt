/*
 * One log event: type, subtype, category and a parameter map, stamped when built with an ISO 8601
 * client date string and epoch milliseconds.
 */
package ru.ralveno.applogger.newlogger.model

import com.google.gson.annotations.SerializedName
import ru.ralveno.utils.DateUtils

data class NewLoggerModel(

    @SerializedName("type")
    val type: String = "",

    @SerializedName("subType")
    val subType: String = "",

    @SerializedName("category")
    val category: String= "",

    @SerializedName("eventParams")
    val eventParams: Map<String, Any> = mapOf(),

    @SerializedName("clientDt")
    val clientDt: String = DateUtils.getCurrentTimeInISO8601_4Format(),

    @SerializedName("timestamp")
    val timestamp: Long = System.currentTimeMillis()
)
