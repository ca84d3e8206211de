/*
 * Gson-mapped group holding an optional title and the JSON "items" list, exposed as subItems.
 */
package ru.welreza.android.domain.model.shipmentwaydescription

import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("title")
    val title: String?,
    @SerializedName("items")
    val subItems: List<SubItem>?,
)
