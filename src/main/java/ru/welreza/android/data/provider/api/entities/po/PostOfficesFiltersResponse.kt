/*
 * Mutable group of post office filters with a group id and title.
 */
package ru.welreza.android.data.provider.api.entities.po

import com.google.gson.annotations.SerializedName

data class PostOfficesFiltersResponse(
    @SerializedName("filterGroupId")
    var filterGroupId: String,
    @SerializedName("filters")
    var filters: List<PoFilter>? = arrayListOf(),
    @SerializedName("showTitle")
    var showTitle: Boolean,
    @SerializedName("title")
    var title: String
)
