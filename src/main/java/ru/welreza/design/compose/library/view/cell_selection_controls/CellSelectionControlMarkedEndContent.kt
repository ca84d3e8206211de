/*
 * Lays out seven cells with a trailing mark in one column, using CellMarkedRightPlain for plain
 * strings and CellMarkedRight for annotated text. The two icon slots take different kinds of
 * value: trailingIcon receives a raw drawable resource id from the Material Components R class,
 * while leadingIcon receives a Painter that Content itself loads with painterResource. Resolving
 * the trailing id into an image is therefore left to the component. There is no state, so each row
 * shows exactly the literal arguments passed here, in call order.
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

/**Компонент [CellMarkedRightPlain] ячейка выбора, отмеченный*/

object CellSelectionControlMarkedEndContent {
    /**
     * Stateless composable. Because painterResource and the AnnotatedString builders run inside
     * it, they are re-evaluated on every recomposition.
     */
    @Composable
    fun Content() {
        // The 12.dp top padding plus each row's 6.dp vertical padding gives 18.dp above the first
        // cell and 12.dp between cells.
        Column(modifier = Modifier.padding(top = 12.dp)) {
            // trailingIcon is an Int resource id, not a Painter, so the drawable reference can be
            // swapped without loading anything in this function.
            CellMarkedRightPlain(
                text = "Title Checked",
                trailingIcon = R.drawable.ic_mtrl_checked_circle,
                modifier = Modifier.padding(vertical = 6.dp)
            )
            // Differs from the first row in both the trailing drawable and the title length.
            CellMarkedRightPlain(
                text = "Title Checked - Long text, Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt",
                trailingIcon = R.drawable.ic_clear_black_24,
                modifier = Modifier.padding(vertical = 6.dp)
            )
            // Uses the annotated component. Its text and description are AnnotatedString values,
            // and checked is passed as false.
            CellMarkedRight(
                text = buildAnnotatedString {
                    append("Titled ")
                    // The accent span starts after the 7-character "Titled " and covers 15
                    // characters, the range 7 to 22. The trailing "long string" has no span.
                    withStyle(style = SpanStyle(
                        color = titleAccentColor(),
                        fontWeight = FontWeight.Normal)
                    ) {
                        append("long long long ")
                    }
                    append("long string")
                },
                trailingIcon = R.drawable.ic_clear_black_24,
                modifier = Modifier.padding(vertical = 6.dp),
                description = buildAnnotatedString {
                    append("Subtitle ")
                    // In the description, "Subtitle " takes 9 characters, so the subtitle accent
                    // spans 9 to 24.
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
            // leadingIcon must be a Painter, so painterResource resolves it here during
            // composition, unlike the trailing id on the line above.
            CellMarkedRightPlain(
                text = "Title Unchecked",
                trailingIcon = R.drawable.ic_mtrl_checked_circle,
                description = "Long text, Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt",
                modifier = Modifier.padding(vertical = 6.dp),
                checked = false,
                leadingIcon = painterResource(id = R.drawable.ic_clear_black_24),
                leadingIconTint = leadingIconColor()
            )
            // Same as the previous row apart from a long title and the tint from
            // alternateLeadingIconColor.
            CellMarkedRightPlain(
                text = "Title Unchecked, Long text, Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt",
                trailingIcon = R.drawable.ic_mtrl_checked_circle,
                description = "Long text, Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt",
                modifier = Modifier.padding(vertical = 6.dp),
                checked = false,
                leadingIcon = painterResource(id = R.drawable.ic_clear_black_24),
                leadingIconTint = alternateLeadingIconColor()
            )
            // Disabled row that leaves out checked, so the component's default decides that state.
            CellMarkedRightPlain(
                text = "Title Checked Disabled - Long text, Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt",
                trailingIcon = R.drawable.ic_mtrl_checked_circle,
                modifier = Modifier.padding(vertical = 6.dp),
                enabled = false
            )
            CellMarkedRightPlain(
                text = "Title Unchecked Disabled",
                trailingIcon = R.drawable.ic_mtrl_checked_circle,
                modifier = Modifier.padding(vertical = 6.dp),
                checked = false,
                enabled = false
            )
        }
    }
}
