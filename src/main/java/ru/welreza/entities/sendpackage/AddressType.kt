/*
 * Lists the address kinds; each SerializedName equals its constant name, so JSON strings map one
 * to one.
 */
package ru.welreza.entities.sendpackage

import com.google.gson.annotations.SerializedName

enum class AddressType {
    @SerializedName("REGULAR")
    REGULAR,

    @SerializedName("POSTBOX")
    POSTBOX,

    @SerializedName("POSTE_RESTANTE")
    POSTE_RESTANTE,
}
