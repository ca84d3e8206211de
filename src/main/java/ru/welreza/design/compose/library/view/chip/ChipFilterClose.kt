/*
 * Wraps ChipFilter as a chip that is never selected and has no start icon, only a required end
 * icon, so it always shows the unselected colors and border.
 */
package ru.welreza.design.compose.library.view.chip

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Фильтр с возможностью закрыть
 */
@Composable
fun ChipFilterClose(
    title: String,
    onClick: () -> Unit,
    @DrawableRes endIcon: Int,
    modifier: Modifier = Modifier
) {
    ChipFilter(
        title = title,
        selected = false,
        onClick = onClick,
        modifier = modifier,
        startIcon = null,
        endIcon = endIcon
    )
}
