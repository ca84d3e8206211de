package ru.welreza.entities.deviceregistration

import com.google.gson.annotations.SerializedName

/**
 * Ответ с кодом, полученным при регистрации устройства
 */
data class DeviceRegistrationResponse(
    @SerializedName("nonce") val nonce: Nonce?,
    /** код, полученный в результате верификации аттестации устройства */
    @SerializedName("accessToken") val accessToken: String?,
)
