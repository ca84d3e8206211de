/*
 * Lays out seven right-hand checkbox cells in one column, using CellCheckboxRightText for plain
 * strings and CellCheckboxRightAnnotated for styled text. Each row gets hard-coded sample text and
 * a different mix of checked, enabled, description and leading-icon arguments. The object keeps no
 * state: Content builds every argument inline on each composition and hands it straight to the
 * cell components, which do all drawing and input handling. Rows appear top to bottom in call
 * order, so moving a call moves its row on screen.
 */
package ru.welreza.design.compose.library.view.cell_selection_controls

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.google.android.material.R
import ru.welreza.design.compose.library.theming.alternateLeadingIconColor
import ru.welreza.design.compose.library.theming.leadingIconColor
import ru.welreza.design.compose.library.theming.subtitleAccentColor
import ru.welreza.design.compose.library.theming.titleAccentColor

/**Компонент [CellCheckboxRightText] ячейка выбора, чекбокс*/

object CellSelectionControlCheckboxEndContent {
    /**
     * Emits the whole column each time it is composed. Nothing is remembered, so two call sites
     * produce two independent copies of the same rows.
     */
    @Composable
    fun Content() {
        // The 12.dp top padding adds to the first row's own 6.dp, so the first cell's content
        // starts 18.dp below the column's top edge.
        Column(modifier = Modifier.padding(top = 12.dp)) {
            // Each row pads 6.dp above and below, so neighbouring cells sit 12.dp apart. Calls
            // that leave out checked or enabled take whatever defaults the cell component
            // declares.
            CellCheckboxRightText(
                text = "Title Checked",
                modifier = Modifier.padding(vertical = 6.dp)
            )
            // Matches the first row except for the title length, so any difference between the two
            // comes from text length alone.
            CellCheckboxRightText(
                text = "Title Checked - Long text, Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt",
                modifier = Modifier.padding(vertical = 6.dp)
            )
            CellCheckboxRightAnnotated(
                text = buildAnnotatedString {
                    append("Titled ")
                    // Only text appended inside withStyle carries the accent colour and normal
                    // weight. "Titled " is 7 characters, so the styled range runs from 7 up to 22,
                    // and "long string" carries no span of its own.
                    withStyle(style = SpanStyle(
                        color = titleAccentColor(),
                        fontWeight = FontWeight.Normal)
                    ) {
                        append("long long long ")
                    }
                    append("long string")
                },
                modifier = Modifier.padding(vertical = 6.dp),
                description = buildAnnotatedString {
                    append("Subtitle ")
                    withStyle(style = SpanStyle(
                        color = subtitleAccentColor(),
                        fontWeight = FontWeight.Normal)
                    ) {
                        append("long long long ")
                    }
                    append("long string")
                },
                checked = false,
            )
            // painterResource is composable, so the Material Components drawable has to be loaded
            // here, during Content's composition. This row and the next differ in title length and
            // in which tint function they call.
            CellCheckboxRightText(
                text = "Title Unchecked",
                description = "Long text, Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt",
                modifier = Modifier.padding(vertical = 6.dp),
                checked = false,
                leadingIcon = painterResource(id = R.drawable.ic_clear_black_24),
                leadingIconTint = leadingIconColor()
            )
            CellCheckboxRightText(
                text = "Title Unchecked, Long text, Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt",
                description = "Long text, Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt",
                modifier = Modifier.padding(vertical = 6.dp),
                checked = false,
                leadingIcon = painterResource(id = R.drawable.ic_clear_black_24),
                leadingIconTint = alternateLeadingIconColor()
            )
            // Disabled row that leaves out checked, so its checked state comes from the component
            // default.
            CellCheckboxRightText(
                text = "Title Checked Disabled - Long text, Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt",
                modifier = Modifier.padding(vertical = 6.dp),
                enabled = false
            )
            CellCheckboxRightText(
                text = "Title Unchecked Disabled",
                modifier = Modifier.padding(vertical = 6.dp),
                checked = false,
                enabled = false
            )
        }
    }
}
