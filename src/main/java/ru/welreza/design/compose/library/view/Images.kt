/*
 * Draws a drawable resource as a square image, sizeDp wide and tall (24 by default), with the size
 * added after the caller's modifier. A non-null tint becomes a tint color filter; null leaves the
 * image's own colors.
 */
package ru.welreza.design.compose.library.view

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun RPImage(
    @DrawableRes resId: Int,
    tint: Color?,
    contentDescription: String,
    modifier: Modifier = Modifier,
    sizeDp: Int = 24,
) {
    Image(
        painter = painterResource(id = resId),
        contentDescription = contentDescription,
        modifier = modifier.size(sizeDp.dp),
        colorFilter = tint?.let(ColorFilter.Companion::tint)
    )
}
