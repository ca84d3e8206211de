/*
 * Draws a filter chip as a flat card whose content color, background, border width and border
 * color each animate between a selected and an unselected look whenever selected changes. Inside
 * the card is one row holding an optional start icon, the title and an optional end icon, all
 * tinted with the same animated content color. ChipFilterClose reuses this composable, and
 * PreviewChip renders it once per ChipPayload from ChipPayloadProvider.
 */
package ru.welreza.design.compose.library.view.chip

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.welreza.design.compose.library.common.HorizontalSpacer
import ru.welreza.design.compose.library.common.corner8Dp
import ru.welreza.design.compose.library.common.subheadSetter
import ru.welreza.design.compose.library.theming.ripple.resolveClickableModifier
import ru.welreza.design.compose.library.theming.accentColor
import ru.welreza.design.compose.library.theming.accentContentColor
import ru.welreza.design.compose.library.theming.defaultBorderColor
import ru.welreza.design.compose.library.theming.defaultContainerColor
import ru.welreza.design.compose.library.theming.defaultContentColor

/**
 * Фильтр
 */
@Composable
fun ChipFilter(
    title: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    @DrawableRes startIcon: Int? = null,
    @DrawableRes endIcon: Int? = null
) {
    // Each target is picked from selected, so flipping selected makes the value animate toward the
    // new target. Reading .value below can therefore yield in-between colors while the change
    // runs.
    val contentColor = animateColorAsState(if (selected) accentContentColor() else defaultContentColor())
    val containerColor = animateColorAsState(if (selected) accentColor() else defaultContainerColor())
    // The border goes from 1 dp when unselected to 0 dp when selected, so a selected chip shows no
    // outline. Its color also moves to the accent color, so the thinning border blends into the
    // accent background.
    val borderWidth = animateDpAsState((if (selected) 0 else 1).dp)
    val borderColor = animateColorAsState(if (selected) accentColor() else defaultBorderColor())

    // Elevation is fixed at zero, so the border alone outlines the chip and no shadow is drawn.
    Card(
        modifier = modifier,
        shape = corner8Dp,
        backgroundColor = containerColor.value,
        border = BorderStroke(borderWidth.value, borderColor.value),
        elevation = Dp(0f)
    ) {
        // Clicks are wired on the inner Row rather than the Card, with isActive passed as true
        // whatever selected is. The padding comes after that modifier in the chain, so it sits
        // inside the area the modifier covers.
        Row(
            modifier = Modifier
                .resolveClickableModifier(
                    color = containerColor.value,
                    isActive = true,
                    onClick = onClick
                )
                .padding(vertical = 8.dp, horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An icon is emitted only when an id is given. Its empty contentDescription leaves it
            // without a spoken label, and both icons share the 18 dp size and the animated tint.
            startIcon?.let { resoursedId ->
                Icon(
                    painter = painterResource(id = resoursedId),
                    contentDescription = "",
                    modifier = Modifier.size(18.dp),
                    tint = contentColor.value
                )
            }
            // The spacers are emitted even when the matching icon is null, so the title always
            // keeps this gap on top of the 8 dp padding.
            HorizontalSpacer(width = 8)
            // The style takes the animated content color, so the title changes color together with
            // the icons.
            Text(
                text = title,
                style = subheadSetter(
                    color = contentColor.value
                )
            )
            HorizontalSpacer(width = 8)
            endIcon?.let { resoursedId ->
                Icon(
                    painter = painterResource(id = resoursedId),
                    contentDescription = "",
                    modifier = Modifier.size(18.dp),
                    tint = contentColor.value
                )
            }
        }
    }
}

/**
 * The payload's enabled flag drives selected, and the click handler does nothing.
 */
@Preview
@Composable
private fun PreviewChip(
    @PreviewParameter(ChipPayloadProvider::class) payload: ChipPayload
) {
    ChipFilter(
        title = payload.text,
        selected = payload.enabled,
        onClick = {},
        startIcon = payload.startIcon,
        endIcon = payload.endIcon
    )
}
