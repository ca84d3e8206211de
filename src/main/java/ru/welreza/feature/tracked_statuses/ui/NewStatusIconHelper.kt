/*
 * Maps a group's status code to color and drawable resource IDs, for both history entries and
 * status entries. Private tables keyed by code are shared by the history lookups and the status
 * lookups. For history colors, isFeature comes before the code and switches to grayscale. Status
 * lookups and icon lookups use only the code and direction. A null entry or null code falls back
 * to sky colors or a default info icon.
 */
package ru.welreza.feature.tracked_statuses.ui

import ru.welreza.entities.ti.GroupHistory
import ru.welreza.entities.ti.GroupStatus
import ru.welreza.feature.trackingstatuses.api.R

object NewStatusIconHelper {
    /**
     * Accent color for a history entry. isFeature overrides the code: a LOST entry with isFeature
     * true gets grayscale_steel, not cabernet. A null history takes the null branch and gets
     * common_sky.
     */
    fun getStatusColor(history: GroupHistory?): Int {
        return if (history != null && history.isFeature) {
            R.color.grayscale_steel
        } else {
            when (history?.code) {
                null -> R.color.common_sky
                GroupHistory.GroupCode.RECEPTION_EXPECTED -> R.color.common_mandarin
                GroupHistory.GroupCode.IN_WAY -> R.color.common_sky
                GroupHistory.GroupCode.READY_FOR_DELIVERY -> R.color.common_citron
                GroupHistory.GroupCode.GIVING -> R.color.common_citron
                GroupHistory.GroupCode.LOST -> R.color.common_cabernet
                GroupHistory.GroupCode.SEIZED -> R.color.common_cabernet
                GroupHistory.GroupCode.ARCHIVE -> R.color.common_sky
                GroupHistory.GroupCode.DESTROYED -> R.color.common_cabernet
                GroupHistory.GroupCode.REJECT -> R.color.common_cabernet
            }
        }
    }

    /**
     * Background palette. GIVING uses citron here and READY_FOR_DELIVERY uses choufleur, which is
     * the reverse of the text palette.
     */
    private fun getCodeBackgroundColor(code: GroupHistory.GroupCode?): Int = when (code) {
        null -> R.color.common_sky_light
        GroupHistory.GroupCode.RECEPTION_EXPECTED -> R.color.common_cellulose
        GroupHistory.GroupCode.IN_WAY -> R.color.common_sky_light
        GroupHistory.GroupCode.READY_FOR_DELIVERY -> R.color.common_choufleur
        GroupHistory.GroupCode.GIVING -> R.color.common_citron
        GroupHistory.GroupCode.LOST -> R.color.common_flamingo
        GroupHistory.GroupCode.SEIZED -> R.color.common_flamingo
        GroupHistory.GroupCode.ARCHIVE -> R.color.common_sky_light
        GroupHistory.GroupCode.DESTROYED -> R.color.common_flamingo
        GroupHistory.GroupCode.REJECT -> R.color.common_flamingo
    }

    /**
     * isFeature comes first. A null history evaluates to false and falls through to the null-code
     * entry, which is common_sky_light.
     */
    fun getHistoryBackgroundColor(history: GroupHistory?): Int =
        when(history != null && history.isFeature) {
            true -> R.color.grayscale_context
            else -> getCodeBackgroundColor(history?.code)
        }

    /**
     * GroupStatus has no isFeature check, so a status background depends only on its code.
     */
    fun getStatusBackgroundColor(status: GroupStatus?): Int =
        getCodeBackgroundColor(status?.code)


    /**
     * Text palette. It matches the code branch of getStatusColor except for GIVING, which uses
     * choufleur here instead of citron.
     */
    private fun getCodeTextColor(code: GroupHistory.GroupCode?): Int = when (code) {
        null -> R.color.common_sky
        GroupHistory.GroupCode.RECEPTION_EXPECTED -> R.color.common_mandarin
        GroupHistory.GroupCode.IN_WAY -> R.color.common_sky
        GroupHistory.GroupCode.READY_FOR_DELIVERY -> R.color.common_citron
        GroupHistory.GroupCode.GIVING -> R.color.common_choufleur
        GroupHistory.GroupCode.LOST -> R.color.common_cabernet
        GroupHistory.GroupCode.SEIZED -> R.color.common_cabernet
        GroupHistory.GroupCode.ARCHIVE -> R.color.common_sky
        GroupHistory.GroupCode.DESTROYED -> R.color.common_cabernet
        GroupHistory.GroupCode.REJECT -> R.color.common_cabernet
    }

    /**
     * Same precedence as getHistoryBackgroundColor: isFeature entries get grayscale_steel text
     * whatever their code.
     */
    fun getHistoryTextColor(history: GroupHistory?): Int =
        when(history != null && history.isFeature) {
            true -> R.color.grayscale_steel
            else -> getCodeTextColor(history?.code)
        }

    fun getStatusTextColor(status: GroupStatus?): Int =
        getCodeTextColor(status?.code)


    /**
     * Both code and direction must be non-null, even though only IN_WAY checks the direction. For
     * example, LOST with a null direction returns ic24_sign_info_default, not the warning icon.
     */
    private fun getCodeIconRes(code: GroupHistory.GroupCode?, direction: GroupHistory.Direction?): Int =
        if (code != null && direction != null) {
            when (code) {
                GroupHistory.GroupCode.RECEPTION_EXPECTED -> R.drawable.ic24_postal_box_add
                // Only RECIPIENT gets the vehicle icon while in transit; every other direction
                // gets a backward arrow.
                GroupHistory.GroupCode.IN_WAY -> when (direction) {
                    GroupHistory.Direction.RECIPIENT -> R.drawable.ic24_postal_vehicle
                    else -> R.drawable.ic24_arrow_backward
                }
                GroupHistory.GroupCode.READY_FOR_DELIVERY -> R.drawable.ic24_postal_box_inoffice
                GroupHistory.GroupCode.GIVING -> R.drawable.ic24_action_done
                GroupHistory.GroupCode.LOST -> R.drawable.ic24_sign_warning
                GroupHistory.GroupCode.SEIZED -> R.drawable.ic24_sign_warning
                GroupHistory.GroupCode.ARCHIVE -> R.drawable.app_ic24_map_storehouse
                GroupHistory.GroupCode.DESTROYED -> R.drawable.ic24_sign_warning
                GroupHistory.GroupCode.REJECT -> R.drawable.ic24_sign_warning
            }
        } else
            R.drawable.ic24_sign_info_default

    /**
     * Unlike the history color lookups, the icon lookup ignores isFeature.
     */
    fun getHistoryIconRes(history: GroupHistory?): Int =
        getCodeIconRes(history?.code, history?.direction)


    fun getStatusIconRes(status: GroupStatus?): Int =
        getCodeIconRes(status?.code, status?.direction)
}
