/*
 * Supplies Compose previews with recipient screen states, but its collection is empty, so it
 * yields none.
 */
package ru.welreza.android.rptransfer.features.payment_flow.recipient_info

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider

internal class RecipientInfoContentStateProvider :
    CollectionPreviewParameterProvider<RecipientInfoContentState>(emptyList())
