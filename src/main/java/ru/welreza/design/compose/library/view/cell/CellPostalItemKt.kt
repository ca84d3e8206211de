/*
 * Draws a design-system list cell as a Material surface holding one row: an optional leading icon
 * payload, a text column of title, value and any subtitles, and an optional trailing action. The
 * AnnotatedString overload does all the layout. The String overload only wraps its texts and
 * delegates to it. Whether onClick is null decides clickability, and the kind of trailing action
 * sets both the row's end padding and whether a spacer comes before the action. Each drawn element
 * gets a test tag, and subtitle tags are indexed by position.
 */
package ru.welreza.design.compose.library.view.cell

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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
import ru.welreza.design.compose.library.common.caption
import ru.welreza.design.compose.library.common.footnoteSecondary
import ru.welreza.design.compose.library.theming.primaryTextColor
import ru.welreza.design.compose.library.theming.secondaryTextColor
import ru.welreza.design.compose.library.theming.surfaceColor
import ru.welreza.design.compose.library.theming.ripple.resolveClickableModifier
import ru.welreza.design.compose.library.view.button.IconPayload

/**
 * Ячейка списка из дизайн-системы.
 *
 * @param title Основной заголовок
 * @param value Дополнительный заголовок
 * @param subtitles Список надписей
 * @param onClick Действие при нажатии
 * @param payload Дополнительное изображение или символ слева
 * @param enabled Признак доступности, передаётся в отрисовку изображения слева
 * @param action Действие справа
 */
@Composable
fun CellPostalItem(
    modifier: Modifier = Modifier,
    title: AnnotatedString,
    value: AnnotatedString,
    subtitles: ImmutableList<AnnotatedString> = persistentListOf(),
    onClick: (() -> Unit)? = null,
    payload: IconPayload? = null,
    enabled: Boolean = false,
    action: CellEndAction? = null,
    titleMaxLines: Int = Int.MAX_VALUE,
    valueMaxLines: Int = Int.MAX_VALUE,
    subtitleMaxLines: Int = Int.MAX_VALUE
) {
    val backgroundColor = surfaceColor()
    // isActive is true only when an onClick is supplied, so a null callback is passed to
    // resolveClickableModifier as inactive.
    Surface(
        modifier = modifier.resolveClickableModifier(
            color = surfaceColor(),
            isActive = onClick != null,
            onClick = onClick
        ),
        color = backgroundColor
    ) {
        // A Button action gets 0 dp end padding, while other actions or no action get 16 dp. A
        // non-button action therefore sits 16 dp from the text and 16 dp from the cell edge, and a
        // button gets neither gap.
        Row(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 12.dp,
                    end = if (action is CellEndAction.Button) 0.dp else 16.dp,
                    bottom = 12.dp
                )
        ) {
            // The enabled flag reaches only this leading payload drawing. The texts and the
            // trailing action do not read it.
            if (payload != null) {
                DrawSupportActionBox(payload,
                    enabled,
                    CD.Cell.CellPostalItem.supportIconImageTag,
                    CD.Cell.CellPostalItem.badgeOuterCircleTag,
                    CD.Cell.CellPostalItem.badgeInnerCircleTag,
                    CD.Cell.CellPostalItem.supportIconSpacerHTag
                )
            }

            // Weight 1f lets the text column take the width left after the payload and action,
            // which keep their own size.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    modifier = Modifier.testTag(CD.Cell.CellPostalItem.titleTag),
                    text = title,
                    style = body(primaryTextColor()),
                    maxLines = titleMaxLines
                )
                // The 2 dp gap between title and value is always drawn, even when value is empty.
                VerticalSpacer(2, CD.Cell.CellPostalItem.spacerVTitleTag)
                Text(
                    modifier = Modifier.testTag(CD.Cell.CellPostalItem.valueTag),
                    text = value,
                    style = caption(),
                    maxLines = valueMaxLines
                )
                // With no subtitles, neither the value spacer nor any subtitle row is emitted, so
                // the column ends at the value text.
                if (subtitles.isNotEmpty()) {
                    VerticalSpacer(2, CD.Cell.CellPostalItem.spacerVValueTag)
                    // Each subtitle is followed by its own 2 dp spacer, including the last. Two
                    // subtitles give value, gap, subtitle 0, gap 0, subtitle 1, gap 1, with tags
                    // built from the index.
                    subtitles.forEachIndexed { index, subtitle ->
                        Text(
                            modifier = Modifier.testTag(
                                CD.Cell.CellPostalItem.subtitleTag(
                                    index
                                )
                            ),
                            text = subtitle,
                            style = footnoteSecondary(secondaryTextColor()),
                            maxLines = subtitleMaxLines
                        )
                        VerticalSpacer(2, CD.Cell.CellPostalItem.spacerVSubtitleTag(index))
                    }
                }
            }

            if (action != null) {
                // A button gets no spacer here, which matches its zero end padding above.
                if (action !is CellEndAction.Button) {
                    HorizontalSpacer(16, CD.Cell.CellPostalItem.spacerHEndActionTag)
                }
                Box(
                    modifier = Modifier.padding(top = 8.dp)
                ) {
                    DrawCellEndAction(action,
                        CD.Cell.CellPostalItem.endActionImageTag,
                        CD.Cell.CellPostalItem.endActionTextTag,
                        CD.Cell.CellPostalItem.endActionButtonTag,
                    )
                }
            }
        }
    }
}

/**
 * Plain-string overload with the same defaults as the AnnotatedString version. The Int.MAX_VALUE
 * line limits leave the text without a practical line cap.
 */
@Composable
fun CellPostalItem(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
    subtitles: ImmutableList<String> = persistentListOf(),
    onClick: (() -> Unit)? = null,
    payload: IconPayload? = null,
    enabled: Boolean = false,
    action: CellEndAction? = null,
    titleMaxLines: Int = Int.MAX_VALUE,
    valueMaxLines: Int = Int.MAX_VALUE,
    subtitleMaxLines: Int = Int.MAX_VALUE
) {
    // Each string becomes an AnnotatedString with no styling. Subtitles are mapped in order into a
    // new immutable list, so subtitle indices and tags follow the input order.
    CellPostalItem(
        modifier = modifier,
        title = AnnotatedString(title),
        value = AnnotatedString(value),
        subtitles = subtitles.map { AnnotatedString(it) }.toImmutableList(),
        onClick = onClick,
        payload = payload,
        enabled = enabled,
        action = action,
        titleMaxLines = titleMaxLines,
        valueMaxLines = valueMaxLines,
        subtitleMaxLines = subtitleMaxLines
    )
}
