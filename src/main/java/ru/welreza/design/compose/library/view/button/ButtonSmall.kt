/*
 * Renders a compact pill-shaped button: a Card sized to its content holds a clickable Box, which
 * holds a Row of an optional icon, a text label and spacers. Background and foreground colors come
 * from the palette when enabled and from the theme's disabled colors otherwise, and each is
 * animated so that toggling enabled fades the colors instead of switching them at once. The same
 * foreground color tints the icon and styles the label, and each spacer, the icon and the label
 * carry test tags for UI tests.
 */
package ru.welreza.design.compose.library.view.button

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.welreza.design.compose.library.CD
import ru.welreza.design.compose.library.common.HorizontalSpacer
import ru.welreza.design.compose.library.common.corner20Dp
import ru.welreza.design.compose.library.common.subheadPointer
import ru.welreza.design.compose.library.theming.disabledBackgroundColor
import ru.welreza.design.compose.library.theming.disabledContentColor
import ru.welreza.design.compose.library.theming.ripple.resolveClickableModifier
import ru.welreza.design.compose.library.view.RPImage

/**
 * Маленькая кнопка
 *
 * @param text Текст на кнопке
 * @param payload @see IconPayload
 * @param elevation Значение elevation по умолчанию(0.dp)
 * @param enabled Доступность нажатия на кнопку
 * @param palette ButtonPalette - цвета кнопки(фон, текст)
 * @param onClick Действие по нажатию
 */
@Composable
internal fun ButtonSmall(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    payload: IconPayload? = null,
    elevation: Dp = 0.dp,
    enabled: Boolean = true,
    palette: ButtonPalette = xenonPalette(),
    iconContentDescription: String = "",
) {
    // Both colors are animated states read through .value below, so each animation frame
    // recomposes the card, the clickable modifier and the content with the interpolated color.
    val buttonBackground = animateColorAsState(if (enabled) palette.backgroundColor else disabledBackgroundColor())
    val buttonForeground = animateColorAsState(if (enabled) palette.foregroundColor else disabledContentColor())

    // wrapContentWidth is chained after the caller's modifier so the card measures to the width of
    // its content.
    Card(
        modifier = modifier.wrapContentWidth(),
        shape = corner20Dp,
        backgroundColor = buttonBackground.value,
        elevation = elevation,
    ) {
        // Click handling sits on the inner Box, not on the Card, and receives the animated
        // background color and the enabled flag as isActive.
        Box(
            modifier = Modifier
                .wrapContentWidth()
                .resolveClickableModifier(
                    color = buttonBackground.value,
                    isActive = enabled,
                    onClick = onClick
                ),
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier.wrapContentWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With an icon the row starts with a 12 dp inset, then the icon, then 8 dp before
                // the label.
                if (payload != null) {
                    HorizontalSpacer(12, CD.Button.Small.spacerHIconTopTag)

                    RPImage(
                        payload.iconRes,
                        tint = buttonForeground.value,
                        contentDescription = iconContentDescription,
                        modifier = Modifier.testTag(tag = CD.Button.Small.iconTag)
                    )

                    HorizontalSpacer(8, CD.Button.Small.spacerHIconBottomTag)
                } else {
                    // Without an icon the label starts after a 16 dp inset, the same as the
                    // trailing inset.
                    HorizontalSpacer(16, CD.Button.Small.spacerHNoIconTag)
                }

                // The 10 dp vertical padding on the label gives the button its top and bottom
                // inset, and the Row centres the icon vertically against it.
                BasicText(
                    text = text,
                    modifier = Modifier
                        .padding(vertical = 10.dp)
                        .testTag(CD.Button.Small.labelTag),
                    style = subheadPointer(
                        buttonForeground.value
                    )
                )

                HorizontalSpacer(16, CD.Button.Small.spacerHEndTag)
            }
        }
    }
}

/**
 * Preview relies on defaults: no icon, enabled, xenonPalette colors and zero elevation.
 */
@Composable
@Preview
fun PreviewButtonSmall() {
    ButtonSmall(text = "Test", onClick = {})
}
