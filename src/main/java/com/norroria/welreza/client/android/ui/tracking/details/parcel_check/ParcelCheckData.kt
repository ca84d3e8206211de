/*
 * Carries the parcel check banner's visibility flag, banner text and detail text.
 */
package com.norroria.welreza.client.android.ui.tracking.details.parcel_check

data class ParcelCheckData(
    val hasCompleteness: Boolean,
    val completenessBannerText: String?,
    val aboutCompletenessFeatureText: String?
)
