/*
 * Shows a modal bottom sheet with an optional centered title, a body text and a single button,
 * drawn on the theme's sheet container color. The caller supplies the sheet state and the
 * coroutine scope, so the caller also decides when the sheet is composed and removed. Dismissing
 * by swipe or outside tap calls onDismissRequest directly. The button first animates the sheet
 * closed inside coroutineScope and only then calls onDismissRequest.
 */
package ru.welreza.android.rptransfer.ui.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.welreza.android.rptransfer.R
import ru.welreza.design.compose.library.common.body
import ru.welreza.design.compose.library.common.title2Primary
import ru.welreza.design.compose.library.theming.sheetContainerColor
import ru.welreza.design.compose.library.view.button.Button

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CommonModalBottomSheet(
    title: String? = null,
    text: String,
    buttonText: String = stringResource(R.string.dt_common_understand),
    onDismissRequest: () -> Unit,
    sheetState: SheetState,
    coroutineScope: CoroutineScope,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    textAlign: TextAlign = TextAlign.Center,
) {
    // contentPadding goes on the sheet's own modifier, not on the inner column, so it offsets the
    // whole sheet; the column adds its fixed 16dp horizontal inset on top of it.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = Modifier.padding(contentPadding),
        sheetState = sheetState,
        containerColor = sheetContainerColor()
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With a null title, both the title and its 8dp gap are skipped, so the body text
            // starts at the top of the column.
            if (title != null) {
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    style = title2Primary(),
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.height(8.dp))
            }

            // Only the body text follows the caller's textAlign; the title above is always
            // centered.
            Text(
                text = text,
                modifier = Modifier.fillMaxWidth(),
                style = body(),
                textAlign = textAlign,
            )

            Spacer(Modifier.height(24.dp))
            // invokeOnCompletion fires when the hide job ends, whether it finished or was
            // cancelled, so onDismissRequest still runs if the animation is interrupted.
            Button(
                text = buttonText,
                onClick = {
                    coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                        onDismissRequest()
                    }
                },
            )
            // This trailing gap matches the 24dp above the button.
            Spacer(Modifier.height(24.dp))
        }
    }
}
