/*
 * Renders the trailing parts of a cell: a composable that draws one of three end-action variants,
 * and a composable that draws a support icon with an optional badge followed by a spacer. Each
 * variant gets its own test tag, so tests can tell which branch was drawn. Colors come from theme
 * functions unless the payload carries its own tint. Neither function keeps state; each draws
 * straight from its arguments.
 */
package ru.welreza.design.compose.library.view.cell

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.welreza.design.compose.library.common.HorizontalSpacer
import ru.welreza.design.compose.library.common.footnoteSecondary
import ru.welreza.design.compose.library.theming.accentColor
import ru.welreza.design.compose.library.theming.accentTextColor
import ru.welreza.design.compose.library.theming.defaultIconColor
import ru.welreza.design.compose.library.theming.secondaryTextColor
import ru.welreza.design.compose.library.theming.surfaceColor
import ru.welreza.design.compose.library.view.RPImage
import ru.welreza.design.compose.library.view.button.ButtonPalette
import ru.welreza.design.compose.library.view.button.ButtonSmall
import ru.welreza.design.compose.library.view.button.IconPayload

/**
 * Picks a widget by the subtype of endAction, and applies only the test tag that matches that
 * branch. For example, a Text action is tagged with textTestTag, and imageTestTag and
 * buttonTestTag go unused.
 */
@Composable
fun DrawCellEndAction(
    endAction: CellEndAction,
    imageTestTag: String,
    textTestTag: String,
    buttonTestTag: String,
) {
    when (endAction) {
        is CellEndAction.Text -> {
            val modifier = Modifier.testTag(textTestTag)
            Text(
                text = endAction.text,
                modifier = modifier,
                style = footnoteSecondary(secondaryTextColor())
            )
        }
        is CellEndAction.Icon -> {
            val modifier = Modifier.testTag(imageTestTag)
            // A null iconTint falls back to the theme's default icon color, and sizeOverride is
            // passed through as the image size.
            RPImage(
                resId = endAction.iconRes,
                contentDescription = endAction.contentDescription,
                tint = endAction.iconTint ?: defaultIconColor(),
                modifier = modifier,
                sizeDp = endAction.sizeOverride,
            )
        }
        is CellEndAction.Button -> {
            val modifier = Modifier.testTag(buttonTestTag)
            // The button always uses the accent palette, whatever the payload holds.
            ButtonSmall(
                text = endAction.text,
                onClick = endAction.onClick,
                modifier = modifier,
                palette = ButtonPalette(
                    accentColor(),
                    accentTextColor(),
                ),
            )
        }
        else -> {}
    }
}

/**
 * Stacks the icon and the optional badge in a 24.dp Box, then adds a spacer outside that Box.
 */
@Composable
fun DrawSupportActionBox(
    supportIcon: IconPayload,
    showBadge: Boolean,
    imageTestTag: String,
    badgeOuterCircleTestTag: String,
    badgeInnerCircleTestTag: String,
    spacerTestTag: String,
) {
    Box(modifier = Modifier.size(24.dp)) {
        RPImage(
            resId = supportIcon.iconRes,
            tint = supportIcon.iconTint ?: defaultIconColor(),
            contentDescription = supportIcon.contentDescription,
            modifier = Modifier.testTag(imageTestTag)
        )

        if (showBadge) {
            // The start and bottom padding push the badge toward the top-end corner of the icon
            // box, and the offset then shifts its drawing 1.dp right and 2.dp up without changing
            // its layout.
            Surface(
                color = accentColor(),
                shape = CircleShape,
                modifier = Modifier
                    .padding(start = 14.dp, bottom = 14.dp)
                    .size(12.dp)
                    .offset(x = 1.dp, y = (-2).dp)
                    .testTag(badgeOuterCircleTestTag)
            ) {
                // A surface-colored disc, inset by 2.dp inside the accent circle, makes the badge
                // show as a ring.
                Surface(
                    color = surfaceColor(),
                    shape = CircleShape,
                    modifier = Modifier
                        .padding(2.dp)
                        .size(8.dp)
                        .testTag(badgeInnerCircleTestTag)
                ) {
                    // Empty content for inner circle
                }
            }
        }
    }
    // This sits outside the Box, so it goes into the caller's layout after the icon box rather
    // than overlapping the icon.
    HorizontalSpacer(16, spacerTestTag)
}
