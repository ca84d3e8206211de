/*
 * Active and full counts plus optional complex code, pickup flag and a ComplexType, each mapped
 * from the same-named JSON key.
 */
package ru.welreza.entities.ti

import com.google.gson.annotations.SerializedName

data class GroupInfo(
    @SerializedName("activeCount")
    val activeCount: Int,
    @SerializedName("complexCode")
    val complexCode: String?,
    @SerializedName("complexShouldPickUpGroup")
    val complexShouldPickUpGroup: Boolean?,
    @SerializedName("complexType")
    val complexType: ComplexType,
    @SerializedName("fullCount")
    val fullCount: Int
)
