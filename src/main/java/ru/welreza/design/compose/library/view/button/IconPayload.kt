/*
 * Describes an icon by its drawable resource, a description defaulting to empty, and an optional
 * tint color.
 */
package ru.welreza.design.compose.library.view.button

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

data class IconPayload(
    @DrawableRes val iconRes: Int,
    val contentDescription: String = "",
    val iconTint: Color? = null,
)
