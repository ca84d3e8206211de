/*
 * Exposes palette colours as composable accessors that pick the dark or light WelreZaTheme from
 * the system dark-theme setting. There are 21 accessors. Sauvignon, cellulose, membrane, steel and
 * obsidian have none and are reached only through palette().
 */
package ru.welreza.design.compose.library.theming

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun xenon(): Color = palette().xenon

@Composable
fun dufroid(): Color = palette().dufroid

@Composable
fun fantome(): Color = palette().fantome

@Composable
fun sky(): Color = palette().sky

@Composable
fun skylight(): Color = palette().skylight

@Composable
fun cabernet(): Color = palette().cabernet

@Composable
fun flamingo(): Color = palette().flamingo

@Composable
fun jardin(): Color = palette().jardin

@Composable
fun citron(): Color = palette().citron

@Composable
fun choufleur(): Color = palette().choufleur

@Composable
fun mandarin(): Color = palette().mandarin

@Composable
fun carbon(): Color = palette().carbon

@Composable
fun asphalt(): Color = palette().asphalt

@Composable
fun plastique(): Color = palette().plastique

@Composable
fun stone(): Color = palette().stone

@Composable
fun divider(): Color = palette().divider

@Composable
fun paper(): Color = palette().paper

@Composable
fun context(): Color = palette().context

@Composable
fun blanc(): Color = palette().blanc

@Composable
fun cotton(): Color = palette().cotton
@Composable
fun textColor(): Color = palette().textColor

/**
 * Follows the system setting only; nothing here lets a caller force one mode.
 */
@Composable
fun isDarkTheme(): Boolean = isSystemInDarkTheme()

/**
 * Returns one of the two shared palette instances, not a copy. For example, with system dark mode
 * on, xenon() returns darkPalette.xenon, which is 0xFF459FFF.
 */
@Composable
fun palette(): WelreZaTheme =
    if (isDarkTheme()) {
        darkPalette
    } else {
        lightPalette
    }
