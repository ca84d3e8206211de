/*
 * Draws a horizontal Material divider whose color defaults to the theme's divider color and whose
 * thickness defaults to 1 dp, with a preview that renders it inside the theme wrapper.
 */
package ru.welreza.design.compose.library.view.divider

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.welreza.design.compose.library.theming.dividerColor
import ru.welreza.design.compose.library.theming.theme

@Composable
fun dividerCellMolecule(
    modifier: Modifier = Modifier,
    color: Color = dividerColor(),
    thickness: Dp = 1.dp,
) = Divider(
    color = color,
    thickness = thickness,
    modifier = modifier,
)

@Preview
@Composable
private fun DividerCellMoleculeSmallPreview() {
    theme {
        // Called with no arguments, so the preview shows both defaults.
        dividerCellMolecule()
    }
}
