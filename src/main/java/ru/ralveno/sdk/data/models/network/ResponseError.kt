package ru.ralveno.sdk.data.models.network

import com.google.gson.annotations.SerializedName

/**
 * Модель ошибки из ответа сервера
 *
 * @property errorDesc описание ошибки
 * @property errorCode код ошибки
 */
internal data class ResponseError(
    @SerializedName("errorDesc") val errorDesc: String,
    @SerializedName("errorCode") val errorCode: String
)
