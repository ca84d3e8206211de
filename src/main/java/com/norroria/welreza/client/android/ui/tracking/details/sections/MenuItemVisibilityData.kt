package com.norroria.welreza.client.android.ui.tracking.details.sections

/**
 * Which items of the tracked item details menu are shown.
 */
data class MenuItemVisibilityData(
    val refreshItem: Boolean,
    val deleteItem: Boolean,
    val renameItem: Boolean,
    val showQrItem: Boolean
)
