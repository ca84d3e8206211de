/*
 * Gson-mapped name and value pair, one entry of an E22 info response's field list.
 */
package ru.welreza.android.data.entity.e22

import com.google.gson.annotations.SerializedName

data class E22Field(
    @SerializedName("fieldName")
    val fieldName: String = "",
    @SerializedName("fieldValue")
    val fieldValue: String = ""
)
