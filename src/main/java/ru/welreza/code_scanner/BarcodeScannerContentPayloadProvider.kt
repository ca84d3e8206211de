/*
 * Supplies preview parameters with a single entry, the JustText bottom bar with the torch switched
 * on, so the annotated preview renders exactly one variant.
 */
package ru.welreza.code_scanner

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider
import ru.welreza.code_scanner.default_widgets.DefaultBottomBarPayload

class BarcodeScannerContentPayloadProvider :
    CollectionPreviewParameterProvider<BarcodeScannerContentPayload>(
        listOf(
            BarcodeScannerContentPayload(
                payload = DefaultBottomBarPayload.JustText,
                flashlightOn = true
            )
        )
    )
