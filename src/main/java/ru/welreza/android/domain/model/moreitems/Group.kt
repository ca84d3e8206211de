package ru.welreza.android.domain.model.moreitems

import com.google.gson.annotations.SerializedName

/**
 * A named group of the More screen's items; a hidden group hides its items.
 */
data class Group(
    @SerializedName("name")
    val name: String?,
    @SerializedName("is_visible")
    val isVisible: Boolean
)
