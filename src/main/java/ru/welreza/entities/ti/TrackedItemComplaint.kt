/*
 * Gson-mapped complaint holding an id and a text, both of which may be null.
 */
package ru.welreza.entities.ti

import com.google.gson.annotations.SerializedName

data class TrackedItemComplaint(

    @SerializedName("id")
    val id: String?,

    @SerializedName("text")
    val text: String?
)
