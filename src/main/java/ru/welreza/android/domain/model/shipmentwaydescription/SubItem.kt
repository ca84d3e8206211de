/*
 * Single Gson-mapped entry inside an Item, pairing an optional title with its optional
 * description.
 */
package ru.welreza.android.domain.model.shipmentwaydescription

import com.google.gson.annotations.SerializedName

data class SubItem(
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
)
