/*
 * Exposes stored advert data read-only, except for the slot index, which has a setter.
 */
package ru.welreza.android.domain.preferences

interface AdvPreferences {

    val advSlotIndex: Int

    val advLinkUrl: String?

    val advImageUrl: String?

    val advShowCount: Int

    val duration: Float

    fun setAdvSlotIndex(advSlotIndex: Int)
}
