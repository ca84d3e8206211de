/*
 * Popular service with code, name and integer group id; equality compares all three.
 */
package ru.welreza.android.data.provider.api.entities.po

import com.google.gson.annotations.SerializedName

data class PopularServiceNetwork(
    @SerializedName("code")
    val code: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("groupId")
    val groupId: Int
)
