/*
 * Supplies an empty list of DefaultBottomBarPayload values as preview parameters.
 */
package ru.welreza.code_scanner.default_widgets

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider

class PreviewDDefaultBottomBarPayloadProvider : CollectionPreviewParameterProvider<DefaultBottomBarPayload>(
    emptyList()
)
