@file:Suppress("DEPRECATION_ERROR") // RippleTheme and rememberRipple are deprecated as errors in Compose Material 1.7

package ru.welreza.design.compose.library.theming.ripple

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import ru.welreza.design.compose.library.theming.themeColorNeutral

/**
 * Routes the neutral theme color through simpleRippleColor and a 0.1 alpha through
 * simpleRippleAlpha to produce this ripple theme.
 */
object GhostRippleTheme : RippleTheme {

    /**
     * This returns the same color as BlancRippleTheme and OpacityRippleTheme, and with the shared
     * 0.1f alpha all three look alike.
     */
    @Composable
    override fun defaultColor() = simpleRippleColor(themeColorNeutral())

    @Composable
    override fun rippleAlpha(): RippleAlpha = simpleRippleAlpha(0.1f)
}
