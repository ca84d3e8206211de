@file:Suppress("DEPRECATION_ERROR") // RippleTheme and rememberRipple are deprecated as errors in Compose Material 1.7

package ru.welreza.design.compose.library.theming.ripple

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import ru.welreza.design.compose.library.theming.themeColorDestructive

/**
 * Gives ripples the destructive theme color at a 0.1 alpha, with the color routed through
 * simpleRippleColor and the alpha through simpleRippleAlpha.
 */
object DestructiveRippleTheme : RippleTheme {

    @Composable
    override fun defaultColor() = simpleRippleColor(themeColorDestructive())

    /**
     * This value matches GhostDestructiveRippleTheme exactly, so changing it here alone makes the
     * two ripples differ.
     */
    @Composable
    override fun rippleAlpha(): RippleAlpha = simpleRippleAlpha(0.1f)
}
