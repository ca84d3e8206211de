/*
 * Gson-mapped response with one required flag read from the qrIdentityDisabled key.
 */
package ru.welreza.entities.qr

import com.google.gson.annotations.SerializedName

data class QrIdentityDisableResponse(
    @SerializedName("qrIdentityDisabled") val qrIdentityDisabled: Boolean
)
