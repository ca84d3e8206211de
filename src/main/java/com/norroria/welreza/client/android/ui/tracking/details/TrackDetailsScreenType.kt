/*
 * Enumerates the three variants of the track details screen.
 */
package com.norroria.welreza.client.android.ui.tracking.details

enum class TrackDetailsScreenType {
    NEW, OLD, MULTI_PLACE
}
