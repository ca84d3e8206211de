/*
 * Draws a full-width card button whose background and text colors animate between a palette and
 * the theme's disabled colors. While loading, the card shows only a progress spinner; otherwise it
 * shows a row with a clickable text column and, if an icon is given, a thin separator and a
 * separately clickable icon. The three animated colors are read in several places, so the same
 * values tint the card, the text, the ripple and the icon. The private previews below pass each
 * named palette through one shared preview, optionally tinting the icon to match that palette.
 */
package ru.welreza.design.compose.library.view.button

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.welreza.design.compose.library.CD
import ru.welreza.design.compose.library.common.VerticalSpacer
import ru.welreza.design.compose.library.common.caption
import ru.welreza.design.compose.library.common.corner12Dp
import ru.welreza.design.compose.library.common.subheadPointer
import ru.welreza.design.compose.library.theming.defaultIconColor
import ru.welreza.design.compose.library.theming.disabledBackgroundColor
import ru.welreza.design.compose.library.theming.disabledTextColor
import ru.welreza.design.compose.library.theming.ripple.resolveClickableModifier
import ru.welreza.design.compose.library.view.RPImage

/**
 * Disabled colors are used only when enabled is false and loading is false, so a button that is
 * both disabled and loading keeps its palette colors. Clicks reach onClick through the text column
 * and onIconClick through the icon box.
 */
@Composable
fun ExtendedButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    endIcon: IconPayload? = null,
    elevation: Dp = 0.dp,
    onIconClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
    palette: ButtonPalette = xenonPalette
) {
    // Example: enabled = false and loading = true gives !false && !true = false, so the target is
    // palette.backgroundColor and not disabledBackgroundColor.
    val mainColor = animateColorAsState(
        targetValue = if (!enabled && !loading) {
            disabledBackgroundColor
        } else {
            palette.backgroundColor
        }
    )
    // Same condition as the background, so text and background always switch to disabled colors
    // together.
    val label = animateColorAsState(
        targetValue = if (!enabled && !loading) {
            disabledTextColor
        } else {
            palette.foregroundColor
        }
    )
    // Falls back to defaultIconColor when the expression on the left yields null, for example when
    // endIcon is null; the separator and the icon share this color.
    val icon = animateColorAsState(
        targetValue = endIcon?.iconTint ?: defaultIconColor
    )

    // fillMaxWidth comes after the caller's modifier, so the card spans the available width even
    // if the caller passes no size.
    Card(
        backgroundColor = mainColor.value,
        elevation = elevation,
        shape = corner12Dp,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentSize()
    ) {
        Box(
            modifier = Modifier.wrapContentSize(),
            contentAlignment = Alignment.Center
        ) {
            // Loading replaces the whole row, so no click modifier is attached while loading. The
            // spinner uses palette.foregroundColor directly, not the animated label color.
            if (loading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(12.dp)
                        .size(24.dp)
                        .testTag(CD.Button.ExtendedButton.progressTag),
                    color = palette.foregroundColor,
                    strokeWidth = 2.dp,
                )
            } else {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // weight(1f) gives the column all width the icon does not take, so the text's
                    // click area covers the rest of the row. The ripple color is the current
                    // animated background, and enabled is passed as isActive.
                    Column(
                        modifier = Modifier
                            .resolveClickableModifier(
                                color = mainColor.value,
                                isActive = enabled,
                                onClick = onClick
                            )
                            .heightIn(min = 36.dp)
                            .padding(vertical = 6.dp)
                            .weight(1f),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // With no subtitle, a spacer of 8 sits above and below the title to pad
                        // its height; with a subtitle both spacers are skipped and the subtitle
                        // follows the title directly.
                        if (subtitle == null) VerticalSpacer(
                            8,
                            CD.Button.ExtendedButton.spacerVSubtitle1Tag
                        )
                        BasicText(
                            text = text,
                            style = subheadPointer(color = label.value),
                            modifier = Modifier.testTag(CD.Button.ExtendedButton.labelTag)
                        )
                        if (subtitle == null) VerticalSpacer(
                            8,
                            CD.Button.ExtendedButton.spacerVSubtitle2Tag
                        )
                        // Rendered only for a non-null subtitle, in the caption style with the
                        // same animated label color.
                        subtitle?.let {
                            BasicText(
                                text = it,
                                style = caption(color = label.value),
                                modifier = Modifier.testTag(CD.Button.ExtendedButton.subtitleTag)
                            )
                        }
                    }
                    // The separator is a 2 by 24 dp surface drawn at 20 percent alpha in the icon
                    // color.
                    endIcon?.let { item ->
                        Surface(
                            modifier = Modifier
                                .size(2.dp, 24.dp)
                                .alpha(0.2f),
                            color = icon.value
                        ) {}
                        // The icon has its own click region; onIconClick may be null and is passed
                        // as-is, alongside the same enabled flag as the text column.
                        Box(
                            modifier = Modifier
                                .resolveClickableModifier(
                                    color = mainColor.value,
                                    isActive = enabled,
                                    onClick = onIconClick
                                )
                                .padding(12.dp),
                        ) {
                            RPImage(
                                resId = item.iconRes,
                                modifier = Modifier.testTag(CD.Button.ExtendedButton.iconTag),
                                tint = icon.value,
                                contentDescription = item.contentDescription
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Takes the palette as an ordinary parameter rather than a preview parameter, so the
 * palette-specific previews below supply it.
 */
@Preview
@Composable
private fun PreviewWideButton(
    @PreviewParameter(ExtendedButtonPayloadProvider::class) payload: ExtendedButtonPayload,
    palette: ButtonPalette
) {
    ExtendedButton(
        text = payload.text,
        onClick = {},
        subtitle = payload.subtitle,
        endIcon = payload.endIcon,
        enabled = payload.enabled,
        loading = payload.loading,
        palette = palette
    )
}

/**
 * When payload.tint is set, the icon is tinted with the palette's foreground color; the safe call
 * keeps a null endIcon null.
 */
@Preview
@Composable
private fun PreviewWideButtonCitron(@PreviewParameter(ExtendedButtonPayloadProvider::class) payload: ExtendedButtonPayload) {
    val previewPayload = if (payload.tint) {
        payload.copy(endIcon = payload.endIcon?.copy(iconTint = citronPalette.foregroundColor))
    } else {
        payload
    }
    PreviewWideButton(
        payload = previewPayload,
        palette = citronPalette
    )
}

/**
 * Same pattern as the citron preview, using cottonPalette for both the tint and the button.
 */
@Preview
@Composable
private fun PreviewWideButtonCotton(@PreviewParameter(ExtendedButtonPayloadProvider::class) payload: ExtendedButtonPayload) {
    val previewPayload = if (payload.tint) {
        payload.copy(endIcon = payload.endIcon?.copy(iconTint = cottonPalette.foregroundColor))
    } else {
        payload
    }
    PreviewWideButton(
        payload = previewPayload,
        palette = cottonPalette
    )
}

/**
 * Same pattern with fantomePalette.
 */
@Preview
@Composable
private fun PreviewWideButtonFantome(@PreviewParameter(ExtendedButtonPayloadProvider::class) payload: ExtendedButtonPayload) {
    val previewPayload = if (payload.tint) {
        payload.copy(endIcon = payload.endIcon?.copy(iconTint = fantomePalette.foregroundColor))
    } else {
        payload
    }
    PreviewWideButton(
        payload = previewPayload,
        palette = fantomePalette
    )
}

/**
 * Same pattern with flamingoPalette.
 */
@Preview
@Composable
private fun PreviewWideButtonFlamingo(@PreviewParameter(ExtendedButtonPayloadProvider::class) payload: ExtendedButtonPayload) {
    val previewPayload = if (payload.tint) {
        payload.copy(endIcon = payload.endIcon?.copy(iconTint = flamingoPalette.foregroundColor))
    } else {
        payload
    }
    PreviewWideButton(
        payload = previewPayload,
        palette = flamingoPalette
    )
}

/**
 * Same pattern with ghostPalette.
 */
@Preview
@Composable
private fun PreviewWideButtonGhost(@PreviewParameter(ExtendedButtonPayloadProvider::class) payload: ExtendedButtonPayload) {
    val previewPayload = if (payload.tint) {
        payload.copy(endIcon = payload.endIcon?.copy(iconTint = ghostPalette.foregroundColor))
    } else {
        payload
    }
    PreviewWideButton(
        payload = previewPayload,
        palette = ghostPalette
    )
}

/**
 * Same pattern with skyPalette.
 */
@Preview
@Composable
private fun PreviewWideButtonSky(@PreviewParameter(ExtendedButtonPayloadProvider::class) payload: ExtendedButtonPayload) {
    val previewPayload = if (payload.tint) {
        payload.copy(endIcon = payload.endIcon?.copy(iconTint = skyPalette.foregroundColor))
    } else {
        payload
    }
    PreviewWideButton(
        payload = previewPayload,
        palette = skyPalette
    )
}

/**
 * xenonPalette is also ExtendedButton's default palette, so this preview shows the colors a caller
 * gets without passing a palette.
 */
@Preview
@Composable
private fun PreviewWideButtonXenon(@PreviewParameter(ExtendedButtonPayloadProvider::class) payload: ExtendedButtonPayload) {
    val previewPayload = if (payload.tint) {
        payload.copy(endIcon = payload.endIcon?.copy(iconTint = xenonPalette.foregroundColor))
    } else {
        payload
    }
    PreviewWideButton(
        payload = previewPayload,
        palette = xenonPalette
    )
}
