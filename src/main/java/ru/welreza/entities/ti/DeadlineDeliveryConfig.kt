/*
 * Wraps the one claimUrl value read from JSON; unlike its neighbours it is not Serializable.
 */
package ru.welreza.entities.ti

import com.google.gson.annotations.SerializedName

data class DeadlineDeliveryConfig(
    @SerializedName("claimUrl") val claimUrl: String
)
