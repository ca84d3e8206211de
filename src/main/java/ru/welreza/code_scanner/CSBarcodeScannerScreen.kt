/*
 * Combines the default top and bottom bars with the feed into one screen and keeps the torch UI
 * state locally. The top bar toggles the torch, and the value reaches the feed by copying
 * innerScannerState. Whether a torch exists is learned from the feed's FlashAvailable intent. The
 * bars and the feed forward their intents to the caller's onIntent.
 */
package ru.welreza.code_scanner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import ru.welreza.code_scanner.default_widgets.CSDefaultBottomBar
import ru.welreza.code_scanner.default_widgets.CSDefaultTopBar
import ru.welreza.code_scanner.default_widgets.InnerScannerState

@Composable
fun CSBarcodeScannerScreen(
    state: CSScannerState,
    title: String,
    manualEntryText: String,
    finishText: String,
    innerScannerState: InnerScannerState,
    modifier: Modifier = Modifier,
    onIntent: (CSScannerIntent) -> Unit,
) {
    // Kept across recompositions by remember but not across configuration changes, so the torch
    // starts off again in that case.
    var enableTorch by remember { mutableStateOf(false) }
    // Stays false until the feed reports FlashAvailable, so the top bar first shows the torch as
    // unavailable.
    var isTorchAvailable by remember { mutableStateOf(false) }

    CSBarcodeScannerContent(
        innerScannerState = innerScannerState.copy(enableTorch = enableTorch),
        modifier = modifier,
        onIntent = { intent ->
            // The feed reports whether the camera has a flash; the top bar uses it for the torch button
            if (intent is CSScannerIntent.FeedIntent.FlashAvailable) {
                isTorchAvailable = intent.isAvailable
            }
            onIntent(intent)
        },
        bottomBar = {
            CSDefaultBottomBar(
                payload = state.bottomBarState,
                state = state,
                manualEntryText = manualEntryText,
                finishText = finishText,
                onIntent = onIntent,
            )
        },
        topBar = {
            CSDefaultTopBar(
                isTorchOn = enableTorch,
                isTorchAvailable = isTorchAvailable,
                title = title,
                onTorchClick = { enableTorch = !enableTorch },
                onBackClick = { onIntent(CSScannerIntent.Back) }
            )
        },
    )
}
