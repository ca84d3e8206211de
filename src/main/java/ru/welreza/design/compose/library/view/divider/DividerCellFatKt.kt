/*
 * Draws a thick cell divider as a column of three full-width lines: a thin edge, a band of the
 * requested thickness, and another thin edge. A preview renders the shared sample set inside
 * Theme.
 */
package ru.welreza.design.compose.library.view.divider

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.welreza.design.compose.library.theming.Theme
import ru.welreza.design.compose.library.theming.dividerCellColor
import ru.welreza.design.compose.library.theming.dividerColor

@Composable
fun DividerCellFat(
    modifier: Modifier = Modifier,
    thickness: Dp = 3.dp
) {
    // The caller's modifier goes on the column, so padding there insets all three lines equally.
    // With the default, the total height is 0.5 + 3 + 0.5 = 4 dp.
    Column(modifier) {
        dividerCellMolecule(
            modifier = Modifier.fillMaxWidth(),
            color = dividerCellColor(),
            thickness = 0.5.dp
        )
        // Only this middle band uses the thickness parameter and dividerColor. The two 0.5 dp
        // edges stay fixed.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = dividerColor(),
            thickness = thickness
        )
        dividerCellMolecule(
            modifier = Modifier.fillMaxWidth(),
            color = dividerCellColor(),
            thickness = 0.5.dp
        )
    }
}

@Composable
@Preview
private fun DividerCellFatSmallPreview() {
    Theme(ComposableSingletonsDividerCellFatKt.dividerCellFatLambda)
}
