/*
 * Renders a full-width text button, with an optional icon before the label, on a rounded Card
 * coloured from a ButtonPalette. The enabled flag picks either the palette's two colours or the
 * theme's disabled colours. Both picks go through animateColorAsState, so changing enabled fades
 * the colours instead of snapping. The animated background feeds both the Card and the click
 * modifier. The animated foreground tints the icon and colours the label, so the two always match.
 */
package ru.welreza.design.compose.library.view.button

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.welreza.design.compose.library.CD
import ru.welreza.design.compose.library.common.HorizontalSpacer
import ru.welreza.design.compose.library.common.corner12Dp
import ru.welreza.design.compose.library.common.subheadPointer
import ru.welreza.design.compose.library.theming.disabledBackground
import ru.welreza.design.compose.library.theming.disabledForeground
import ru.welreza.design.compose.library.theming.ripple.resolveClickableModifier
import ru.welreza.design.compose.library.view.RPImage

@Composable
fun Button(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    payload: IconPayload? = null,
    elevation: Dp = 0.dp,
    enabled: Boolean = true,
    palette: ButtonPalette = xenonPalette(),
) {
    // Reading the animated State through delegation means each animation frame recomposes only the
    // code that reads these values; the default xenonPalette() applies when no palette is passed.
    val backgroundColor by animateColorAsState(if (enabled) palette.backgroundColor else disabledBackground())
    val foregroundColor by animateColorAsState(if (enabled) palette.foregroundColor else disabledForeground())

    // The caller's modifier comes before resolveClickableModifier in the chain, so anything the
    // caller adds is applied outside whatever that modifier adds; isActive mirrors enabled.
    Card(
        shape = corner12Dp,
        backgroundColor = backgroundColor,
        elevation = elevation,
        modifier = modifier
            .resolveClickableModifier(
                color = backgroundColor,
                isActive = enabled,
                onClick = onClick,
            ),
    ) {
        // The Box fills the Card's width and centres its content, so the icon and label stay
        // centred as one group whatever the Card's width.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .wrapContentSize()
                .fillMaxWidth(),
        ) {
            // fillMaxWidth together with Arrangement.Center centres the icon and label as a pair
            // instead of pinning them to the start.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null payload leaves only the label in the Row; otherwise the order is icon,
                // spacer, label, with the icon tinted foregroundColor.
                payload?.let { icon ->
                    RPImage(
                        resId = icon.iconRes,
                        modifier = Modifier.testTag(CD.Button.Button.iconTag),
                        contentDescription = icon.contentDescription,
                        tint = foregroundColor,
                    )
                    // The spacer sits inside the let block, so a text-only button carries no
                    // leading gap before its label.
                    HorizontalSpacer(8, CD.Button.Button.spacerHIconTag)
                }
                // The 14.dp vertical padding on each side of the text sets the button's height,
                // and there is no horizontal padding because the width comes from fillMaxWidth.
                BasicText(
                    text = text,
                    modifier = Modifier
                        .padding(
                            vertical = 14.dp,
                            horizontal = 0.dp,
                        )
                        .testTag(CD.Button.Button.labelTag),
                    style = subheadPointer(
                        color = foregroundColor,
                    ),
                )
            }
        }
    }
}
