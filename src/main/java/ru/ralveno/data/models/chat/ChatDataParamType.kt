package ru.ralveno.data.models.chat

import i9.c_2

/**
 * The constructor value is not kept as a property. The c_2 annotations repeat the same strings,
 * e.g. "fileName" for FILE_NAME.
 */
enum class ChatDataParamType(value: String) {
    @c_2(value = "text")
    TEXT(value = "text"),

    @c_2(value = "deeplink")
    DEEPLINK(value = "deeplink"),

    @c_2(value = "icon")
    ICON(value = "icon"),

    @c_2(value = "title")
    TITLE(value = "title"),

    @c_2(value = "description")
    DESCRIPTION(value = "description"),

    @c_2(value = "fileName")
    FILE_NAME(value = "fileName"),

    @c_2(value = "filePath")
    FILE_PATH(value = "filePath"),

    @c_2(value = "openStatus")
    OPEN_STATUS(value = "openStatus"),

    @c_2(value = "statusText")
    STATUS_TEXT(value = "statusText")
}
