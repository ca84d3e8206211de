/*
 * Protocol variants read from JSON; "FOUR_PASS" and "TWO_PASS" are the only values.
 */
package ru.welreza.entities.deviceregistration.dskpp

import com.google.gson.annotations.SerializedName

enum class ProtocolVariant {
    @SerializedName("FOUR_PASS")
    FOUR_PASS,
    @SerializedName("TWO_PASS")
    TWO_PASS
}
