package ru.ralveno.data.models.chat

import com.google.gson.annotations.SerializedName

/**
 * The constructor value is not kept as a property. The SerializedName annotations repeat the same strings,
 * e.g. "fileName" for FILE_NAME.
 */
enum class ChatDataParamType(value: String) {
    @SerializedName(value = "text")
    TEXT(value = "text"),

    @SerializedName(value = "deeplink")
    DEEPLINK(value = "deeplink"),

    @SerializedName(value = "icon")
    ICON(value = "icon"),

    @SerializedName(value = "title")
    TITLE(value = "title"),

    @SerializedName(value = "description")
    DESCRIPTION(value = "description"),

    @SerializedName(value = "fileName")
    FILE_NAME(value = "fileName"),

    @SerializedName(value = "filePath")
    FILE_PATH(value = "filePath"),

    @SerializedName(value = "openStatus")
    OPEN_STATUS(value = "openStatus"),

    @SerializedName(value = "statusText")
    STATUS_TEXT(value = "statusText")
}
