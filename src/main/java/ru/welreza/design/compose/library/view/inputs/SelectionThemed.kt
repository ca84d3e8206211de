/*
 * Supplies text selection colors to a composable subtree through LocalTextSelectionColors. The
 * one-argument overload takes both colors from accentColor() and hands them to the two-color
 * overload, which wraps content in a CompositionLocalProvider.
 */
package ru.welreza.design.compose.library.view.inputs

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import ru.welreza.design.compose.library.theming.accentColor

@Composable
fun SelectionThemed(
    content: @Composable () -> Unit,
) {
    // The handle uses the accent color unchanged. The background gets alpha 0.4 because copy sets
    // alpha rather than scaling it, so an accent at alpha 1.0 or 0.8 both end up at 0.4.
    SelectionThemed(
        handleColor = accentColor(),
        backgroundColor = accentColor().copy(alpha = 0.4f),
        content = content
    )
}

/**
 * Задаёт цвета выделения текста для [content].
 */
@Composable
fun SelectionThemed(
    handleColor: Color,
    backgroundColor: Color,
    content: @Composable () -> Unit
) {
    // Only composables inside content see these colors; outside it, the enclosing
    // LocalTextSelectionColors value stays in effect.
    CompositionLocalProvider(
        LocalTextSelectionColors provides TextSelectionColors(
            handleColor = handleColor,
            backgroundColor = backgroundColor
        )
    ) {
        content()
    }
}
