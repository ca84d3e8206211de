/*
 * Serializable ad entry read by Gson, pairing a code string with an optional type.
 */
package ru.welreza.entities.ads

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CarouselAd(
    @SerializedName("type")
    val type: Type?,
    @SerializedName("code")
    val code: String
): Serializable {
    /**
     * Mapped from lowercase JSON strings through SerializedName.
     */
    enum class Type {
        @SerializedName("yandex")
        YANDEX,

        @SerializedName("elsator")
        ELSATOR,
    }
}
