package ru.welreza.entities.deviceregistration

import com.google.gson.annotations.SerializedName

/**
 * Запрос на регистрацию устройства с передачей данных для токена пуш уведомлений
 */
data class DeviceRegistrationPushRequest(
    @SerializedName("nonce") val nonce: Nonce?,
    /** Токен сервиса пуш уведомлений */
    @SerializedName("pushToken") val pushToken: String,
    /** Токен устройства */
    @SerializedName("deviceToken") val deviceToken: String,
    /** Тип провайдера пуш уведомлений */
    @SerializedName("pushProvider") val pushProviderType: PushProviderType,
    /** Название ОС */
    @SerializedName("os") val os: String,
    /** Версия ОС */
    @SerializedName("osVersion") val osVersion: String,
    /** Текущая версия приложения */
    @SerializedName("appVersion") val appVersion: String,
    /** Текущая версия апи */
    @SerializedName("apiVersion") val apiVersion: String,
)
