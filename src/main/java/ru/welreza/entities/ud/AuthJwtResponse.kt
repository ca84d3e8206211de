/*
 * Holds the token, deviceId and Options from an auth response; it is not declared Serializable.
 */
package ru.welreza.entities.ud

import com.google.gson.annotations.SerializedName
import ru.welreza.entities.ti.auth.StartLoginData.Options

data class AuthJwtResponse(
    @SerializedName("token")
    val token: String,
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("options")
    val options: Options
)
