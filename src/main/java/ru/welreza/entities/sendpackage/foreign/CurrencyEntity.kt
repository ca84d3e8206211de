/*
 * Holds one currency as Gson parses it from JSON, with its description, id and rate.
 */
package ru.welreza.entities.sendpackage.foreign

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CurrencyEntity(
    @SerializedName("description") val description: String,
    @SerializedName("id") val id: String,
    @SerializedName("rate") val rate: Double    //значение курса валют
):Serializable
