@file:Suppress("DEPRECATION_ERROR") // RippleTheme and rememberRipple are deprecated as errors in Compose Material 1.7

package ru.welreza.design.compose.library.theming.ripple

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.welreza.design.compose.library.theming.themeColorPrimary

/**
 * Combines the primary theme color from simpleRippleColor with a 0.15 alpha from
 * simpleRippleAlpha, for ripples that read their theme from RippleTheme.
 */
object DefaultRippleTheme : RippleTheme {

    /**
     * This takes its color from the same primary source as CabernetRippleTheme, and only the alpha
     * tells the two objects apart.
     */
    @Composable
    override fun defaultColor(): Color = simpleRippleColor(color = themeColorPrimary())

    @Composable
    override fun rippleAlpha(): RippleAlpha = simpleRippleAlpha(0.15f)
}
