/*
 * Renders a list cell with an optional leading icon, a title and subtitle block, and a radio
 * button at the end of the row. The two public overloads differ only in whether the title and
 * subtitle are plain strings or annotated strings, and both hand a title-drawing lambda to the
 * shared private base. The base derives animated colors and alpha from the enabled flag and keeps
 * its own copy of the selection. A click on the whole row or on the radio button runs the same
 * toggle, which flips that copy and reports the new value through the callback.
 */
package ru.welreza.design.compose.library.view.cell_selection_controls

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ContentAlpha
import androidx.compose.material.RadioButton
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
import ru.welreza.design.compose.library.theming.WelreZaTheme
import ru.welreza.design.compose.library.theming.backgroundPrimary
import ru.welreza.design.compose.library.theming.elementSecondary
import ru.welreza.design.compose.library.theming.elementTetriary
import ru.welreza.design.compose.library.theming.graphicsBlackSec
import ru.welreza.design.compose.library.theming.textActionPrimary

/**
 * Overload for styled text: the lambda forwards the colors and modifier chosen by the base to
 * CellTitleBaseWidget, so the title layout stays the same for both overloads.
 */
@Composable
fun CellRadioButtonRight(
    title: AnnotatedString,
    modifier: Modifier = Modifier,
    subtitle: AnnotatedString? = null,
    checked: Boolean = true,
    enabled: Boolean = true,
    icon: Painter? = null,
    iconTint: Color? = null,
    contentDescription: String? = null,
    onCheckedChange: (Boolean) -> Unit = {},
) {
    CellRadioButtonRightBase(
        content = { titleColor, subtitleColor, twModifier ->
            CellTitleBaseWidget(
                title = title,
                subtitle = subtitle,
                titleColor = titleColor,
                subtitleColor = subtitleColor,
                modifier = twModifier
            )
        },
        modifier = modifier,
        checked = checked,
        enabled = enabled,
        icon = icon,
        iconTint = iconTint,
        contentDescription = contentDescription,
        onCheckedChange = onCheckedChange,
    )
}

/**
 * Overload for plain strings, built the same way as the annotated version with the String variant
 * of CellTitleBaseWidget.
 */
@Composable
fun CellRadioButtonRight(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    checked: Boolean = true,
    enabled: Boolean = true,
    icon: Painter? = null,
    iconTint: Color? = null,
    contentDescription: String? = null,
    onCheckedChange: (Boolean) -> Unit = {},
) {
    CellRadioButtonRightBase(
        content = { titleColor, subtitleColor, twModifier ->
            CellTitleBaseWidget(
                title = title,
                subtitle = subtitle,
                titleColor = titleColor,
                subtitleColor = subtitleColor,
                modifier = twModifier
            )
        },
        modifier = modifier,
        checked = checked,
        enabled = enabled,
        icon = icon,
        iconTint = iconTint,
        contentDescription = contentDescription,
        onCheckedChange = onCheckedChange,
    )
}

/**
 * The content slot gets the title color, the second animated color (which both overloads use for
 * the subtitle) and a modifier that already carries padding and weight.
 */
@Composable
private fun CellRadioButtonRightBase(
    content: @Composable (Color, Color, Modifier) -> Unit,
    modifier: Modifier = Modifier,
    checked: Boolean = true,
    enabled: Boolean = true,
    icon: Painter? = null,
    iconTint: Color? = null,
    contentDescription: String? = null,
    onCheckedChange: (Boolean) -> Unit = {},
) {
    // Animated, so switching enabled fades the text color instead of jumping to the new value.
    val contentColor by animateColorAsState(
        if (enabled) textActionPrimary else elementTetriary
    )

    val borderColor by animateColorAsState(
        if (enabled) graphicsBlackSec else elementTetriary
    )


    // Local selection state, reset whenever the checked argument changes
    var stateChecked by remember(checked) { mutableStateOf(checked) }
    // Fades the icon between full opacity and ContentAlpha.disabled when enabled changes.
    val contentAlpha = animateFloatAsState(if (enabled) 1f else ContentAlpha.disabled)
    // Keyed on the current selection and the callback, so a new lambda is built after each toggle
    // or when the caller passes a new callback.
    val onClick = remember(stateChecked, onCheckedChange) {
        {
            // Flips rather than always selecting, so a second click clears the mark. For example,
            // starting from checked = false, one click sets stateChecked to true and calls
            // onCheckedChange(true), and the next click reports false.
            stateChecked = !stateChecked
            // Runs after the flip, so the callback receives the new value. If the caller then
            // passes that value back as checked, the remember key changes but the state already
            // matches.
            onCheckedChange(stateChecked)
        }
    }
    // The row and the radio button share one click handler, so a tap anywhere in the cell toggles
    // it. Role.RadioButton lets accessibility services announce the row as a radio button.
    Row(
        modifier = modifier.clickable(
            enabled = enabled,
            role = Role.RadioButton,
            onClick = onClick
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The icon is drawn only when a painter is given, and a tint is applied only when iconTint
        // is non-null.
        icon?.let {
            Image(
                alpha = contentAlpha.value,
                modifier = Modifier.padding(start = 16.dp),
                painter = it,
                colorFilter = iconTint?.let { ColorFilter.tint(iconTint) },
                contentDescription = contentDescription
            )
        }

        // weight(1f) gives the text all the width left over after the icon and the button, which
        // keeps the radio button at the end of the row.
        content.invoke(
            contentColor,
            borderColor,
            Modifier
                .padding(start = 16.dp, top = 12.dp, bottom = 12.dp)
                .weight(1f)
        )

        // Shows the local state rather than the checked argument, so it updates right away on a
        // click even before the caller recomposes.
        RadioButton(
            modifier = Modifier.padding(cellComponentPaddingValues()),
            selected = stateChecked,
            enabled = enabled,
            onClick = onClick,
            colors = radioButtonDefaultsColors()
        )
    }
}

/**
 * Preview of four cells on the primary background, covering unchecked, checked with disabled, and
 * checked with enabled.
 */
@Preview(showBackground = true)
@Composable
private fun CellRadioButtonRightPreview(): Unit = WelreZaTheme {
    Column(
        modifier = Modifier.background(backgroundPrimary),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        CellRadioButtonRight(
            title = "Title",
            subtitle = "Subtitle",
            checked = false,
            modifier = Modifier
                .background(elementSecondary)
                .defaultMinSize(minHeight = 72.dp)
                .wrapContentHeight()

        )
        CellRadioButtonRight(
            title = "Title",
            subtitle = "Subtitle",
            checked = true,
            enabled = false,
            modifier = Modifier
                .background(elementSecondary)
                .defaultMinSize(minHeight = 72.dp)
                .wrapContentHeight()
        )
        CellRadioButtonRight(
            title = "Title",
            subtitle = "Subtitle",
            checked = false,
            modifier = Modifier
                .background(elementSecondary)
                .defaultMinSize(minHeight = 72.dp)
                .wrapContentHeight()
        )
        CellRadioButtonRight(
            title = "Title",
            subtitle = "Subtitle",
            checked = true,
            modifier = Modifier
                .background(elementSecondary)
                .defaultMinSize(minHeight = 72.dp)
                .wrapContentHeight()

        )
    }
}
