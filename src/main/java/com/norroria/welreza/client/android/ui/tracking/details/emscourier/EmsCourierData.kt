/*
 * Holds what the EMS courier banner shows and whether it is visible.
 */
package com.norroria.welreza.client.android.ui.tracking.details.emscourier

data class EmsCourierData(
    val isBannerVisible: Boolean,
    val bannerTitle: String,
    val bannerText: String
)
