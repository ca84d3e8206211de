/*
 * Supplies the ripple theme that resolveRippleTheme picks for sky-colored components, taking its
 * color from the blanc theme color and using one alpha for all interaction states.
 */
@file:Suppress("DEPRECATION_ERROR") // RippleTheme and rememberRipple are deprecated as errors in Compose Material 1.7

package ru.welreza.design.compose.library.theming.ripple

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.welreza.design.compose.library.theming.blancThemeColor

object SkyRippleTheme : RippleTheme {
    @Composable
    override fun defaultColor(): Color = SimpleRippleColor(blancThemeColor())

    /**
     * Each of the four states gets 0.2, where SkySmallRippleTheme uses 0.15.
     */
    @Composable
    override fun rippleAlpha(): RippleAlpha = SimpleRippleAlpha(rippleAlpha = 0.2f)
}
