/*
 * Pairs a bottom-bar payload with a torch on/off flag for the preview.
 */
package ru.welreza.code_scanner

import ru.welreza.code_scanner.default_widgets.DefaultBottomBarPayload

data class BarcodeScannerContentPayload(
    val payload: DefaultBottomBarPayload,
    val flashlightOn: Boolean
)
