/*
 * Draws a vector drawable resource as a Material icon. When no tint is passed, it uses the current
 * content color with its alpha replaced by the current content alpha; a passed tint is applied
 * unchanged.
 */
package ru.welreza.design.compose.library.view

import androidx.annotation.DrawableRes
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

@Composable
fun IconCompat(
    modifier: Modifier = Modifier,
    @DrawableRes resId: Int,
    contentDescription: String = "",
    tint: Color? = null,
) {
    // Loading through ImageVector requires resId to name a vector drawable.
    Icon(
        imageVector = ImageVector.vectorResource(id = resId),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint ?: LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
    )
}
