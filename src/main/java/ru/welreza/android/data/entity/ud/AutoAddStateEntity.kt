/*
 * Holds two Gson-mapped boolean flags, false by default, stored under JSON keys that differ from
 * the property names.
 */
package ru.welreza.android.data.entity.ud

import com.google.gson.annotations.SerializedName

internal data class AutoAddStateEntity(
    @SerializedName("withOrderName")
    var isReceiveOrderName: Boolean = false,

    @SerializedName("byFioAndAddress")
    var isByFioAndAddress: Boolean = false
)
