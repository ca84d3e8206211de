/*
 * Extension functions that save StaticMapFragment's post office, pending marker location, pending
 * user location with its flag, and control visibility into a Bundle, and read them back under the
 * same keys.
 */
package com.norroria.welreza.client.android.ui.po.map

import android.location.Location
import android.os.Bundle

import com.norroria.welreza.client.android.ui.po.viewmodel.PostOfficeViewModel

/**
 * Keys must match those written in saveState. A null bundle leaves every field unchanged.
 */
fun StaticMapFragment.restoreState(savedInstanceState: Bundle?) {
    if (savedInstanceState == null) return
    pendingMarkerLocation = savedInstanceState.getParcelable<Location>("mPendingMarkerLocation")
    postOffice = savedInstanceState.getParcelable<PostOfficeViewModel>("mPostOffice")
    hasPendingUserLocation = savedInstanceState.getBoolean("mHasPendingUserLocation")
    pendingUserLocation = savedInstanceState.getParcelable<Location>("mPendingUserLocation")
    // Controls default to visible when the key is absent. hasPendingUserLocation defaults to
    // false.
    controlsVisible = savedInstanceState.getBoolean("mControlsVisible", true)
}

fun StaticMapFragment.saveState(outState: Bundle) {
    outState.putParcelable("mPendingMarkerLocation", pendingMarkerLocation)
    outState.putParcelable("mPostOffice", postOffice)
    outState.putBoolean("mHasPendingUserLocation", hasPendingUserLocation)
    outState.putParcelable("mPendingUserLocation", pendingUserLocation)
    outState.putBoolean("mControlsVisible", controlsVisible)
}
