/*
 * Preview parameter provider for the blank screen state, built from an empty list of sample
 * states.
 */
package ru.welreza.android.rptransfer.features.payment_flow.transfer_blank

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider

internal class TransferBlackContentStateProvider : CollectionPreviewParameterProvider<TransferBlackContentState>(
    emptyList()
)
