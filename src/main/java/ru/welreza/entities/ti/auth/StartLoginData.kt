package ru.welreza.entities.ti.auth

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A started login session: its id (the device id the server knows) and the client it runs for.
 */
data class StartLoginData(
    @SerializedName("sessionId") val sessionId: String,
    @SerializedName("options") val options: Options
) : Serializable {

    data class Options(
        @SerializedName("clientId") val clientId: String
    ) : Serializable
}
