/*
 * Gives callers the presentation model for the multi-place track list screen.
 */
package com.norroria.welreza.client.android.ui.tracking.details.multiplace

interface MultiPlaceTrackListPmProvider {
    fun getMultiPlaceTrackListPm(): MultiPlaceTrackListPm
}
