/*
 * Defines a background and foreground colour pair and the named factories that fill it from theme
 * colours. Each factory is composable because it calls theme colour functions, and ghostPalette
 * also uses the plain defaultColor value. Button and ButtonGlyph default to xenonPalette. The
 * property getters at the end forward to the same functions, so both call styles give equal pairs.
 */
package ru.welreza.design.compose.library.view.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.welreza.design.compose.library.common.defaultColor
import ru.welreza.design.compose.library.theming.citronColor
import ru.welreza.design.compose.library.theming.cottonColor
import ru.welreza.design.compose.library.theming.fantomeColor
import ru.welreza.design.compose.library.theming.flamingoColor
import ru.welreza.design.compose.library.theming.onFlamingoColor
import ru.welreza.design.compose.library.theming.skyColor
import ru.welreza.design.compose.library.theming.xenonColor

/** Background and foreground colours of a button. */
data class ButtonPalette(
    val backgroundColor: Color,
    val foregroundColor: Color,
)

/**
 * Ghost is the only palette whose background is the constant defaultColor rather than a composable
 * theme colour; its foreground is xenon.
 */
@Composable
fun ghostPalette(): ButtonPalette = ButtonPalette(
    backgroundColor = defaultColor,
    foregroundColor = xenonColor()
)

/**
 * Flamingo pairs its background with the matching onFlamingoColor instead of one of the shared
 * foregrounds.
 */
@Composable
fun flamingoPalette(): ButtonPalette = ButtonPalette(
    backgroundColor = flamingoColor(),
    foregroundColor = onFlamingoColor()
)

/**
 * Xenon and cotton are mirror images: here xenon is the background and cotton the foreground, and
 * cottonPalette swaps them.
 */
@Composable
fun xenonPalette(): ButtonPalette = ButtonPalette(
    backgroundColor = xenonColor(),
    foregroundColor = cottonColor()
)

@Composable
fun cottonPalette(): ButtonPalette = ButtonPalette(
    backgroundColor = cottonColor(),
    foregroundColor = xenonColor()
)

/**
 * Citron, like xenon and sky, draws its content in cotton.
 */
@Composable
fun citronPalette(): ButtonPalette = ButtonPalette(
    backgroundColor = citronColor(),
    foregroundColor = cottonColor()
)

/**
 * Sky also uses a cotton foreground.
 */
@Composable
fun skyPalette(): ButtonPalette = ButtonPalette(
    backgroundColor = skyColor(),
    foregroundColor = cottonColor()
)

/**
 * Fantome, like ghost and cotton, draws its content in xenon.
 */
@Composable
fun fantomePalette(): ButtonPalette = ButtonPalette(
    backgroundColor = fantomeColor(),
    foregroundColor = xenonColor()
)

// The palettes as properties, for callers that read them so.
val ghostPalette: ButtonPalette @Composable get() = ghostPalette()
/**
 * Each getter builds a new ButtonPalette on every read, so the value follows the current theme
 * colours, and it can be read only during composition.
 */
val flamingoPalette: ButtonPalette @Composable get() = flamingoPalette()
val xenonPalette: ButtonPalette @Composable get() = xenonPalette()
val cottonPalette: ButtonPalette @Composable get() = cottonPalette()
val citronPalette: ButtonPalette @Composable get() = citronPalette()
val skyPalette: ButtonPalette @Composable get() = skyPalette()
val fantomePalette: ButtonPalette @Composable get() = fantomePalette()
