/*
 * Supplies the ChipPayload list that PreviewChip draws, one preview for each entry.
 */
package ru.welreza.design.compose.library.view.chip

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider
import ru.welreza.design.compose.library.R

/**
 * The five cases share one title, so only state and icons differ. There are two full cases, an
 * unselected one with a down arrow and a selected one with an up arrow, then an end-icon-only
 * case, and start-icon-only cases in both the unselected and selected states.
 */
internal class ChipPayloadProvider : CollectionPreviewParameterProvider<ChipPayload>(
    listOf(
        ChipPayload(
            text = "Состояние",
            enabled = false,
            startIcon = R.drawable.ic_filter_24,
            endIcon = R.drawable.ic_arrow_down_24
        ),
        ChipPayload(
            text = "Состояние",
            enabled = true,
            startIcon = R.drawable.ic_filter_24,
            endIcon = R.drawable.ic_arrow_up_24
        ),
        ChipPayload(
            text = "Состояние",
            enabled = false,
            startIcon = null,
            endIcon = R.drawable.ic_arrow_up_24
        ),
        ChipPayload(
            text = "Состояние",
            enabled = false,
            startIcon = R.drawable.ic_filter_24,
            endIcon = null
        ),
        ChipPayload(
            text = "Состояние",
            enabled = true,
            startIcon = R.drawable.ic_filter_24,
            endIcon = null
        )
    )
)
