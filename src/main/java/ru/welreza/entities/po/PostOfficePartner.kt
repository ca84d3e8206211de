/*
 * Partner brand name with optional full and short legal names, mapped by Gson.
 */
package ru.welreza.entities.po

import com.google.gson.annotations.SerializedName

data class PostOfficePartner(
    @SerializedName("brandName")
    val brandName: String,
    @SerializedName("legalName")
    val legalName: String?,
    @SerializedName("legalShortName")
    val legalShortName: String?
)
