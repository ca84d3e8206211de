/*
 * Gson model of an electronic power of attorney, holding only agentFio.
 */
package ru.welreza.entities.epoa

import com.google.gson.annotations.SerializedName

data class ElectronicPowerOfAttorneyItem(

    @SerializedName("agentFio")
    val agentFio: String
)
