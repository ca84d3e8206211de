/*
 * Preview parameter provider for SenderInfoState; its list is empty, so it supplies no states.
 */
package ru.welreza.android.rptransfer.features.payment_flow.sender_info

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider

class SenderInfoStateProvider : CollectionPreviewParameterProvider<SenderInfoState>(listOf())
