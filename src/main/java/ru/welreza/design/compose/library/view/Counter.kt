/*
 * Shows an integer in a rounded pill badge with theme background and text colors. Both branches
 * build the same card and 12 sp text. They differ only in horizontal padding and in whether the
 * caller's modifier gets wrapContentSize.
 */
package ru.welreza.design.compose.library.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.welreza.design.compose.library.theming.counterBackgroundColor
import ru.welreza.design.compose.library.theming.counterTextColor

@Composable
fun Counter(
    modifier: Modifier = Modifier,
    count: Int,
) {
    // Counts with two or more digits use narrower horizontal padding
    if (count >= 10) {
        // For example, 10 takes this 4 dp branch and 9 takes the 7 dp one. The test is on the
        // value, so a negative count such as -5 also gets 7 dp. Here the caller's modifier is used
        // unchanged.
        Card(
            modifier = modifier,
            shape = RoundedCornerShape(9.dp),
            backgroundColor = counterBackgroundColor(),
            elevation = 0.dp,
        ) {
            // Text's color argument takes precedence over the style's color, and both are
            // counterTextColor() here.
            Text(
                count.toString(),
                modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
                color = counterTextColor(),
                style =
                    TextStyle(
                        color = counterTextColor(),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.c.d(),
                    ),
            )
        }
    } else {
        // Only this branch appends wrapContentSize, so the single-digit card shrinks to its text
        // plus 7 dp on each side.
        Card(
            modifier = modifier.wrapContentSize(),
            shape = RoundedCornerShape(9.dp),
            backgroundColor = counterBackgroundColor(),
            elevation = 0.dp,
        ) {
            Text(
                count.toString(),
                modifier = Modifier.padding(horizontal = 7.dp, vertical = 2.dp),
                color = counterTextColor(),
                style =
                    TextStyle(
                        color = counterTextColor(),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.c.d(),
                    ),
            )
        }
    }
}
