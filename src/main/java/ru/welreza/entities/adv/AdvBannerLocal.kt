/*
 * Room entity recording whether a banner, by bannerId, was viewed.
 */
package ru.welreza.entities.adv

import androidx.room.Entity

@Entity
data class AdvBannerLocal(val bannerId: Int, val wasViewed: Boolean) {
    companion object
}
