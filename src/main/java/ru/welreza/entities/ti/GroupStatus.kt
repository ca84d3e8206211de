/*
 * Reduced form of a GroupHistory holding only title, code and direction, built by
 * findLastNonFutureStatus.
 */
package ru.welreza.entities.ti

import com.google.gson.annotations.SerializedName

data class GroupStatus(
    @SerializedName("title")
    val title: String,
    @SerializedName("code")
    val code: GroupHistory.GroupCode?,
    @SerializedName("direction")
    val direction: GroupHistory.Direction
)
