@file:Suppress("DEPRECATION_ERROR") // RippleTheme and rememberRipple are deprecated as errors in Compose Material 1.7

package ru.welreza.design.compose.library.theming.ripple

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import ru.welreza.design.compose.library.theming.themeColorPrimary

/**
 * Tints ripples with the primary theme color and sets a 0.2 alpha, the highest value among these
 * themes, through the shared simpleRipple helpers.
 */
object CabernetRippleTheme : RippleTheme {

    @Composable
    override fun defaultColor() = simpleRippleColor(color = themeColorPrimary())

    /**
     * This 0.2f is higher than DefaultRippleTheme's 0.15f on the same primary color, so presses
     * here show a stronger overlay.
     */
    @Composable
    override fun rippleAlpha(): RippleAlpha = simpleRippleAlpha(0.2f)
}
