/*
 * Lays out the scanner screen as a Material 3 Scaffold in which caller-supplied top and bottom
 * bars surround the camera feed. The feed gets the Scaffold's inner padding so it is not drawn
 * under the bars, and its intents go straight to onIntent. The preview draws only the default bars
 * with sample data.
 */
package ru.welreza.code_scanner

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import ru.welreza.code_scanner.default_widgets.CSBarcodeScannerFeed
import ru.welreza.code_scanner.default_widgets.CSDefaultBottomBar
import ru.welreza.code_scanner.default_widgets.CSDefaultTopBar
import ru.welreza.code_scanner.default_widgets.DefaultBottomBarPayload
import ru.welreza.code_scanner.default_widgets.InnerScannerState

/**
 * Holds no state of its own: everything the feed shows comes through innerScannerState, and every
 * feed event leaves through onIntent unchanged.
 */
@Composable
fun CSBarcodeScannerContent(
    innerScannerState: InnerScannerState,
    onIntent: (CSScannerIntent) -> Unit,
    topBar: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        modifier = modifier,
        topBar = topBar,
        bottomBar = bottomBar,
    ) { paddingValues ->
        CSBarcodeScannerFeed(
            modifier = Modifier
                .padding(paddingValues),
            innerScannerState = innerScannerState,
            onIntent = onIntent,
        )
    }
}

/**
 * The Scaffold content is empty, so the preview starts no camera feed; the bottom bar gets the
 * provider's payload, while its state is fixed to JustText.
 */
@Preview
@Composable
private fun PreviewBarcodeScannerContent(
    @PreviewParameter(BarcodeScannerContentPayloadProvider::class)
    contentPayload: BarcodeScannerContentPayload,
) {
    Scaffold(
        bottomBar = {
            CSDefaultBottomBar(
                payload = contentPayload.payload,
                state = CSScannerState(
                    bottomBarState = DefaultBottomBarPayload.JustText,
                ),
                manualEntryText = "Или введите вручную",
                finishText = "Завершить сканирование",
                onIntent = {},
            )
        },
        topBar = {
            CSDefaultTopBar(
                isTorchOn = contentPayload.flashlightOn,
                isTorchAvailable = true,
                title = "Test",
                onTorchClick = {},
                onBackClick = {},
            )
        },
    ) { }
}
