/*
 * Bundles a banner's background and foreground colors into one value. Two composable factories
 * fill it from the theming color functions, one for the default scheme and one for the forest
 * scheme.
 */
package ru.welreza.design.compose.library.view.banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.welreza.design.compose.library.theming.defaultBannerBackgroundColor
import ru.welreza.design.compose.library.theming.defaultBannerForegroundColor
import ru.welreza.design.compose.library.theming.forestBannerBackgroundColor
import ru.welreza.design.compose.library.theming.forestBannerForegroundColor

/**
 * As a data class, two palettes holding equal colors compare equal.
 */
data class BannerPalette(
    val backgroundColor: Color,
    val foregroundColor: Color
)

/**
 * Marked composable because the theming color functions it reads must be called from composition.
 */
@Composable
internal fun defaultBannerPalette(): BannerPalette =
    BannerPalette(
        backgroundColor = defaultBannerBackgroundColor(),
        foregroundColor = defaultBannerForegroundColor()
    )

@Composable
internal fun forestBannerPalette(): BannerPalette =
    BannerPalette(
        backgroundColor = forestBannerBackgroundColor(),
        foregroundColor = forestBannerForegroundColor()
    )
