/*
 * Gson-mapped service entry with a code, name and integer group id.
 */
package ru.welreza.entities.po

import com.google.gson.annotations.SerializedName

data class PopularService(
    @SerializedName("code")
    val code: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("groupId")
    val groupId: Int
)
