/*
 * Draws a cell title with an optional subtitle stacked beneath it, left aligned. The String
 * overload wraps its text in AnnotatedString and hands off to the AnnotatedString overload, which
 * does all the layout.
 */
package ru.welreza.design.compose.library.view.cell_selection_controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import ru.welreza.design.compose.library.common.body
import ru.welreza.design.compose.library.common.footnoteSecondary

@Composable
fun CellTitleBaseWidget(
    titleText: String,
    subtitle: String?,
    titleColor: Color,
    subtitleColor: Color,
    modifier: Modifier = Modifier
) {
    // A null subtitle stays null here, so the check below drops it.
    CellTitleBaseWidget(
        AnnotatedString(titleText),
        subtitle?.let { AnnotatedString(it) },
        titleColor,
        subtitleColor,
        modifier
    )
}

@Composable
fun CellTitleBaseWidget(
    titleText: AnnotatedString,
    subtitle: AnnotatedString?,
    titleColor: Color,
    subtitleColor: Color,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = titleText,
            modifier = Modifier,
            style = body(titleColor)
        )
        // The subtitle row is left out when it is null, empty or only whitespace, so a blank
        // string adds no empty line; the check also smart casts it to non-null.
        if (!subtitle.isNullOrBlank()) {
            Text(
                text = subtitle,
                modifier = Modifier,
                style = footnoteSecondary(color = subtitleColor)
            )
        }
    }
}
