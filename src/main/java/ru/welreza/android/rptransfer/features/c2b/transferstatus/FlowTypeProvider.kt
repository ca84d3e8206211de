/*
 * Supplies FlowType values to Compose preview parameters; the given list is empty, so it yields
 * none.
 */
package ru.welreza.android.rptransfer.features.c2b.transferstatus

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider
import ru.welreza.android.rptransfer.features.payment_flow.FlowType

class FlowTypeProvider : CollectionPreviewParameterProvider<FlowType>(listOf())
