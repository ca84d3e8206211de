/*
 * Holds a price for each option, read by Gson; each key matches an OptionName string, such as sms1
 * or electronic_notification. Each price may be null.
 */
package ru.welreza.entities.sendpackage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OptionCostEntity(
    @SerializedName("enclose") val enclose: Double?,
    @SerializedName("sms1") val sms1: Double?,
    @SerializedName("sms2") val sms2: Double?,
    @SerializedName("value") val value: Double?,
    @SerializedName("caution") val caution: Double?,
    @SerializedName("electronic_notification") val electronicNotification: Double?,
    @SerializedName("legal_electronic_notification") val legalElectronicNotification: Double?
) : Serializable
