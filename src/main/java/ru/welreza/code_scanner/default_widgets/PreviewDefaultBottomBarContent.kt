/*
 * Renders DefaultBottomBar once for each payload from DefaultBottomBarPayloadProvider, at 360dp
 * width. onIntent is a no-op, so the buttons do nothing in preview.
 */
package ru.welreza.code_scanner.default_widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import ru.welreza.code_scanner.CSScannerState

@Preview(widthDp = 360)
@Composable
private fun PreviewDefaultBottomBar(
    @PreviewParameter(DefaultBottomBarPayloadProvider::class)
    payload: DefaultBottomBarPayload,
) {
    // Only the payload parameter changes the bar's mode. This state is read only for
    // clearTextAfterIncrement.
    val state = CSScannerState(
        bottomBarState = DefaultBottomBarPayload.JustText,
    )
    DefaultBottomBar(
        payload = payload,
        scannerState = state,
        hintText = "Или введите вручную",
        buttonText = "Завершить сканирование",
        onIntent = {},
    )
}
