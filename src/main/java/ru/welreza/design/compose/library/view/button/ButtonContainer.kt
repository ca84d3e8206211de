/*
 * Lays out groups of buttons with 16dp gaps and 16dp outer padding. One overload places a main
 * button in a horizontal row between optional start and end buttons. The other stacks main buttons
 * vertically. Each spacer gets a test tag from CD built from the index of its neighbouring button,
 * so tests can find each gap by position.
 */
package ru.welreza.design.compose.library.view.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import ru.welreza.design.compose.library.CD
import ru.welreza.design.compose.library.common.HorizontalSpacer
import ru.welreza.design.compose.library.common.VerticalSpacer

@Composable
fun ButtonContainer(
    mainButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    startButtons: ImmutableList<@Composable () -> Unit> = persistentListOf(),
    endButtons: ImmutableList<@Composable () -> Unit> = persistentListOf()
) {
    // The caller's modifier comes first, so the full-width and 16dp padding are applied after
    // anything the caller sets.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A spacer follows each start button, so the last start button is also spaced from the
        // main button. For two start buttons the order is button 0, spacer 0, button 1, spacer 1,
        // then the main button.
        startButtons.forEachIndexed { index, button ->
            button()
            HorizontalSpacer(16, CD.Button.Container.spacerHStartButtonTag(index))
        }
        mainButton()
        // Here the spacer comes before each end button, which keeps a gap between the main button
        // and the first end button.
        endButtons.forEachIndexed { index, button ->
            HorizontalSpacer(16, CD.Button.Container.spacerHEndButtonTag(index))
            button()
        }
    }
}

@Composable
fun ButtonContainer(
    mainButtons: ImmutableList<@Composable () -> Unit>,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        mainButtons.forEachIndexed { index, button ->
            button()
            // No spacer follows the last button. Three buttons get spacers tagged 0 and 1. An
            // empty list leaves only the padded empty column.
            if (index != mainButtons.lastIndex) {
                VerticalSpacer(16, CD.Button.Container.spacerVMainButtonTag(index))
            }
        }
    }
}
