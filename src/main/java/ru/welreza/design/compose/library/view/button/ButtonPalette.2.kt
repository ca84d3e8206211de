package ru.welreza.design.compose.library.view.button

import androidx.compose.runtime.Composable
import ru.welreza.design.compose.library.common.defaultColor
import ru.welreza.design.compose.library.theming.citronColor
import ru.welreza.design.compose.library.theming.cottonColor
import ru.welreza.design.compose.library.theming.fantomeColor
import ru.welreza.design.compose.library.theming.flamingoColor
import ru.welreza.design.compose.library.theming.onFlamingoColor
import ru.welreza.design.compose.library.theming.skyColor
import ru.welreza.design.compose.library.theming.xenonColor

@Composable
fun ghostPalette(): ButtonPalette = ButtonPalette(
    backgroundColor = defaultColor,
    foregroundColor = xenonColor()
)

@Composable
fun flamingoPalette(): ButtonPalette = ButtonPalette(
    backgroundColor = flamingoColor(),
    foregroundColor = onFlamingoColor()
)

/**
 * ButtonSmall uses this palette by default.
 */
@Composable
fun xenonPalette(): ButtonPalette = ButtonPalette(
    backgroundColor = xenonColor(),
    foregroundColor = cottonColor()
)

/**
 * The same two colors as xenonPalette, with background and foreground swapped.
 */
@Composable
fun cottonPalette(): ButtonPalette = ButtonPalette(
    backgroundColor = cottonColor(),
    foregroundColor = xenonColor()
)

@Composable
fun citronPalette(): ButtonPalette = ButtonPalette(
    backgroundColor = citronColor(),
    foregroundColor = cottonColor()
)

@Composable
fun skyPalette(): ButtonPalette = ButtonPalette(
    backgroundColor = skyColor(),
    foregroundColor = cottonColor()
)

@Composable
fun fantomePalette(): ButtonPalette = ButtonPalette(
    backgroundColor = fantomeColor(),
    foregroundColor = xenonColor()
)
