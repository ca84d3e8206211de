package ru.welreza.design.compose.library.view.panelheader

import androidx.compose.ui.unit.dp

/**
 * Used as the radius of the unbounded ripple around the back icon.
 */
internal val iconSize = 24.dp
