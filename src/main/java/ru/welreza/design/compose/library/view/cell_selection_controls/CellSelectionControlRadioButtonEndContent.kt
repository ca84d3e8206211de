/*
 * Lays out seven right-hand radio-button cells in one column, using cellRadioButtonRightText for
 * plain strings and cellRadioButtonRightAnnotated for styled text. Its arguments follow the same
 * pattern as the right-hand checkbox screen, naming the state checked, with leading icons loaded
 * through painterResource and tinted by theming functions. Nothing is stored, so every composition
 * rebuilds the same arguments and passes them to the cell functions, which handle drawing and
 * interaction. Rows appear in call order.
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

/**Компонент [cellRadioButtonRightText] ячейка выбора, переключатель*/

object CellSelectionControlRadioButtonEndContent {
    /**
     * Composable entry point with no parameters and no remembered values. Its output depends only
     * on the theme colours and resources read during composition.
     */
    @Composable
    fun Content() {
        // The column's 12.dp top padding combines with the first row's 6.dp, putting that cell
        // 18.dp below the top. Later rows are 12.dp apart.
        Column(modifier = Modifier.padding(top = 12.dp)) {
            // Rows that leave out checked or enabled use the component's declared defaults for
            // those parameters.
            cellRadioButtonRightText(
                text = "Title Checked",
                modifier = Modifier.padding(vertical = 6.dp)
            )
            cellRadioButtonRightText(
                text = "Title Checked - Long text, Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt",
                modifier = Modifier.padding(vertical = 6.dp)
            )
            // Annotated variant. Both strings are rebuilt on every recomposition because
            // buildAnnotatedString runs here without remember.
            cellRadioButtonRightAnnotated(
                text = buildAnnotatedString {
                    append("Titled ")
                    // The span covers only "long long long ", the characters 7 to 22 after the
                    // 7-character "Titled ", and sets the title accent colour with normal weight.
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
                    // In the 35-character description the accented run covers 9 to 24, right after
                    // "Subtitle ".
                    withStyle(style = SpanStyle(
                        color = subtitleAccentColor(),
                        fontWeight = FontWeight.Normal)
                    ) {
                        append("long long long ")
                    }
                    append("long string")
                },
                checked = false
            )
            // The drawable comes from the Material Components R class. painterResource is
            // composable, so the icon is loaded during Content's composition.
            cellRadioButtonRightText(
                text = "Title Unchecked",
                description = "Long text, Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt",
                modifier = Modifier.padding(vertical = 6.dp),
                checked = false,
                leadingIcon = painterResource(id = R.drawable.ic_clear_black_24),
                leadingIconTint = leadingIconColor()
            )
            // Same arguments as the previous row except for the long title and the alternate
            // leading-icon tint.
            cellRadioButtonRightText(
                text = "Title Unchecked, Long text, Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt",
                description = "Long text, Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt",
                modifier = Modifier.padding(vertical = 6.dp),
                checked = false,
                leadingIcon = painterResource(id = R.drawable.ic_clear_black_24),
                leadingIconTint = alternateLeadingIconColor()
            )
            // Disabled with checked left to the component default.
            cellRadioButtonRightText(
                text = "Title Checked Disabled - Long text, Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt",
                modifier = Modifier.padding(vertical = 6.dp),
                enabled = false
            )
            cellRadioButtonRightText(
                text = "Title Unchecked Disabled",
                modifier = Modifier.padding(vertical = 6.dp),
                checked = false,
                enabled = false
            )
        }
    }
}
