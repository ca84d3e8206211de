package ru.welreza.design.compose.library.view.button

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.welreza.design.compose.library.CD
import ru.welreza.design.compose.library.common.PureWhite
import ru.welreza.design.compose.library.common.corner12Dp
import ru.welreza.design.compose.library.theming.ripple.resolveClickableModifier
import ru.welreza.design.compose.library.view.RPImage

/**
 * Composable function that represents a toggle button with an icon.
 * The button changes its background color and icon color based on its state.
 *
 * @param iconRes The resource ID of the icon to be displayed inside the button.
 * @param onClick A callback that is called when the button is clicked.
 * @param palette A color palette used to define the colors of the button when it's active and inactive.
 * @param enabled A flag indicating whether the toggle is on; it selects the active or inactive colors.
 * @param modifier A modifier that can be applied to the button.
 * @param contentDescription The content description of the icon for accessibility purposes.
 */
@Composable
fun ButtonToggle(
    @DrawableRes
    iconRes: Int,
    onClick: () -> Unit,
    palette: ButtonPalette,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    contentDescription: String = ""
) {
    // Off state animates to a white background instead of the palette colour, so the two states
    // read as filled versus outlined.
    val backgroundColor by animateColorAsState(
        targetValue = if (enabled) palette.backgroundColor else PureWhite,
        label = "background color"
    )
    // Colours swap between states: foreground on palette background when on, palette background on
    // white when off, keeping the icon visible both ways.
    val iconColor by animateColorAsState(
        targetValue = if (enabled) palette.foregroundColor else palette.backgroundColor,
        label = "icon color"
    )
    // The 48dp size is applied after the caller's modifier, so the button stays 48dp whatever size
    // the caller sets.
    Surface(
        shape = corner12Dp,
        color = backgroundColor,
        modifier = modifier
            .size(48.dp),
    ) {
        // Clicks are handled in both states; `enabled` only picks colours and does not block
        // onClick.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .resolveClickableModifier(backgroundColor, true, onClick),
            contentAlignment = Alignment.Center,
        ) {
            // Tag used by UI tests to find the icon.
            RPImage(
                modifier = Modifier.testTag(CD.Button.Toggle.iconTag),
                resId = iconRes,
                contentDescription = contentDescription,
                tint = iconColor
            )
            Surface(
                modifier = Modifier
                    .fillMaxSize(),
                color = Color.Transparent,
                shape = corner12Dp,
                border = BorderStroke(
                    width = 2.dp,
                    color = palette.backgroundColor
                )
            ) {}
        }
    }
}
