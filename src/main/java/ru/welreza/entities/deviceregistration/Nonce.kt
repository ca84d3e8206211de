package ru.welreza.entities.deviceregistration

import com.google.gson.annotations.SerializedName

/**
 * Одноразовый токен для запроса и верификации аттестации устройства
 */
data class Nonce(
    /** уникальный токен в формате Base64 */
    @SerializedName("nonceBase64") val nonceBase64: String,
    /** таймштамп получения токена */
    @SerializedName("timestamp") val timestamp: Long,
    /** операция, которую надо выполнить в приложении */
    @SerializedName("operation") val operation: NonceOperation,
)
