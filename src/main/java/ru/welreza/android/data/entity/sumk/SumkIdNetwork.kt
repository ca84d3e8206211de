/*
 * Bundles the campaignId, bannerId and launchId strings for Gson under the same keys. Equality
 * covers all three ids.
 */
package ru.welreza.android.data.entity.sumk

import com.google.gson.annotations.SerializedName

class SumkIdNetwork(
    @SerializedName("campaignId")
    private val campaignId: String,
    @SerializedName("bannerId")
    private val bannerId: String,
    @SerializedName("launchId")
    private val launchId: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SumkIdNetwork) return false

        // The ids are compared in declaration order, and all three must match for equality.
        if (campaignId != other.campaignId) return false
        if (bannerId != other.bannerId) return false
        if (launchId != other.launchId) return false

        return true
    }

    override fun hashCode(): Int {
        // hashCode combines the same three ids with the factor 31, so equal objects get equal
        // hashes.
        var result = campaignId.hashCode()
        result = 31 * result + bannerId.hashCode()
        result = 31 * result + launchId.hashCode()
        return result
    }

    override fun toString(): String {
        return "SumkIdNetwork(campaignId=$campaignId, bannerId=$bannerId, launchId=$launchId)"
    }
}
