/*
 * Immutable screen state: the rows, the index to scroll to or null, the banner text, and an
 * optional blank-button subtitle.
 */
package com.norroria.welreza.client.android.ui.tracking.details.multiplace

import com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list.ShortTrackedItemViewModel

data class TrackListVm(
    val items: List<ShortTrackedItemViewModel>,
    val targetPosition: Int?,
    val bannerText: String,
    val blankButtonSubtitle: String?
)
