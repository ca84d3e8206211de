/*
 * Builds the Material checkbox, radio button and switch color sets from the library's theme color
 * functions, so each selection control in a cell shares one palette. Each function is composable
 * because the theme colors and ContentAlpha are read inside composition.
 */
package ru.welreza.design.compose.library.view.cell_selection_controls

import androidx.compose.material.CheckboxColors
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.RadioButtonColors
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import ru.welreza.design.compose.library.theming.checkboxCheckmarkColor
import ru.welreza.design.compose.library.theming.selectedControlColor
import ru.welreza.design.compose.library.theming.switchCheckedTrackColor
import ru.welreza.design.compose.library.theming.switchThumbColor
import ru.welreza.design.compose.library.theming.unselectedControlColor

/**
 * A disabled checkbox uses the unselected color at disabled alpha whether it is checked or not,
 * and only the indeterminate state keeps the selected hue.
 */
@Composable
fun checkboxDefaultsColors(): CheckboxColors = CheckboxDefaults.colors(
    checkedColor = selectedControlColor(),
    uncheckedColor = unselectedControlColor(),
    checkmarkColor = checkboxCheckmarkColor(),
    disabledColor = unselectedControlColor().copy(alpha = ContentAlpha.disabled),
    disabledIndeterminateColor = selectedControlColor().copy(alpha = ContentAlpha.disabled)
)

/**
 * The unselected ring is drawn at a fixed 0.6 alpha rather than ContentAlpha, so it stays partly
 * faded even when enabled.
 */
@Composable
fun radioButtonDefaultsColors(): RadioButtonColors = RadioButtonDefaults.colors(
    selectedColor = selectedControlColor(),
    unselectedColor = unselectedControlColor().copy(alpha = 0.6f),
    disabledColor = unselectedControlColor().copy(alpha = ContentAlpha.disabled)
)

/**
 * The disabled unchecked thumb and track reuse the enabled unchecked colors unchanged, while the
 * disabled checked colors come from SwitchDefaults.
 */
@Composable
fun switchDefaultsColors(): SwitchColors = SwitchDefaults.run {
    colors(
        checkedThumbColor = selectedControlColor(),
        checkedTrackColor = switchCheckedTrackColor(),
        uncheckedThumbColor = switchThumbColor(),
        uncheckedTrackColor = unselectedControlColor(),
        disabledUncheckedThumbColor = switchThumbColor(),
        disabledUncheckedTrackColor = unselectedControlColor()
    )
}
