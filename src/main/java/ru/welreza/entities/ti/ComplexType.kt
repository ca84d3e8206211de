/*
 * Gson-mapped enum whose JSON names match its constants, including an explicit NONE.
 */
package ru.welreza.entities.ti

import com.google.gson.annotations.SerializedName

enum class ComplexType {
    @SerializedName(value = "MMO")
    MMO,

    @SerializedName(value = "BK")
    BK,

    @SerializedName(value = "NONE")
    NONE
}
