/*
 * Builds the Material text field styling for the library's inputs: a content padding with no
 * horizontal inset, and two TextFieldColors sets taken from the theme's color functions. One set
 * is for normal use; the other, for errors, uses the error color for the cursor and for every
 * indicator state.
 */
package ru.welreza.design.compose.library.view.inputs

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ru.welreza.design.compose.library.theming.accentColor
import ru.welreza.design.compose.library.theming.backgroundColor
import ru.welreza.design.compose.library.theming.errorColor
import ru.welreza.design.compose.library.theming.inactiveColor
import ru.welreza.design.compose.library.theming.textHintColor
import ru.welreza.design.compose.library.theming.textPrimaryColor

@Composable
fun textFieldDefaultContentPadding(): PaddingValues {
    // Only start and end are overridden; top and bottom keep the Material padding for a field
    // without a label.
    return TextFieldDefaults.textFieldWithoutLabelPadding(
        start = 0.dp,
        end = 0.dp
    )
}

/**
 * Focused parts take the accent color, while unfocused and disabled indicators and the unfocused
 * label take the inactive color.
 */
@Composable
fun textFieldDefaultsColors(): TextFieldColors =
    TextFieldDefaults.textFieldColors(
        textColor = textPrimaryColor(),
        backgroundColor = backgroundColor(),
        cursorColor = accentColor(),
        focusedIndicatorColor = accentColor(),
        unfocusedIndicatorColor = inactiveColor(),
        disabledIndicatorColor = inactiveColor(),
        focusedLabelColor = accentColor(),
        unfocusedLabelColor = inactiveColor(),
        placeholderColor = textHintColor()
    )


/**
 * Label colors aren't passed here, so they fall back to the TextFieldDefaults parameter defaults,
 * not the theme. The indicator uses errorColor in the focused, unfocused and disabled states
 * alike.
 */
@Composable
fun textFieldErrorColors(): TextFieldColors =
    TextFieldDefaults.textFieldColors(
        textColor = textPrimaryColor(),
        backgroundColor = backgroundColor(),
        cursorColor = errorColor(),
        focusedIndicatorColor = errorColor(),
        unfocusedIndicatorColor = errorColor(),
        disabledIndicatorColor = errorColor(),
        placeholderColor = textHintColor()
    )
