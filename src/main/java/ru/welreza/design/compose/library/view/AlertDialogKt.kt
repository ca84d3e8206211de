/*
 * Shows a modal dialog with an optional title, then either a radio-button list of items or, when
 * the list is empty, a message, followed by an optional end-aligned row of negative and positive
 * buttons. The caller owns all state: each radio button shows the item's own selected flag, and
 * taps are only reported back through onItemSelected. The list therefore changes only when the
 * caller passes new items. Dismissing the dialog outside the buttons goes to the same callback as
 * the negative button.
 */
package ru.welreza.design.compose.library.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import ru.welreza.design.compose.library.common.body
import ru.welreza.design.compose.library.common.corner28Dp
import ru.welreza.design.compose.library.common.title2Primary
import ru.welreza.design.compose.library.theming.backgroundColor
import ru.welreza.design.compose.library.theming.foregroundColor
import ru.welreza.design.compose.library.theming.secondaryTextColor
import ru.welreza.design.compose.library.theming.unselectedColor
import ru.welreza.design.compose.library.view.button.ButtonPalette
import ru.welreza.design.compose.library.view.button.ButtonSmall
import ru.welreza.design.compose.library.view.divider.dividerCellMolecule

/**
 * Every callback is optional, and a null callback makes its tap or dismiss do nothing. A null text
 * parameter hides its part of the layout.
 */
@Composable
fun PostDialog(
    modifier: Modifier = Modifier,
    title: String? = null,
    message: String? = null,
    items: ImmutableList<AlertDialogItem> = persistentListOf(),
    selectedId: Int? = null,
    flag: Boolean = false,
    positiveText: String? = null,
    negativeText: String? = null,
    onNegativeClick: (() -> Unit)? = null,
    onPositiveClick: (() -> Unit)? = null,
    onItemSelected: ((Int) -> Unit)? = null,
) {
    // Back press or an outside tap calls onNegativeClick. With a null handler the request is
    // ignored here, and the dialog stays until the caller stops composing it.
    Dialog(
        onDismissRequest = { onNegativeClick?.invoke() },
    ) {
        // The caller's modifier sizes and places the rounded surface, not the dialog window around
        // it.
        Surface(modifier = modifier, shape = corner28Dp, color = backgroundColor()) {
            Column(
                modifier = Modifier.padding(top = 24.dp, bottom = 34.dp),
            ) {
                // With a null title the list or message starts directly at the column's 24dp top
                // padding.
                title?.let {
                    Text(
                        modifier = Modifier.padding(horizontal = 24.dp),
                        text = it,
                        style = title2Primary(),
                    )
                }
                // The list takes precedence: when items is non-empty the message is not drawn even
                // if one is given.
                if (items.isNotEmpty()){
                    // This top divider gets 24dp of padding to separate it from the title, while
                    // the closing divider below gets none.
                    dividerCellMolecule(modifier = Modifier.padding(top = 24.dp), thickness = 0.5.dp)
                        items.forEach {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                            ) {
                                // Checked state comes only from each item's selected field, so
                                // none, one or several rows may look checked depending on the
                                // items passed. A tap reports the item's Long id converted with
                                // toInt.
                                RadioButton(
                                    modifier = Modifier.padding(
                                        start = 24.dp, top = 16.dp, bottom = 16.dp
                                    ),
                                    selected = it.selected,
                                    colors = RadioButtonDefaults.colors(
                                        selectedColor = foregroundColor(),
                                        unselectedColor = unselectedColor(),
                                    ),
                                    onClick = { onItemSelected?.invoke(it.id.toInt()) }
                                )
                                // Centred against the radio button, whose 16dp top and bottom
                                // padding sets the row height.
                                Text(
                                    modifier = Modifier
                                        .align(Alignment.CenterVertically)
                                        .padding(start = 16.dp),
                                    text = it.title
                                )
                            }
                        }

                    dividerCellMolecule(thickness = 0.5.dp)
                } else message?.let {
                    // Reached only for an empty list; with a null message too, the body between
                    // title and buttons is empty.
                    Text(
                        modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp),
                        text = it,
                        style = body(secondaryTextColor()),
                    )
                }
                // The row appears when at least one label is non-empty. Inside it, each button is
                // drawn whenever its label is non-null, so negativeText "" with positiveText "OK"
                // still draws two buttons.
                if (!negativeText.isNullOrEmpty() || !positiveText.isNullOrEmpty()) {
                    Row(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 34.dp, end = 16.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                    ) {
                        // Drawn first, so with Arrangement.End it sits to the left of the positive
                        // button; the label doubles as the content description.
                        negativeText?.let {
                            ButtonSmall(
                                text = it,
                                onClick = { onNegativeClick?.invoke() },
                                palette = ButtonPalette(
                                    backgroundColor(), foregroundColor(),
                                ),
                                iconContentDescription = it,
                            )
                        }
                        // Uses the same palette as the negative button, so only the label and
                        // callback tell the two apart.
                        positiveText?.let {
                            ButtonSmall(
                                text = it,
                                onClick = { onPositiveClick?.invoke() },
                                palette = ButtonPalette(
                                    backgroundColor(), foregroundColor(),
                                ),
                                iconContentDescription = it,
                            )
                        }
                    }
                }
            }
        }
    }
}
