/*
 * Immutable scanner configuration handed to the screen; everything except the bottom-bar payload
 * has a default, such as accepting FORMAT_ALL_FORMATS, zoom 0 and a 500 ms debounce.
 */
package ru.welreza.code_scanner

import kotlinx.collections.immutable.ImmutableList
import ru.welreza.code_scanner.default_widgets.DefaultBottomBarPayload

data class CSScannerState(
    val bottomBarState: DefaultBottomBarPayload,
    val showRedLine: Boolean = true,
    val possibleFormats: ImmutableList<BarcodeFormat> = BarcodeFormat.scannerDefaultPossibleFormats,
    val zoomLevel: Float = 0f,
    val debounceTimerMs: Long = 500,
    val clearTextAfterIncrement: Boolean = false
)
