/*
 * Supplies the ripple theme that resolveSmallRippleTheme picks for sky-colored components; it
 * differs from SkyRippleTheme only in its lower alpha.
 */
@file:Suppress("DEPRECATION_ERROR") // RippleTheme and rememberRipple are deprecated as errors in Compose Material 1.7

package ru.welreza.design.compose.library.theming.ripple

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.welreza.design.compose.library.theming.blancThemeColor

object SkySmallRippleTheme : RippleTheme {
    /**
     * SimpleRippleColor derives the color from blanc and whether the system is in dark theme.
     */
    @Composable
    override fun defaultColor(): Color = SimpleRippleColor(blancThemeColor())

    @Composable
    override fun rippleAlpha(): RippleAlpha = SimpleRippleAlpha(rippleAlpha = 0.15f)
}
