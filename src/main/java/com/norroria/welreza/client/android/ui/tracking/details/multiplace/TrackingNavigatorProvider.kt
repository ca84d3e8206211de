/*
 * Hands out the TrackingNavigator that tracking screens use to open other screens.
 */
package com.norroria.welreza.client.android.ui.tracking.details.multiplace

import com.norroria.welreza.client.android.ui.tracking.TrackingNavigator

interface TrackingNavigatorProvider {
    fun getTrackingNavigator(): TrackingNavigator
}
