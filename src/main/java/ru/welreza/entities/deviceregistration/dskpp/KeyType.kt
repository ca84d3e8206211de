/*
 * Key types read from JSON; "TOTP" is the only value that maps.
 */
package ru.welreza.entities.deviceregistration.dskpp

import com.google.gson.annotations.SerializedName

enum class KeyType {
    @SerializedName("TOTP")
    TOTP
}
