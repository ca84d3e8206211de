package ru.welreza.entities.chat

import com.google.gson.annotations.SerializedName

/**
 * Web-чат init модель
 */
data class WebChatInit(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("hash")
    val hash: String,
    @SerializedName("authorised")
    val authorised: Boolean,
)
