/*
 * Gson model that attaches optional address details, a free comment and contact data to a barcode,
 * the only field not declared nullable.
 */
package ru.welreza.android.data.entity.ems

import com.google.gson.annotations.SerializedName

data class EmsCommentNetwork(
    @SerializedName("barcode")
    val barcode: String,
    @SerializedName("entranceNumber")
    val entranceNumber: String?,
    @SerializedName("intercomNumber")
    val intercomNumber: String?,
    @SerializedName("floorNumber")
    val floorNumber: String?,
    @SerializedName("comment")
    val comment: String?,
    @SerializedName("contactName")
    val contactName: String?,
    @SerializedName("contactPhone")
    val contactPhone: String?
)
