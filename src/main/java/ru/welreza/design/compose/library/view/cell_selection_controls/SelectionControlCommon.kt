/*
 * Gives the two-dp horizontal padding for selection-control components inside cells.
 */
package ru.welreza.design.compose.library.view.cell_selection_controls

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * Only start and end get 2 dp; top and bottom are zero.
 */
@Composable
fun cellComponentPaddingValues(): PaddingValues {
    return PaddingValues(start = 2.dp, end = 2.dp)
}
