package com.norroria.welreza.client.android.ui.tracking.viewmodel

import com.norroria.welreza.client.android.R
import ru.welreza.entities.ti.TrackedItem

/**
 * Status icon and colours of a tracked item when group history is off: an archived item is grey,
 * an item whose last operation is final shows the done check, any other shows the info icon.
 */
object StatusIconHelper {

    @JvmStatic
    fun getStatusIcon(item: TrackedItem): Int =
        if (!item.isArchived && item.hasLastHistoryFlag) R.drawable.ic24_action_done
        else R.drawable.ic24_sign_info_default

    @JvmStatic
    fun getStatusColor(item: TrackedItem): Int = when {
        item.isArchived -> R.color.grayscale_context
        item.hasLastHistoryFlag -> R.color.common_choufleur
        else -> R.color.common_sky
    }

    @JvmStatic
    fun getStatusBackground(item: TrackedItem): Int = when {
        item.isArchived -> R.color.grayscale_stone
        item.hasLastHistoryFlag -> R.color.common_citron
        else -> R.color.common_sky_light
    }

    @JvmStatic
    fun getDefaultStatusColor(item: TrackedItem): Int =
        if (item.isArchived) R.color.grayscale_steel else R.color.grayscale_plastique

    @JvmStatic
    fun getIconRes(item: TrackedItem): Int = getStatusIcon(item)

    @JvmStatic
    fun getIconColor(item: TrackedItem): Int = getStatusColor(item)
}
