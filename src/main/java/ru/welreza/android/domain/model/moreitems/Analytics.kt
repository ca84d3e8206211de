/*
 * Gson-mapped analytics block of a MoreItem; only abTest is declared nullable.
 */
package ru.welreza.android.domain.model.moreitems

import com.google.gson.annotations.SerializedName

data class Analytics(
    @SerializedName("id")
    val id: String,
    @SerializedName("target")
    val target: String,
    @SerializedName("ab_test")
    val abTest: String?
)
