/*
 * Holds one named colour per design-system token. lightPalette and darkPalette are built from it,
 * and palette() chooses between them.
 */
package ru.welreza.design.compose.library.theming

import androidx.compose.ui.graphics.Color

/**
 * As a data class it has value equality, and copy() can derive a variant palette that changes only
 * a few tokens.
 */
data class WelreZaTheme(
    val xenon: Color,
    val dufroid: Color,
    val fantome: Color,
    val sky: Color,
    val skylight: Color,
    val cabernet: Color,
    val flamingo: Color,
    val jardin: Color,
    val citron: Color,
    val sauvignon: Color,
    val choufleur: Color,
    val mandarin: Color,
    val cellulose: Color,
    val carbon: Color,
    val membrane: Color,
    val asphalt: Color,
    val plastique: Color,
    val stone: Color,
    val steel: Color,
    val divider: Color,
    val paper: Color,
    val context: Color,
    val blanc: Color,
    val cotton: Color,
    val obsidian: Color,
    val textColor: Color,
)
