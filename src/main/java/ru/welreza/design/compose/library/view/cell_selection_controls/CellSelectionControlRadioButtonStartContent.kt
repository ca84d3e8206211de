/*
 * Lays out seven left-hand radio-button cells in one column, using cellRadioButtonLeftText for
 * plain strings and cellRadioButtonLeftAnnotated for styled text. Unlike the right-hand radio
 * screen, these calls name the state selected rather than checked and pass no leading icons, so no
 * drawable resources are loaded. Content keeps no state and builds each argument inline, handing
 * it to the cell functions that render it. Call order sets row order on screen.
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

/**Компонент [cellRadioButtonLeftText] ячейка выбора, переключатель*/

object CellSelectionControlRadioButtonStartContent {
    /**
     * Stateless composable. The AnnotatedString builders and theme colour calls inside it run
     * again on every recomposition.
     */
    @Composable
    fun Content() {
        // The 12.dp top padding plus each row's 6.dp vertical padding gives 18.dp above the first
        // cell and 12.dp between neighbours.
        Column(modifier = Modifier.padding(top = 12.dp)) {
            // The first two rows pass neither selected nor enabled, so they rely on the
            // component's defaults.
            cellRadioButtonLeftText(
                text = "Title selected",
                modifier = Modifier.padding(vertical = 6.dp)
            )
            cellRadioButtonLeftText(
                text = "Title selected - Long text, Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt",
                modifier = Modifier.padding(vertical = 6.dp)
            )
            cellRadioButtonLeftAnnotated(
                text = buildAnnotatedString {
                    // The 34-character title gets four style regions: "Annotated " 0 to 10 in
                    // annotationColor, "title " 10 to 16 plain, "Unchecked " 16 to 26 in
                    // titleAccentColor, and "Dis" 26 to 29 in subtitleAccentColor.
                    withStyle(style = SpanStyle(color = annotationColor())){
                        append("Annotated ")
                    }
                    append("title ")
                    withStyle(style = SpanStyle(
                        color = titleAccentColor(),
                        fontWeight = FontWeight.Normal)
                    ) {
                        append("Unchecked ")
                    }
                    // Only "Dis" is accented. The following "abled" is appended outside any
                    // withStyle and so has no span.
                    withStyle(style = SpanStyle(
                        color = subtitleAccentColor(),
                        fontWeight = FontWeight.Normal)
                    ) {
                        append("Dis")
                    }
                    append("abled")
                },
                modifier = Modifier.padding(vertical = 6.dp),
                description = buildAnnotatedString {
                    append("Subtitle ")
                    // The description accent covers 9 to 24, the 15 characters after "Subtitle ".
                    withStyle(style = SpanStyle(
                        color = subtitleAccentColor(),
                        fontWeight = FontWeight.Normal)
                    ) {
                        append("long long long ")
                    }
                    append("long string")
                },
                selected = false
            )
            // This row and the next both pass selected as false and carry a description, and they
            // differ only in title length.
            cellRadioButtonLeftText(
                text = "Title Unselected",
                description = "Long text, Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt",
                modifier = Modifier.padding(vertical = 6.dp),
                selected = false
            )
            cellRadioButtonLeftText(
                text = "Title Unselected, Long text, Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt",
                description = "Long text, Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt",
                modifier = Modifier.padding(vertical = 6.dp),
                selected = false
            )
            // Disabled row without selected, so the component's default decides whether it shows
            // as selected.
            cellRadioButtonLeftText(
                text = "Title selected Disabled - Long text, Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt",
                modifier = Modifier.padding(vertical = 6.dp),
                enabled = false
            )
            // The only row that sets both selected and enabled to false.
            cellRadioButtonLeftText(
                text = "Title Unselected Disabled",
                modifier = Modifier.padding(vertical = 6.dp),
                selected = false,
                enabled = false
            )
        }
    }
}
