/*
 * Draws a cell with a large title and an optional smaller subtitle below it, on a surface that
 * becomes clickable only when a click handler is given. The String overload wraps its texts in
 * AnnotatedString and delegates to the AnnotatedString overload, so all layout and styling live in
 * one place. Test tags from CD.Cell.CellLargeTitle mark the title, the spacer and the subtitle.
 */
package ru.welreza.design.compose.library.view.cell

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import ru.welreza.design.compose.library.CD
import ru.welreza.design.compose.library.common.VerticalSpacer
import ru.welreza.design.compose.library.common.footnoteSecondary
import ru.welreza.design.compose.library.common.title2Primary
import ru.welreza.design.compose.library.theming.backgroundColor
import ru.welreza.design.compose.library.theming.secondaryTextColor
import ru.welreza.design.compose.library.theming.ripple.resolveClickableModifier

/**
 * Both line limits default to Int.MAX_VALUE, so text wraps without a cap unless the caller passes
 * a smaller count.
 */
@Composable
public fun CellLargeTitle(
    modifier: Modifier = Modifier,
    title: AnnotatedString,
    subtitle: AnnotatedString? = null,
    onClick: (() -> Unit)? = null,
    titleMaxLines: Int = Int.MAX_VALUE,
    subtitleMaxLines: Int = Int.MAX_VALUE,
) {
    // The click is active only when onClick is non-null, and the same background color is passed
    // both to the clickable modifier and to the surface.
    Surface(
        modifier = modifier.resolveClickableModifier(
            color = backgroundColor(),
            isActive = onClick != null,
            onClick = onClick,
        ),
        color = backgroundColor(),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
        ) {
            Text(
                modifier = Modifier
                    .testTag(CD.Cell.CellLargeTitle.titleTag),
                text = title,
                style = title2Primary(),
                maxLines = titleMaxLines,
            )
            // With a null subtitle, neither the spacer nor the subtitle text is emitted, so no gap
            // is left under the title.
            if (subtitle != null) {
                VerticalSpacer(
                    8,
                    CD.Cell.CellLargeTitle.spacerVTitleTag,
                )
                Text(
                    modifier = Modifier
                        .testTag(CD.Cell.CellLargeTitle.subtitleTag),
                    text = subtitle,
                    style = footnoteSecondary(secondaryTextColor()),
                    maxLines = subtitleMaxLines,
                )
            }
        }
    }
}

@Composable
public fun CellLargeTitle(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    onClick: (() -> Unit)? = null,
    titleMaxLines: Int = Int.MAX_VALUE,
    subtitleMaxLines: Int = Int.MAX_VALUE,
) {
    return CellLargeTitle(
        modifier = modifier,
        title = AnnotatedString(title),
        subtitle = if (subtitle == null) {
            null
        } else {
            AnnotatedString(subtitle)
        },
        onClick = onClick,
        titleMaxLines = titleMaxLines,
        subtitleMaxLines = subtitleMaxLines,
    )
}
