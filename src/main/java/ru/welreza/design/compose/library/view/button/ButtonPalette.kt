package ru.welreza.design.compose.library.view.button

import androidx.compose.ui.graphics.Color

/** Background and foreground colours of a button. */
data class ButtonPalette(
    val backgroundColor: Color,
    val foregroundColor: Color,
)
