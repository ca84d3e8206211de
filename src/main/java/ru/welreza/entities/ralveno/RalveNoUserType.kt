/*
 * Client types parsed by Gson; the JSON string "ClientNotFound" maps to NOT_FOUND.
 */
package ru.welreza.entities.ralveno

import com.google.gson.annotations.SerializedName

enum class RalveNoUserType {
    @SerializedName("Full")
    FULL,
    @SerializedName("Lite")
    LITE,
    @SerializedName("LiteIdent")
    LITE_IDENT,
    @SerializedName("ClientNotFound")
    NOT_FOUND
}
