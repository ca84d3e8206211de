/*
 * Draws a rounded banner card with up to three parts side by side: an optional leading icon, a
 * text column, and an optional trailing close image. The text column holds an optional title, any
 * number of description lines and an optional row with accept and dismiss buttons. Every colour
 * comes from the BannerPalette passed in. Its background colours the card and the dismiss button,
 * and its foreground tints the icon, fills the accept button and colours the dismiss label. Each
 * part is drawn only when its inputs are non-null or non-empty, so a call with only defaults draws
 * an empty padded card. A preview at the end fills every part.
 */
@file:Suppress("DEPRECATION_ERROR") // RippleTheme and rememberRipple are deprecated as errors in Compose Material 1.7

package ru.welreza.design.compose.library.view.banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import ru.welreza.design.compose.library.CD
import ru.welreza.design.compose.library.R
import ru.welreza.design.compose.library.common.ButtonPayload
import ru.welreza.design.compose.library.common.corner16Dp
import ru.welreza.design.compose.library.common.defaultColor
import ru.welreza.design.compose.library.common.noElevation
import ru.welreza.design.compose.library.common.caption
import ru.welreza.design.compose.library.common.subheadPointer
import ru.welreza.design.compose.library.common.subheadSetter
import ru.welreza.design.compose.library.theming.ThemeProvider
import ru.welreza.design.compose.library.theming.buttonTextColor
import ru.welreza.design.compose.library.theming.iconColor
import ru.welreza.design.compose.library.theming.ripple.rippleTheme
import ru.welreza.design.compose.library.view.button.IconPayload

/**
 * The close image needs both onExit and iconRes. contentDescription is used only by that close
 * image, while the leading icon takes its description from its IconPayload.
 */
@Composable
fun Banner(
    modifier: Modifier = Modifier,
    icon: IconPayload? = null,
    title: String? = null,
    descriptions: ImmutableList<String> = persistentListOf(),
    acceptButton: ButtonPayload? = null,
    dismissButton: ButtonPayload? = null,
    onExit: (() -> Unit)? = null,
    iconRes: Int? = null,
    contentDescription: String = "",
    palette: BannerPalette = defaultBannerPalette(),
) {
    // The Surface gives the card its corner16Dp shape and the palette's background colour, and the
    // modifier from the caller goes on this outer layer only.
    Surface(
        modifier = modifier,
        shape = corner16Dp,
        color = palette.backgroundColor,
    ) {
        // Top alignment keeps the icon and the close image level with the first line of text
        // instead of centring them against a tall column.
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            if (icon != null) {
                Icon(
                    painter = painterResource(id = icon.iconRes),
                    contentDescription = icon.contentDescription,
                    modifier = Modifier
                        .size(24.dp)
                        .testTag(CD.Banner.iconTag),
                    tint = palette.foregroundColor,
                )
            }
            // weight(1f) gives the column all the width the icon and close image leave free, which
            // pushes the close image to the end edge even though the Row arranges from the start.
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start
            ) {
                if (title != null) {
                    Text(
                        modifier = Modifier
                            .padding(horizontal = 12.dp)
                            .testTag(CD.Banner.titleTag),
                        text = title,
                        style = subheadPointer()
                    )
                    // The 8dp gap follows the title only, so without a title the first description
                    // starts right at the top.
                    Spacer(modifier = Modifier.height(8.dp))
                }
                // Descriptions stack with no space between them, and each tag takes the line's
                // position, so the second string is tagged with descriptionTag(1).
                descriptions.forEachIndexed { index, description ->
                    Text(
                        modifier = Modifier
                            .padding(start = 12.dp, end = 12.dp)
                            .testTag(CD.Banner.descriptionTag(index)),
                        text = description,
                        style = caption()
                    )
                }
                // With neither button the Row is not composed at all, so its 8dp top padding does
                // not show under the text.
                if (acceptButton != null || dismissButton != null) {
                    Row(
                        modifier = Modifier.padding(start = 12.dp, end = 12.dp, top = 8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        if (acceptButton != null) {
                            // The ripple theme is provided around this button alone, so the accept
                            // ripple uses the foreground colour while the dismiss button below
                            // sets its own.
                            CompositionLocalProvider(
                                LocalRippleTheme provides rippleTheme(palette.foregroundColor),
                            ) {
                                // The click lambda reads acceptButton.callback when the click
                                // happens, so the callback held by the payload is the one that
                                // runs.
                                Button(
                                    modifier = Modifier.testTag(CD.Banner.acceptButtonTag),
                                    colors = ButtonDefaults.buttonColors(
                                        backgroundColor = palette.foregroundColor
                                    ),
                                    onClick = { acceptButton.callback() },
                                    elevation = noElevation(),
                                    shape = corner16Dp
                                ) {
                                    Text(
                                        modifier = Modifier.testTag(CD.Banner.acceptButtonTextTag),
                                        text = stringResource(id = acceptButton.textRes),
                                        style = subheadSetter(),
                                        color = buttonTextColor()
                                    )
                                }
                            }
                        }
                        if (dismissButton != null) {
                            CompositionLocalProvider(
                                LocalRippleTheme provides rippleTheme(defaultColor),
                            ) {
                                // The dismiss button is filled with the card's own background
                                // colour and carries a foreground label, so it reads as a text
                                // button on the card next to the filled accept button.
                                Button(
                                    modifier = Modifier.testTag(CD.Banner.dismissButtonTag),
                                    colors = ButtonDefaults.buttonColors(
                                        backgroundColor = palette.backgroundColor
                                    ),
                                    onClick = { dismissButton.callback() },
                                    elevation = noElevation(),
                                    shape = corner16Dp
                                ) {
                                    Text(
                                        modifier = Modifier.testTag(CD.Banner.dismissButtonTextTag),
                                        text = stringResource(id = dismissButton.textRes),
                                        style = subheadSetter(),
                                        color = palette.foregroundColor
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Both values are required, so passing onExit without iconRes shows no close control
            // and the callback can never fire.
            if (onExit != null && iconRes != null) {
                // The modifiers apply in order. The -16dp offset cancels the Row's 16dp top
                // padding, which puts the image at the card's top edge. The 40dp box minus 8dp
                // padding on each side leaves a 24dp area, and the circular clip and the click
                // handler act only on that inner circle. The tint with iconColor() replaces the
                // drawable's own colours.
                Image(
                    painter = painterResource(id = iconRes),
                    modifier = Modifier
                        .offset(y = (-16).dp)
                        .size(40.dp)
                        .padding(8.dp)
                        .clip(CircleShape)
                        .clickable { onExit.invoke() }
                        .testTag(CD.Banner.exitTag),
                    contentDescription = contentDescription,
                    alignment = Alignment.TopEnd,
                    colorFilter = ColorFilter.tint(iconColor())
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview() = ThemeProvider {
    // The preview uses the default palette and empty lambdas for both buttons and onExit, so
    // clicks in it do nothing.
    Banner(
        icon = IconPayload(
            iconRes = com.google.android.material.R.drawable.mtrl_ic_error,
            contentDescription = "",
        ),
        title = "Доступ закрыт",
        descriptions = persistentListOf(
            "Слишком много неудачных попыток защиты FaceID. Сделайте вход по PIN-коду, чтобы использовать другие способы.",
            "Вход по FaceId будет автоматически восстановлен через 24 часа",
        ),
        acceptButton = ButtonPayload(
            textRes = android.R.string.ok,
            callback = { }
        ),
        dismissButton = ButtonPayload(
            textRes = android.R.string.cancel,
            callback = { }
        ),
        onExit = { },
        iconRes = com.google.android.material.R.drawable.ic_clear_black_24,
        contentDescription = "Close banner"
    )
}
