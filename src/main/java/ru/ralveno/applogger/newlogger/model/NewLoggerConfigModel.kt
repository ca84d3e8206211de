/*
 * Logger settings mapped by Gson as enabled and period, with defaults true and 60.
 */
package ru.ralveno.applogger.newlogger.model

import com.google.gson.annotations.SerializedName

data class NewLoggerConfigModel(
    @SerializedName("enabled")
    val enabled: Boolean = true,
    @SerializedName("period")
    val period: Long = 60
)
