/*
 * Send-package limits: maxCash and maxValue are required ints, maxMpoLines and maxXdrPrice may be
 * null.
 */
package ru.welreza.android.data.provider.api.entities.sendpackage

import com.google.gson.annotations.SerializedName

data class LimitsResponse(
    @SerializedName("maxCash")
    val maxCash: Int,
    @SerializedName("maxValue")
    val maxValue: Int,
    @SerializedName("maxMpoLines")
    val maxMpoLines: Int?,
    @SerializedName("maxXdrPrice")
    val maxXdrPrice: Int?
)
