/*
 * Records whether the banner with these three ids was viewed.
 */
package ru.welreza.entities.adv

import androidx.room.Entity

@Entity
data class SumkAdvBannerLocal(
    val campaignId: String,
    val bannerId: String,
    val launchId: String,
    val wasViewed: Boolean
)
