package ru.welreza.android.data.entity.ud

import com.google.gson.annotations.SerializedName

/**
 * No defaults here, so Gson skips the constructor; a missing key leaves that URL null despite the
 * non-null type.
 */
data class EsiaLoginResponse(
    // ссылка, на которую перейдёт приложение после отмены авторизации
    @SerializedName("deniedClientUrl")
    val deniedClientUrl: String,
    // ссылка, на которую перейдёт приложение после неудачной авторизации
    @SerializedName("failClientUrl")
    val failClientUrl: String,
    // ссылка, с которой начинается вход через Госуслуги
    @SerializedName("startLoginUrl")
    val startLoginUrl: String,
    // ссылка, на которую перейдёт приложение после успешной авторизации
    @SerializedName("successClientUrl")
    val successClientUrl: String
)
