/*
 * Draws the scanner's bottom bar, which has a manual-entry text field, a Finish button and, in
 * FullControl mode, a count label and a plus button. The typed text is held in saveable state, and
 * both buttons send it through onIntent as a BottomBarIntent. A LaunchedEffect keyed on payload
 * clears that text when a FullControl payload brings a new count while
 * scannerState.clearTextAfterIncrement is set. In JustText mode the field is disabled and the
 * count label and plus button are hidden.
 */
package ru.welreza.code_scanner.default_widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import ru.welreza.code_scanner.CSScannerIntent
import ru.welreza.code_scanner.CSScannerState
import ru.welreza.design.compose.library.common.HorizontalSpacer
import ru.welreza.design.compose.library.common.VerticalSpacer
import ru.welreza.design.compose.library.common.body
import ru.welreza.design.compose.library.common.corner12Dp
import ru.welreza.design.compose.library.theming.backgroundColor
import ru.welreza.design.compose.library.theming.iconColor
import ru.welreza.design.compose.library.theming.surfaceColor
import ru.welreza.design.compose.library.view.button.Button
import ru.welreza.design.compose.library.view.button.ButtonGlyph
import ru.welreza.design.compose.library.view.button.IconPayload
import ru.welreza.design.compose.library.view.button.citronPalette
import ru.welreza.design.compose.library.view.inputs.v1.RPTextField
import ru.welreza.mobileapp.design.icons.R

@Composable
fun DefaultBottomBar(
    modifier: Modifier = Modifier,
    payload: DefaultBottomBarPayload,
    scannerState: CSScannerState,
    hintText: String,
    buttonText: String,
    onIntent: (CSScannerIntent.BottomBarIntent) -> Unit,
) {
    // The text the user typed, kept by rememberSaveable so it survives recomposition and activity
    // recreation; both intents read it at click time.
    val currentTextValue = rememberSaveable { mutableStateOf("") }

    // The last FullControl count this bar has seen, used only to tell whether the count changed;
    // it starts at 0.
    val counter = rememberSaveable { mutableIntStateOf(0) }

    // This runs again only when payload changes. scannerState is read inside but is not a key, so
    // a change in clearTextAfterIncrement alone does not rerun it.
    LaunchedEffect(payload) {
        when (payload) {
            is DefaultBottomBarPayload.FullControl -> {
                // Если в стейт приходит установка режима "очищать поле после инкремента",
                // то очищаем поле только в том случае, если значение счетчика изменилось
                if (scannerState.clearTextAfterIncrement) {
                    // For example, if counter is 2 and a payload arrives with count 3, the field
                    // is cleared and counter becomes 3; a later payload that still has count 3
                    // leaves the text alone.
                    if (counter.intValue != payload.count) {
                        currentTextValue.value = ""
                    }
                    // The counter is updated only while the clear flag is on. If the flag was off,
                    // the next comparison uses an older count.
                    counter.intValue = payload.count
                }
            }

            DefaultBottomBarPayload.JustText -> Unit
        }
    }

    // JustText both disables the text field and hides the count and plus controls below.
    val isJustText = payload is DefaultBottomBarPayload.JustText

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor())
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart,
            ) {
                val text = currentTextValue.value
                // The field's value comes from currentTextValue, and every edit writes back to it,
                // so the intents always see the latest input.
                RPTextField(
                    textValue = text,
                    onTextValueUpdate = {
                        currentTextValue.value = it
                    },
                    modifier = Modifier
                        .wrapContentSize()
                        .fillMaxWidth(),
                    text = hintText,
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Done,
                    ),
                    disabled = isJustText,
                )
            }
            HorizontalSpacer(8.dp)

            if (!isJustText) {
                // The when smart-casts payload to FullControl so that count can be read.
                when (payload) {
                    is DefaultBottomBarPayload.FullControl -> {
                        BottomBarLabel(
                            text = payload.count.toString(),
                        )
                        HorizontalSpacer(8.dp)
                        // Tapping plus sends the current text but does not clear it here. Clearing
                        // happens only through the effect above, when a payload with a changed
                        // count arrives.
                        ButtonGlyph(
                            iconRes = R.drawable.ic24_action_add,
                            onClick = {
                                onIntent(
                                    CSScannerIntent.BottomBarIntent.PlusClicked(
                                        text = currentTextValue.value,
                                    ),
                                )
                            },
                            palette = citronPalette(),
                        )
                    }

                    DefaultBottomBarPayload.JustText -> Unit
                }
            }
        }
        VerticalSpacer(16.dp)
        // Finish is shown in both modes and sends whatever text is present, which may be empty.
        Button(
            text = buttonText,
            onClick = {
                onIntent(
                    CSScannerIntent.BottomBarIntent.Finish(
                        text = currentTextValue.value,
                    ),
                )
            },
            icon = IconPayload(
                iconRes = R.drawable.ic24_action_done,
                iconTint = iconColor(),
            ),
        )
        VerticalSpacer(8.dp)
    }
}

/**
 * Shows the count in a rounded surface 48dp high, with the text centred. The width follows the
 * text because no width modifier is set.
 */
@Composable
private fun BottomBarLabel(
    text: String,
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier
            .height(48.dp)
            .clip(corner12Dp),
        color = surfaceColor(),
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = text,
                style = body(),
            )
        }
    }
}
