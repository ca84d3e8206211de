/*
 * Gson-mapped phone entry; JSON phoneIsFax maps to isFax, the only non-nullable field.
 */
package ru.welreza.entities.po

import com.google.gson.annotations.SerializedName

data class PostPhone(
    @SerializedName("phoneNumber")
    val phoneNumber: String?,
    @SerializedName("phoneTownCode")
    val phoneTownCode: String? = null,
    @SerializedName("phoneIsFax")
    val isFax: Boolean,
    @SerializedName("phoneTypeName")
    val phoneTypeName: String?
)
