/*
 * Bundles the scanner settings: torch, red guide line and its padding, accepted barcode formats,
 * zoom, and debounce time in milliseconds.
 */
package ru.welreza.code_scanner.default_widgets

import androidx.compose.ui.unit.Dp
import kotlinx.collections.immutable.ImmutableList
import ru.welreza.code_scanner.BarcodeFormat

data class InnerScannerState(
    val enableTorch: Boolean,
    val showRedLine: Boolean,
    val redLineHorizontalPadding: Dp,
    val possibleFormats: ImmutableList<BarcodeFormat>,
    val zoomLevel: Float,
    val debounceTimerMs: Long
)
