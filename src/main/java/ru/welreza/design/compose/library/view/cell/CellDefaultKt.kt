/*
 * Draws a list cell in Compose with an optional leading icon, a title and optional subtitle in a
 * column that takes the free width, and an optional trailing action. The String overload only
 * wraps its texts in AnnotatedString and delegates to the AnnotatedString overload, which does all
 * the layout. Whether the cell is clickable depends only on onClick being non-null, and each drawn
 * element gets a test tag from CD.Cell.CellDefault. The preview shows a text end action beside a
 * long subtitle.
 */
@file:JvmName("CellDefaultKt")

package ru.welreza.design.compose.library.view.cell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.android.material.R
import ru.welreza.design.compose.library.CD
import ru.welreza.design.compose.library.common.HorizontalSpacer
import ru.welreza.design.compose.library.common.VerticalSpacer
import ru.welreza.design.compose.library.common.body
import ru.welreza.design.compose.library.common.footnoteSecondary
import ru.welreza.design.compose.library.theming.backgroundColor
import ru.welreza.design.compose.library.theming.secondaryTextColor
import ru.welreza.design.compose.library.theming.ripple.resolveClickableModifier
import ru.welreza.design.compose.library.view.button.IconPayload

/**
 * Does all the layout for both overloads; the Int.MAX_VALUE defaults for titleMaxLines and
 * subtitleMaxLines put no limit on line count.
 */
@Composable
public fun CellDefault(
    modifier: Modifier = Modifier,
    title: AnnotatedString,
    subtitle: AnnotatedString? = null,
    onClick: (() -> Unit)? = null,
    payload: IconPayload? = null,
    iconEnabled: Boolean = false,
    endAction: CellEndAction? = null,
    titleMaxLines: Int = Int.MAX_VALUE,
    subtitleMaxLines: Int = Int.MAX_VALUE
) {
    // The clickable flag passed here is onClick != null, so a null onClick leaves the surface
    // without a click handler; the same backgroundColor() is used for the surface color.
    Surface(
        modifier = modifier.resolveClickableModifier(
            backgroundColor(),
            onClick != null,
            onClick
        ),
        color = backgroundColor()
    ) {
        // End padding is 0dp only for a Button end action, and the 16dp spacer before the end
        // action is skipped in that case too. IntrinsicSize.Min fixes the row height to its
        // children's minimum intrinsic height, which lets the end column's fillMaxHeight match the
        // text column instead of stretching without bound.
        Row(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = if (endAction is CellEndAction.Button) 0.dp else 16.dp,
                    top = 12.dp,
                    bottom = 12.dp
                )
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The leading icon box is drawn only when payload is non-null, and iconEnabled is
            // passed through to it together with four test tags.
            payload?.let {
                DrawSupportActionBox(
                    it,
                    iconEnabled,
                    CD.Cell.CellDefault.supportIconImageTag,
                    CD.Cell.CellDefault.badgeOuterCircleTag,
                    CD.Cell.CellDefault.badgeInnerCircleTag,
                    CD.Cell.CellDefault.supportIconSpacerHTag
                )
            }
            // weight(1f) gives this column all the width left after the icon and end action, so a
            // long title or subtitle wraps or is clipped by maxLines rather than pushing the end
            // action out.
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start

            ) {
                Text(
                    modifier = Modifier.testTag(CD.Cell.CellDefault.titleTag),
                    text = title,
                    style = body(),
                    maxLines = titleMaxLines
                )
                // Only a non-null subtitle adds the 2dp spacer and second text. settings.text is
                // the plain String of the AnnotatedString, so span styles on the subtitle are not
                // passed to Text.
                subtitle?.let { settings ->
                    VerticalSpacer(
                        height = 2,
                        tag = CD.Cell.CellDefault.spacerVTitleTag
                    )
                    Text(
                        modifier = Modifier.testTag(CD.Cell.CellDefault.subtitleTag),
                        text = settings.text,
                        style = footnoteSecondary(color = secondaryTextColor()),
                        maxLines = subtitleMaxLines
                    )
                }
            }
            // For example, a Text end action gets a 16dp spacer here plus the row's 16dp end
            // padding, while a Button gets neither.
            endAction?.let { endAction ->
                if (endAction !is CellEndAction.Button) {
                    HorizontalSpacer(
                        width = 16,
                        tag = CD.Cell.CellDefault.spacerHEndActionTag
                    )
                }
                // A Text end action is top-aligned only when a subtitle exists, and the 2dp spacer
                // below then shifts it down. Every other case is centered in the full row height.
                val arrangement = when {
                    endAction is CellEndAction.Text && subtitle != null -> Arrangement.Top
                    else -> Arrangement.Center
                }
                Column(
                    modifier = Modifier
                        .fillMaxHeight(),
                    verticalArrangement = arrangement,
                    horizontalAlignment = Alignment.Start
                ) {
                    if (endAction is CellEndAction.Text && subtitle != null) {
                        VerticalSpacer(
                            height = 2,
                            tag = CD.Cell.CellDefault.spacerVEndActionTag
                        )
                    }
                    // The three tags are passed for whichever end action variant is drawn.
                    DrawCellEndAction(
                        endAction,
                        CD.Cell.CellDefault.endActionImageTag,
                        CD.Cell.CellDefault.endActionTextTag,
                        CD.Cell.CellDefault.endActionButtonTag
                    )
                }
            }
        }
    }
}

/**
 * A null subtitle stays null, so no subtitle spacer or text is drawn.
 */
@Composable
public fun CellDefault(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    onClick: (() -> Unit)? = null,
    payload: IconPayload? = null,
    iconEnabled: Boolean = false,
    endAction: CellEndAction? = null,
    titleMaxLines: Int = Int.MAX_VALUE,
    subtitleMaxLines: Int = Int.MAX_VALUE
) {
    CellDefault(
        modifier = modifier,
        title = AnnotatedString(title),
        subtitle = subtitle?.let { AnnotatedString(it) },
        onClick = onClick,
        payload = payload,
        iconEnabled = iconEnabled,
        endAction = endAction,
        titleMaxLines = titleMaxLines,
        subtitleMaxLines = subtitleMaxLines
    )
}

/**
 * The long subtitle and the Text end action together exercise the top-aligned end-action path.
 */
@Preview
@Composable
private fun CellDefaultPreview() {
    CellDefault(
        title = "Title",
        subtitle = "SubtitleSubtitleSubtitleSubtitleSubtitleSubtitleSubtitleSubtitleSubtitleSubtitle",
        payload = IconPayload(R.drawable.ic_clear_black_24),
        endAction = CellEndAction.Text("LABEL"),
        onClick = {},
    )
}
