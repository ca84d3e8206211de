/*
 * Feeds EnterAmountState values to Compose previews from a fixed collection, which is empty here.
 */
package ru.welreza.android.rptransfer.features.payment_flow.enter_amount

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider

internal class EnterAmountStateProvider : CollectionPreviewParameterProvider<EnterAmountState>(emptyList())
