package ru.welreza.entities.deviceregistration

import com.google.gson.annotations.SerializedName

/**
 * Запрос на регистрацию устройства
 */
@Suppress("LongParameterList")
data class DeviceRegistrationRequest(
    /** Идентификатор устройства */
    @SerializedName("deviceId") val deviceId: String,
    /** Токен устройства */
    @SerializedName("deviceToken") val deviceToken: String,
    /** Время создания token'а */
    @SerializedName("deviceTokenTimestamp") val deviceTokenTimestamp: Long,
    @SerializedName("attempt") val attempt: String,
    /** Название модели устройства */
    @SerializedName("deviceModel") val deviceModel: String,
    /** Производитель устройства */
    @SerializedName("deviceManufacturer") val deviceManufacturer: String,
    /** Название ОС */
    @SerializedName("os") val os: String,
    /** Версия ОС */
    @SerializedName("osVersion") val osVersion: String,
    /** Текущая версия приложения */
    @SerializedName("appVersion") val appVersion: String,
    /** Текущая версия апи */
    @SerializedName("apiVersion") val apiVersion: String,
    /** Тип провайдера пуш уведомлений */
    @SerializedName("pushProvider") val pushProviderType: PushProviderType,
    /** Nonce для подтверждения отправки запроса устройством */
    @SerializedName("nonce") val nonce: Nonce?,
    /** Токен аттестации */
    @SerializedName("attestationStatement") val attestationStatement: String?,
    /** Ошибка на стороне приложения, если не удалось получить аттестацию */
    @SerializedName("clientErrorMessage") val errorMessage: String?,
)
