/*
 * Holds a parcel's three integer sides, mapped by Gson from same-named JSON keys, and
 * Java-serializable.
 */
package ru.welreza.entities.parceldimensions

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ParcelDimensions(
    @SerializedName("length")
    val length: Int,
    @SerializedName("width")
    val width: Int,
    @SerializedName("height")
    val height: Int
): Serializable
