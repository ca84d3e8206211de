/*
 * Identifies the delivered key by id and gives its size as an integer.
 */
package ru.welreza.entities.deviceregistration.dskpp

import com.google.gson.annotations.SerializedName

data class KeyPackage(
    @SerializedName("keyId")
    val keyId: String,
    @SerializedName("keySize")
    val keySize: Int
)
