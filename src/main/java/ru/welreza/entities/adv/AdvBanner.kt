/*
 * Room entity and Gson model for a banner keyed by bannerId, holding an image id, a priority and
 * an optional link URL.
 */
package ru.welreza.entities.adv

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
data class AdvBanner(
    @PrimaryKey
    @SerializedName("bannerId")
    val bannerId: Int,
    @SerializedName("imageId")
    val imageId: Int,
    @SerializedName("priority")
    val priority: Int,
    @SerializedName("url")
    val url: String?
) {
    companion object
}
