/*
 * Holds one composable sample that stacks three plain cell dividers below a 12 dp top padding, to
 * show the line at several widths.
 */
package ru.welreza.design.compose.library.view.divider

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsDividerCellKt {
    val dividerCellLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(top = 12.dp)
        ) {
            // Only a modifier is passed, so the color and thickness come from the defaults of
            // dividerCellMolecule. The side inset narrows from 36 to 8 dp.
            dividerCellMolecule(modifier = Modifier.padding(horizontal = 36.dp, vertical = 12.dp))
            dividerCellMolecule(modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp))
            dividerCellMolecule(modifier = Modifier.padding(horizontal = 8.dp, vertical = 12.dp))
        }
    }
}
