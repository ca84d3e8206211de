/*
 * Builds the default panel header colours by reading the title, foreground and background colours
 * from the current theme.
 */
package ru.welreza.design.compose.library.view.panelheader

import androidx.compose.runtime.Composable
import ru.welreza.design.compose.library.theming.themeBackgroundColor
import ru.welreza.design.compose.library.theming.themeForegroundColor
import ru.welreza.design.compose.library.theming.themeTitleColor

@Composable
public fun panelHeaderDefaultsColors(): PanelHeaderPallet =
    PanelHeaderPallet(titleColor = themeTitleColor(), foregroundColor = themeForegroundColor(), backgroundColor = themeBackgroundColor())
