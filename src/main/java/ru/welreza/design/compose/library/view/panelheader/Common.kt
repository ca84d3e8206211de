package ru.welreza.design.compose.library.view.panelheader

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Used as the radius of the unbounded ripple around the back icon.
 */
internal val iconSize = 24.dp

/** Background of the panel headers' previews. */
internal val PreviewMainColor = Color(0xFFF5F7FA)
