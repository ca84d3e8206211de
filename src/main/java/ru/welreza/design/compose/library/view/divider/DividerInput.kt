/*
 * Draws a full-width rounded bar as an input underline in three states that differ only in color
 * and thickness; each public function fixes those two values and passes the caller's modifier to
 * the private builder, and the preview shows the default state.
 */
package ru.welreza.design.compose.library.view.divider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.welreza.design.compose.library.theming.activeDividerColor
import ru.welreza.design.compose.library.theming.destructiveDividerColor
import ru.welreza.design.compose.library.theming.dividerColor
import ru.welreza.design.compose.library.theming.theme

@Composable
private fun DividerInput(
    modifier: Modifier = Modifier,
    color: Color,
    thickness: Dp
) {
    // The box has no content, so its height is exactly the thickness, and the CircleShape
    // background rounds both ends of the thin bar.
    Box(
        modifier
            .fillMaxWidth()
            .height(thickness)
            .background(color, shape = CircleShape)
    )
}

@Composable
fun DividerInputActive(
    modifier: Modifier = Modifier
) = DividerInput(modifier, activeDividerColor(), thickness = 2.dp)

@Composable
fun DividerInputDefault(
    modifier: Modifier = Modifier
) = DividerInput(modifier, dividerColor(), thickness = 1.dp)

/**
 * Uses the same 2 dp as the active state, so only the color tells the two apart.
 */
@Composable
fun DividerInputDestructive(
    modifier: Modifier = Modifier
) = DividerInput(modifier, destructiveDividerColor(), thickness = 2.dp)

@Preview
@Composable
private fun DividerInputSmallPreview() =
    theme {
        DividerInputDefault()
    }
