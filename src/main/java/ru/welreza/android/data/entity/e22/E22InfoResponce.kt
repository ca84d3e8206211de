/*
 * Gson model pairing an rpoId with its E22Field list, which may be null.
 */
package ru.welreza.android.data.entity.e22

import com.google.gson.annotations.SerializedName

data class E22InfoResponce(
    @SerializedName("rpoId")
    val rpoId: String = "",
    @SerializedName("fields")
    val fields: List<E22Field>? = null
)
