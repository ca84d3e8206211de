/*
 * JSON link kinds: url maps to TYPE_URL, deeplink to TYPE_DEEPLINK.
 */
package ru.welreza.android.domain.model.moreitems

import com.google.gson.annotations.SerializedName

enum class TypeLink {
    @SerializedName("url")
    TYPE_URL,
    @SerializedName("deeplink")
    TYPE_DEEPLINK
}
