/*
 * Holds the three colours used by a panel header, compared by value as a data class.
 */
package ru.welreza.design.compose.library.view.panelheader

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

@Stable
public data class PanelHeaderPallet(
    val titleColor: Color,
    val foregroundColor: Color,
    val backgroundColor: Color,
)
