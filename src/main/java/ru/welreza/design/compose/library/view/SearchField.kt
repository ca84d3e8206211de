/*
 * Draws a search row: an elevated, rounded card holding a single-line text field with an optional
 * trailing icon that clears the query, followed by any number of extra icon buttons. The query
 * text lives in local remembered state. Each edit and each clear passes the new value to
 * onQueryChanged first, then updates that state. The extra buttons sit 8 dp apart, and an 8 dp gap
 * follows the card only when at least one button exists.
 */
package ru.welreza.design.compose.library.view

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

import ru.welreza.design.compose.library.common.HorizontalSpacer
import ru.welreza.design.compose.library.common.body
import ru.welreza.design.compose.library.common.defaultCornerShape
import ru.welreza.design.compose.library.theming.backgroundColor
import ru.welreza.design.compose.library.theming.cursorColor
import ru.welreza.design.compose.library.theming.placeholderColor
import ru.welreza.design.compose.library.theming.textColor
import ru.welreza.design.compose.library.theming.ripple.resolveClickableModifier

/**
 * Поисковые поля из ui-kit
 */
@Composable
fun SearchField(
    modifier: Modifier = Modifier,
    hint: String? = null,
    onQueryChanged: ((String) -> Unit)? = null,
    buttons: ImmutableList<OutsideButtonPayload> = persistentListOf(),
    iconResId: Int? = null,
    elevation: Dp = 8.dp,
) {
    // The query is owned here, so callers can observe it through onQueryChanged but cannot set or
    // reset it from outside. remember keeps it across recompositions, but it starts empty again if
    // this composable leaves composition.
    var query by remember { mutableStateOf("") }

    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) lets the card take whatever width is left once the trailing buttons and
        // spacers are measured.
        Card(
            modifier = Modifier.weight(1f),
            shape = defaultCornerShape,
            elevation = elevation,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Indicator colors match the background so the underline stays invisible
                val colors =
                    TextFieldDefaults.textFieldColors(
                        backgroundColor = backgroundColor(),
                        cursorColor = cursorColor(),
                        textColor = textColor(),
                        placeholderColor = placeholderColor(),
                        focusedIndicatorColor = backgroundColor(),
                        disabledIndicatorColor = backgroundColor(),
                        unfocusedIndicatorColor = backgroundColor(),
                    )
                // onValueChange hands the new text to the callback before storing it, so typing
                // "a" after "c" passes "ca". With no callback the field still updates.
                TextField(
                    value = query,
                    singleLine = true,
                    placeholder = {
                        hint?.let { Text(it) }
                    },
                    textStyle = body(),
                    colors = colors,
                    modifier = Modifier.weight(1f),
                    onValueChange = {
                        onQueryChanged?.invoke(it)
                        query = it
                    },
                )
                // The icon is shown only when a resource id is given, and its click always clears
                // the query, whatever drawable iconResId points to.
                if (iconResId != null) {
                    val cancelIconColor = backgroundColor()
                    IconCompat(
                        modifier =
                        Modifier
                            .padding(12.dp)
                            .resolveClickableModifier(
                                cancelIconColor,
                                true,
                                {
                                    // Clearing reports an empty string just like a typed edit, so
                                    // listeners see a single path for every query change.
                                    onQueryChanged?.invoke("")
                                    query = ""
                                },
                                false,
                            )
                            .padding(horizontal = 4.dp),
                        resId = iconResId,
                    )
                }
            }
        }
        // This spacer separates the card from the first button and is skipped when the list is
        // empty.
        if (buttons.isNotEmpty()) {
            HorizontalSpacer(8)
        }
        buttons.forEachIndexed { index, payload ->
            IconCompat(
                resId = payload.resId,
                modifier =
                Modifier
                    .padding(4.dp)
                    .resolveClickableModifier(
                        payload.bgColor,
                        true,
                        payload.onClick,
                        false,
                    ),
            )
            // Spacers go only between buttons. With three buttons, indices 0 and 1 get a following
            // spacer and index 2 does not, giving two in total.
            if (index != buttons.lastIndex) {
                HorizontalSpacer(8)
            }
        }
    }
}
