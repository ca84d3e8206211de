/*
 * Supplies false then true, so the top bar preview renders for each flashlight state.
 */
package ru.welreza.code_scanner.default_widgets

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider

class PreviewDefaultTopBarFlashlightProvider : CollectionPreviewParameterProvider<Boolean>(
    listOf(false, true)
)
