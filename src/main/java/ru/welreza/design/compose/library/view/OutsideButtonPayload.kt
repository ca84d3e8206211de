/*
 * Bundles an icon drawable, a click callback and a background color for one button.
 */
package ru.welreza.design.compose.library.view

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

data class OutsideButtonPayload(
    @DrawableRes val resId: Int,
    val onClick: () -> Unit,
    val bgColor: Color,
)
