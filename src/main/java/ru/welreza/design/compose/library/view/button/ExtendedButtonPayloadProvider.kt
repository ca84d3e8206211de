package ru.welreza.design.compose.library.view.button

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider

/**
 * Used to provide a preview list of possible [ExtendedButtonPayload]'s.
 */
internal class ExtendedButtonPayloadProvider : CollectionPreviewParameterProvider<ExtendedButtonPayload>(emptyList())
