/*
 * Draws a selectable list cell with a checkbox at the start, followed by a title and an optional
 * subtitle. The two public overloads, one for plain strings and one for styled text, each build a
 * content lambda and pass it to a shared private base. The base lays out the row, animates the
 * text colors from the enabled flag and handles row taps. It then hands its animated colors and a
 * vertical-padding modifier to that lambda, so the text styling follows the enabled state. The
 * caller owns the checked value, and the base only mirrors it locally between recompositions.
 */
package ru.welreza.design.compose.library.view.cell_selection_controls

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.welreza.design.compose.library.theming.RPDesign
import ru.welreza.design.compose.library.theming.disabledTextColor
import ru.welreza.design.compose.library.theming.primaryTextColor
import ru.welreza.design.compose.library.theming.secondaryTextColor

/**
 * Styled-text variant: the title gets the primary or disabled color and the subtitle gets the
 * secondary or disabled color, both supplied by the base.
 */
@Composable
fun CellCheckboxLeft(
    title: AnnotatedString,
    modifier: Modifier = Modifier,
    subtitle: AnnotatedString? = null,
    checked: Boolean = true,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit = {},
) {
    CellCheckboxLeftBase(
        { boxColor, labelColor, twModifier ->
            CellTitleBaseWidget(
                title, subtitle,
                titleColor = boxColor,
                subtitleColor = labelColor,
                modifier = twModifier,
            )
        },
        modifier = modifier,
        checked = checked,
        enabled = enabled,
        onCheckedChange = onCheckedChange
    )
}

/**
 * Plain-string variant, the same as the styled one except for the text types passed to the title
 * widget.
 */
@Composable
fun CellCheckboxLeft(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    checked: Boolean = true,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit = {},
) {
    CellCheckboxLeftBase(
        { boxColor, labelColor, twModifier ->
            CellTitleBaseWidget(
                title, subtitle,
                titleColor = boxColor,
                subtitleColor = labelColor,
                modifier = twModifier,
            )
        },
        modifier = modifier,
        checked = checked,
        enabled = enabled,
        onCheckedChange = onCheckedChange
    )
}

/**
 * The content lambda receives, in order, the title color, the subtitle color and the modifier to
 * apply to its text block.
 */
@Composable
private fun CellCheckboxLeftBase(
    content: @Composable (boxColor: Color, labelColor: Color, modifier: Modifier) -> Unit,
    modifier: Modifier = Modifier,
    checked: Boolean = true,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit = {},
) {
    // animateColorAsState fades between colors when enabled changes instead of switching
    // instantly; for example, setting enabled to false moves the title toward disabledTextColor
    // over the animation.
    val boxColor = animateColorAsState(
        targetValue = if (enabled) primaryTextColor else disabledTextColor
    )
    val labelColor = animateColorAsState(
        targetValue = if (enabled) secondaryTextColor else disabledTextColor
    )
    // Local copy of the checked state, reset whenever the caller passes a new value
    var checked by remember(checked) { mutableStateOf(checked) }
    // The whole row is the tap target; on a tap the local value is flipped first and then
    // reported, so tapping an unchecked row sends true to onCheckedChange. With enabled set to
    // false the clickable is inactive, so taps neither flip the value nor notify the caller.
    Row(
        modifier = modifier
            .clickable(
                enabled = enabled,
                role = Role.Checkbox,
                onClick = {
                    checked = !checked
                    onCheckedChange(checked)
                }
            )
            .padding(end = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The checkbox shows the local mirrored value and uses the shared cell padding and color
        // helpers.
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier.padding(
                cellComponentPaddingValues()
            ),
            enabled = enabled,
            colors = checkboxDefaultsColors()
        )
        // Reading value takes the current animation frame, so the content recomposes while the
        // colors animate; the 12dp vertical padding spaces the text within the cell.
        content.invoke(
            boxColor.value,
            labelColor.value,
            Modifier.padding(vertical = 12.dp)
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun CellCheckboxLeftPreview() {
    RPDesign {
        // All four preview cells share this one state, so toggling any enabled cell updates every
        // cell.
        var checked by remember { mutableStateOf(false) }

        Column(modifier = Modifier) {
            CellCheckboxLeft(
                "Название",
                subtitle = "Второстепенный текст",
                checked = checked,
                onCheckedChange = {
                    checked = it
                },
            )
            CellCheckboxLeft("Название", checked = checked, onCheckedChange = { checked = it })
            // Disabled cell with no callback, so the default empty lambda is used and the cell
            // shows the disabled colors.
            CellCheckboxLeft("Название", checked = checked, enabled = false)
            // A bold AnnotatedString exercises the styled-text overload.
            CellCheckboxLeft(
                AnnotatedString(
                    text = "Вдохновение —врывается, когда захочет. Ты просто ждешь",
                    spanStyle = SpanStyle(
                        fontWeight = FontWeight.Bold,
                    )
                ),
                checked = checked,
                onCheckedChange = { checked = it }
            )
        }
    }
}
