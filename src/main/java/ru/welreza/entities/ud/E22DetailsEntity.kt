package ru.welreza.entities.ud

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * How and when the user's E22 agreement was activated. The channel is the raw string
 * (PORTAL, MA, OPS) that E22DetailsMapper turns into a state.
 */
data class E22DetailsEntity(
    @SerializedName("activationTime") val activationTime: String,
    @SerializedName("channel") val channel: String?,
    @SerializedName("opsIndex") val opsIndex: String?
) : Serializable
