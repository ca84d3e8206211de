/*
 * Lays out eight left-hand checkbox cells in one column, using CellCheckboxLeft for plain strings
 * and CellCheckboxLeftAnnotated for styled text and description. Every argument is a literal or is
 * built inline, and no state is held, so the rows look the same on every composition and the cells
 * react to input only as far as the components handle it themselves. Unlike the right-hand
 * variant, no row passes a leading icon, so no drawable resource is loaded. Row order follows call
 * order.
 */
package ru.welreza.design.compose.library.view.cell_selection_controls

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import ru.welreza.design.compose.library.theming.annotationColor
import ru.welreza.design.compose.library.theming.subtitleAccentColor
import ru.welreza.design.compose.library.theming.titleAccentColor

/**Компонент [CellCheckboxLeft] ячейка выбора, чекбокс*/

object CellSelectionControlCheckboxStartContent {
    /**
     * Stateless composable. Both AnnotatedString builders run again on every recomposition because
     * neither is wrapped in remember.
     */
    @Composable
    fun Content() {
        // The 12.dp top padding stacks with each row's 6.dp vertical padding, giving 18.dp above
        // the first cell and 12.dp between neighbouring cells.
        Column(modifier = Modifier.padding(top = 12.dp)) {
            // This row alone adds 16.dp horizontal padding. The remaining rows set only vertical
            // padding.
            CellCheckboxLeft(
                text = "Title Checked",
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
            )
            CellCheckboxLeft(
                text = "Title Checked - Long text, Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt",
                modifier = Modifier.padding(vertical = 6.dp),
            )
            // Same short title as the first row but with checked passed as false.
            CellCheckboxLeft(
                text = "Title Unchecked",
                modifier = Modifier.padding(vertical = 6.dp),
                checked = false,
            )
            CellCheckboxLeftAnnotated(
                text = buildAnnotatedString {
                    // Spans cover these ranges of the 34-character title: "Annotated " 0 to 10 in
                    // annotationColor, "title " 10 to 16 unstyled, "Unchecked " 16 to 26 in
                    // titleAccentColor, "Dis" 26 to 29 in subtitleAccentColor, and "abled" 29 to
                    // 34 unstyled.
                    withStyle(style = SpanStyle(color = annotationColor())) {
                        append("Annotated ")
                    }
                    append("title ")
                    withStyle(
                        style = SpanStyle(
                            color = titleAccentColor(),
                            fontWeight = FontWeight.Normal)
                    ) {
                        append("Unchecked ")
                    }
                    withStyle(
                        style = SpanStyle(
                            color = subtitleAccentColor(),
                            fontWeight = FontWeight.Normal)
                    ) {
                        // Only "Dis" takes the subtitle accent, so one visible word is split
                        // across a styled span and an unstyled tail.
                        append("Dis")
                    }
                    append("abled")
                },
                modifier = Modifier.padding(vertical = 6.dp),
                description = buildAnnotatedString {
                    append("Subtitle ")
                    withStyle(style = SpanStyle(
                        color = subtitleAccentColor(),
                        fontWeight = FontWeight.Normal)) {
                        append("long long long ")
                    }
                    append("long string")
                },
                checked = false,
            )
            CellCheckboxLeft(
                text = "Title Unchecked",
                description = "Long text, Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt",
                modifier = Modifier.padding(vertical = 6.dp),
                checked = false,
            )
            // Repeats the previous row with a long title, so the title and the description both
            // run long.
            CellCheckboxLeft(
                text = "Title Unchecked, Long text, Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt",
                description = "Long text, Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt",
                modifier = Modifier.padding(vertical = 6.dp),
                checked = false,
            )
            // Disabled row that leaves out checked, so its checked state comes from the component
            // default.
            CellCheckboxLeft(
                text = "Title Checked Disabled - Long text, Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt",
                modifier = Modifier.padding(vertical = 6.dp),
                enabled = false
            )
            CellCheckboxLeft(
                text = "Title Unchecked Disabled",
                modifier = Modifier.padding(vertical = 6.dp),
                checked = false,
                enabled = false
            )
        }
    }
}
