/*
 * Renders a settings-style cell with an optional leading image, a text block and a trailing
 * Material Switch. The two public overloads take AnnotatedString or plain String title and
 * subtitle, and both hand everything else to the private base composable. The base keeps its own
 * checked state, lets a tap on either the whole row or the switch flip it, and reports each new
 * value through onCheckedChange. Colours and image alpha animate between their enabled and
 * disabled values.
 */
package ru.welreza.design.compose.library.view.cell_selection_controls

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.welreza.design.compose.library.theming.PostDesignAppTheme
import ru.welreza.design.compose.library.theming.disabledTextColor
import ru.welreza.design.compose.library.theming.subtitleTextColor
import ru.welreza.design.compose.library.theming.titleTextColor

@Composable
fun CellSwitchRight(
    title: AnnotatedString,
    modifier: Modifier = Modifier,
    subtitle: AnnotatedString? = null,
    checked: Boolean = true,
    enabled: Boolean = true,
    painter: Painter? = null,
    color: Color? = null,
    contentDescription: String? = null,
    onCheckedChange: ((Boolean) -> Unit) = {}
) {
    // The lambda gets the two text colours and the weighted, padded modifier that the base
    // chooses, so both overloads share one layout.
    CellSwitchRightBase(
        content = { tc, sc, mod -> CellTitleBaseWidget(title, subtitle, tc, sc, mod) },
        modifier = modifier,
        checked = checked,
        enabled = enabled,
        painter = painter,
        color = color,
        contentDescription = contentDescription,
        onCheckedChange = onCheckedChange
    )
}

@Composable
fun CellSwitchRight(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    checked: Boolean = true,
    enabled: Boolean = true,
    painter: Painter? = null,
    color: Color? = null,
    contentDescription: String? = null,
    onCheckedChange: ((Boolean) -> Unit) = {}
) {
    CellSwitchRightBase(
        content = { tc, sc, mod -> CellTitleBaseWidget(title, subtitle, tc, sc, mod) },
        modifier = modifier,
        checked = checked,
        enabled = enabled,
        painter = painter,
        color = color,
        contentDescription = contentDescription,
        onCheckedChange = onCheckedChange
    )
}

@Composable
private fun CellSwitchRightBase(
    content: @Composable (Color, Color, Modifier) -> Unit,
    modifier: Modifier = Modifier,
    checked: Boolean = true,
    enabled: Boolean = true,
    painter: Painter? = null,
    color: Color? = null,
    contentDescription: String? = null,
    onCheckedChange: ((Boolean) -> Unit) = {}
) {
    // Despite their names, these two colours never reach the Switch. They are passed to the
    // content slot as its first and second colour, and they animate to disabledTextColor when
    // enabled turns false.
    val trackColor by animateColorAsState(targetValue = if (enabled) titleTextColor() else disabledTextColor())
    val thumbColor by animateColorAsState(targetValue = if (enabled) subtitleTextColor() else disabledTextColor())
    // Local copy of the checked flag, reset whenever the caller passes a new value
    var checkedState by remember(checked) { mutableStateOf(checked) }
    // Fades from 1 to ContentAlpha.disabled when disabled, and is applied only to the leading
    // image.
    val alpha by animateFloatAsState(targetValue = if (enabled) 1f else ContentAlpha.disabled)
    // The row click flips the local state and passes on the new value, so tapping anywhere on the
    // cell acts like tapping the switch. With enabled false, the click is turned off.
    Row(
        modifier = modifier.clickable(
            enabled = enabled,
            role = Role.Switch,
            onClick = {
                checkedState = !checkedState
                onCheckedChange.invoke(checkedState)
            }
        ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Without a painter, neither the image nor its 16dp start padding is drawn. A non-null
        // color tints the image, and null leaves it untinted.
        if (painter != null) {
            Image(
                painter = painter,
                contentDescription = contentDescription,
                modifier = Modifier.padding(start = 16.dp),
                alpha = alpha,
                colorFilter = color?.let { ColorFilter.tint(color) }
            )
        }
        // weight(1f) makes the text take all the width left between the image and the switch,
        // which pushes the switch to the end of the row.
        content(
            trackColor,
            thumbColor,
            Modifier
                .padding(
                    start = 16.dp,
                    top = 12.dp,
                    bottom = 12.dp
                )
                .weight(weight = 1f)
        )
        // The switch writes the same local state as the row click, so the two paths stay in step.
        // A new checked value from the caller still resets that state through remember(checked).
        Switch(
            checked = checkedState,
            onCheckedChange = {
                checkedState = it
                onCheckedChange.invoke(it)
            },
            modifier = Modifier.padding(cellComponentPaddingValues()),
            enabled = enabled,
            colors = switchDefaultsColors()
        )
    }
}

/**
 * Uses the defaults: checked, enabled, no image and no tint.
 */
@Preview
@Composable
private fun CellSwitchRightPreview() {
    PostDesignAppTheme {
        CellSwitchRight(
            title = "Директория",
            subtitle = "Директори 2"
        )
    }
}
