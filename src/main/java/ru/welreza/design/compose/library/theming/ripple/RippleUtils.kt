@file:Suppress("DEPRECATION_ERROR") // RippleTheme and rememberRipple are deprecated as errors in Compose Material 1.7

package ru.welreza.design.compose.library.theming.ripple

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import ru.welreza.design.compose.library.common.defaultColor
import ru.welreza.design.compose.library.theming.blancThemeColor
import ru.welreza.design.compose.library.theming.cabernetThemeColor
import ru.welreza.design.compose.library.theming.defaultThemeColor
import ru.welreza.design.compose.library.theming.destructiveThemeColor
import ru.welreza.design.compose.library.theming.opacityThemeColor
import ru.welreza.design.compose.library.theming.skyThemeColor

/**
 * Ripple alpha with the same value for every interaction state
 */
@Composable
fun SimpleRippleAlpha(rippleAlpha: Float): RippleAlpha =
    RippleAlpha(rippleAlpha, rippleAlpha, rippleAlpha, rippleAlpha)

/**
 * Default ripple color for the given color and the current system theme
 */
@Composable
fun SimpleRippleColor(color: Color): Color =
    RippleTheme.defaultRippleColor(color, lightTheme = !isSystemInDarkTheme())

/**
 * Extension function for resolving clickable modifier
 * @param color color of ripple effect
 * @param isActive state of clickable modifier
 * @param onClick element's click action
 * @param bounded parameter for ripple effect
 */
fun Modifier.resolveClickableModifier(
    color: Color,
    isActive: Boolean,
    onClick: (() -> Unit)?,
    bounded: Boolean = true,
): Modifier = composed {
    // Remembered inside composed, so each modified element keeps one interaction source across
    // recompositions instead of getting a new one on every pass.
    val interactionSource = remember { MutableInteractionSource() }
    // A null onClick becomes a no-op, so with isActive true the element still shows a ripple but
    // does nothing.
    val clickAction = onClick ?: {}
    // The ripple uses the color resolved from the element color, not the passed color itself; this
    // composable call is why the body sits in composed.
    val rippleColor = color.resolveRippleColor()
    Modifier.clickable(
        interactionSource = interactionSource,
        indication = rememberRipple(
            bounded = bounded,
            color = rippleColor
        ),
        enabled = isActive,
        onClick = clickAction,
    )
}

/**
 * @param rippleColor color of ripple background
 * @param content composable function to apply the state
 */
@Composable
fun rippleThemed(
    rippleColor: Color,
    content: @Composable () -> Unit
) {
    // The theme reaches only composables inside content; rippleSmallThemed differs only in the sky
    // case.
    CompositionLocalProvider(
        LocalRippleTheme provides rippleColor.resolveRippleTheme()
    ) {
        content()
    }
}

/**
 * @param rippleColor color of ripple background
 * @param content composable function to apply the state
 */
@Composable
fun rippleSmallThemed(
    rippleColor: Color,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalRippleTheme provides rippleColor.resolveSmallRippleTheme()
    ) {
        content()
    }
}

/**
 * resolve RippleTheme depending on the color of the clickable component
 */
@Composable
fun Color.resolveRippleTheme(): RippleTheme {
    // Branches are compared by equality in order, so if two theme colors resolve to the same value
    // the earlier branch wins; any unlisted color falls back to DefaultRippleTheme.
    return when (this) {
        defaultThemeColor() -> DefaultRippleTheme
        opacityThemeColor() -> OpacityRippleTheme
        destructiveThemeColor() -> DestructiveRippleTheme
        defaultColor -> GhostRippleTheme
        skyThemeColor() -> SkyRippleTheme
        blancThemeColor() -> BlancRippleTheme
        cabernetThemeColor() -> CabernetRippleTheme
        else -> DefaultRippleTheme
    }
}

/**
 * resolve RippleTheme depending on the color of the clickable component
 */
@Composable
fun Color.resolveSmallRippleTheme(): RippleTheme {
    return when (this) {
        defaultThemeColor() -> DefaultRippleTheme
        opacityThemeColor() -> OpacityRippleTheme
        destructiveThemeColor() -> DestructiveRippleTheme
        defaultColor -> GhostRippleTheme
        // The only branch that differs from resolveRippleTheme: sky gets alpha 0.15 instead of
        // 0.2.
        skyThemeColor() -> SkySmallRippleTheme
        blancThemeColor() -> BlancRippleTheme
        cabernetThemeColor() -> CabernetRippleTheme
        else -> DefaultRippleTheme
    }
}

/**
 * resolve ripple color depending on the color of the clickable component
 */
@Composable
fun Color.resolveRippleColor(): Color {
    // Alpha is baked into the returned color, e.g. a default-colored element gets blanc at 15%
    // opacity.
    return when (this) {
        defaultThemeColor() -> blancThemeColor().copy(alpha = 0.15f)
        opacityThemeColor() -> defaultThemeColor().copy(alpha = 0.1f)
        destructiveThemeColor() -> cabernetThemeColor().copy(alpha = 0.1f)
        defaultColor -> defaultThemeColor().copy(alpha = 0.1f)
        skyThemeColor() -> defaultThemeColor().copy(alpha = 0.2f)
        blancThemeColor() -> defaultThemeColor().copy(alpha = 0.1f)
        cabernetThemeColor() -> blancThemeColor().copy(alpha = 0.2f)
        else -> blancThemeColor().copy(alpha = 0.15f)
    }
}

@Composable
fun simpleRippleAlpha(rippleAlpha: Float): RippleAlpha = SimpleRippleAlpha(rippleAlpha)

@Composable
fun simpleRippleColor(color: Color): Color = SimpleRippleColor(color)

@Composable
fun rippleTheme(color: Color): RippleTheme = color.resolveRippleTheme()
