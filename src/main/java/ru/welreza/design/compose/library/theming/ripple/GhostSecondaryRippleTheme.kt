@file:Suppress("DEPRECATION_ERROR") // RippleTheme and rememberRipple are deprecated as errors in Compose Material 1.7

package ru.welreza.design.compose.library.theming.ripple

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import ru.welreza.design.compose.library.theming.themeColorSecondary

/**
 * Tints ripples with the secondary theme color at a 0.1 alpha and is the only one of these themes
 * that takes the secondary color.
 */
object GhostSecondaryRippleTheme : RippleTheme {

    @Composable
    override fun defaultColor() = simpleRippleColor(themeColorSecondary())

    /**
     * This 0.1f matches the other ghost themes, so the secondary color is the only thing that sets
     * this one apart.
     */
    @Composable
    override fun rippleAlpha(): RippleAlpha = simpleRippleAlpha(0.1f)
}
