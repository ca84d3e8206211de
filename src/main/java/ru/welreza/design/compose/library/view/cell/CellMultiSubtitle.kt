/*
 * Renders a list-style cell with an optional leading icon box, a title over any number of
 * subtitles, and an optional end action. Everything sits inside a Surface that becomes clickable
 * only when a click handler is given. A String-based overload wraps each string in an
 * AnnotatedString and delegates to the AnnotatedString version, so all layout lives in one
 * function. Every drawn piece gets a test tag from CD.Cell.CellMultiSubtitle, and subtitles and
 * their spacers get per-index tags.
 */
package ru.welreza.design.compose.library.view.cell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import ru.welreza.design.compose.library.CD
import ru.welreza.design.compose.library.common.HorizontalSpacer
import ru.welreza.design.compose.library.common.VerticalSpacer
import ru.welreza.design.compose.library.common.body
import ru.welreza.design.compose.library.common.footnoteSecondary
import ru.welreza.design.compose.library.theming.backgroundColor
import ru.welreza.design.compose.library.theming.primaryTextColor
import ru.welreza.design.compose.library.theming.secondaryTextColor
import ru.welreza.design.compose.library.theming.ripple.resolveClickableModifier
import ru.welreza.design.compose.library.view.button.IconPayload

/**
 * The enabled flag is passed only to the icon box and does not affect clickability. Both max-line
 * limits default to Int.MAX_VALUE, so text is not truncated unless a caller sets a limit.
 */
@Composable
public fun cellMultiSubtitle(
    modifier: Modifier = Modifier,
    title: AnnotatedString,
    subtitles: ImmutableList<AnnotatedString> = persistentListOf(),
    onClick: (() -> Unit)? = null,
    iconPayload: IconPayload? = null,
    enabled: Boolean = false,
    endAction: CellEndAction? = null,
    titleMaxLines: Int = Int.MAX_VALUE,
    subtitleMaxLines: Int = Int.MAX_VALUE
) {
    // resolveClickableModifier receives whether onClick is non-null along with the handler itself.
    // The same backgroundColor() is used for the modifier and for the Surface color.
    Surface(
        modifier = modifier
            .resolveClickableModifier(
                backgroundColor(),
                onClick != null,
                onClick
            ),
        color = backgroundColor(),
        content = {
            Row(
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 12.dp,
                    end = if (endAction is CellEndAction.Button) 0.dp else 16.dp,
                    bottom = 12.dp
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The icon box and its spacer are drawn only when an icon payload is given.
                // Without one, the text column starts directly at the 16dp start padding.
                if (iconPayload != null) DrawSupportActionBox(iconPayload,
                    enabled,
                    CD.Cell.CellMultiSubtitle.supportIconImageTag,
                    CD.Cell.CellMultiSubtitle.badgeOuterCircleTag,
                    CD.Cell.CellMultiSubtitle.badgeInnerCircleTag,
                    CD.Cell.CellMultiSubtitle.supportIconSpacerHTag
                )
                // weight(1f) gives the text column all width left over after the icon and end
                // action, which keeps the end action at the right edge.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = title,
                        modifier = Modifier.testTag(CD.Cell.CellMultiSubtitle.titleTag),
                        maxLines = titleMaxLines,
                        style = body(primaryTextColor())
                    )
                    // The 2dp spacer under the title is added only when there is at least one
                    // subtitle, so a title-only cell has no gap below its title.
                    if (subtitles.isNotEmpty()) {
                        VerticalSpacer(
                            2,
                            CD.Cell.CellMultiSubtitle.spacerVTitleTag
                        )
                        subtitles.forEachIndexed { index, subtitle ->
                            Text(
                                text = subtitle,
                                modifier = Modifier.testTag(CD.Cell.CellMultiSubtitle.subtitleTag(index)),
                                maxLines = subtitleMaxLines,
                                style = footnoteSecondary(secondaryTextColor())
                            )
                            // A 2dp spacer follows every subtitle, including the last one. For
                            // example, with two subtitles the column ends with a 2dp gap tagged
                            // with index 1.
                            VerticalSpacer(
                                2,
                                CD.Cell.CellMultiSubtitle.spacerVSubtitleTag(index)
                            )
                        }
                    }
                }
                // A Button end action gets neither this 16dp spacer nor the row's 16dp end
                // padding, so it sits flush with the cell's right edge. Any other end action has
                // 16dp on both sides.
                endAction?.let { action ->
                    if (action !is CellEndAction.Button) {
                        HorizontalSpacer(16, CD.Cell.CellMultiSubtitle.spacerHEndActionTag)
                    }
                    DrawCellEndAction(action,
                        CD.Cell.CellMultiSubtitle.endActionImageTag,
                        CD.Cell.CellMultiSubtitle.endActionTextTag,
                        CD.Cell.CellMultiSubtitle.endActionButtonTag,
                    )
                }
            }
        }
    )
}

/**
 * Convenience overload for plain strings. Every parameter other than title and subtitles is
 * forwarded unchanged.
 */
@Composable
public fun cellMultiSubtitleText(
    modifier: Modifier = Modifier,
    title: String,
    subtitles: ImmutableList<String> = persistentListOf(),
    onClick: (() -> Unit)? = null,
    iconPayload: IconPayload? = null,
    enabled: Boolean = false,
    endAction: CellEndAction? = null,
    titleMaxLines: Int = Int.MAX_VALUE,
    subtitleMaxLines: Int = Int.MAX_VALUE
) {
    // Each subtitle string is wrapped in its own AnnotatedString, and the mapped list is converted
    // back to an ImmutableList to match the core function's parameter type.
    cellMultiSubtitle(
        modifier = modifier,
        title = AnnotatedString(title),
        subtitles = subtitles.map { AnnotatedString(it) }.toImmutableList(),
        onClick = onClick,
        iconPayload = iconPayload,
        enabled = enabled,
        endAction = endAction,
        titleMaxLines = titleMaxLines,
        subtitleMaxLines = subtitleMaxLines
    )
}
