package ru.welreza.entities.deviceregistration

import com.google.gson.annotations.SerializedName

/**
 * Запрос на аттестацию авторизованного устройства.
 */
data class AttestRegisteredDeviceRequest(
    /** Токен устройства */
    @SerializedName("deviceToken") val deviceToken: String,
    /** Тип провайдера пуш уведомлений */
    @SerializedName("provider") val pushProviderType: PushProviderType,
    @SerializedName("nonce") val nonce: Nonce,
    /** Токен аттестации */
    @SerializedName("attestationStatement") val attestationStatement: String?,
    /** Ошибка на стороне приложения, если не удалось получить аттестацию */
    @SerializedName("clientErrorMessage") val errorMessage: String?,
)
