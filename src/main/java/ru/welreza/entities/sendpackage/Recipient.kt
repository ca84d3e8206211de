/*
 * Holds a recipient's name, address, postal index and phone. Gson maps it to and from JSON, and it
 * is Serializable.
 */
package ru.welreza.entities.sendpackage

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Recipient(
    @SerializedName("address")
    val address: String?,
    @SerializedName("name")
    val name: String,
    @SerializedName("index")
    val index: String?,
    @SerializedName("posteRestanteAddress")
    private val posteRestanteAddress: String?,
    var phone: String?
) : Serializable {
}
