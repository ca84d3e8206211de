/*
 * Extension functions that put PostOfficeMapActivity's location-request flag, view model and user
 * location into a Bundle, and read them back. The same three keys are used on both sides.
 */
package com.norroria.welreza.client.android.ui.po.map

import android.location.Location
import android.os.Bundle

import com.norroria.welreza.client.android.ui.po.viewmodel.PostOfficeViewModel

/**
 * Keys must match those written in saveState. A null bundle leaves every field unchanged.
 */
fun PostOfficeMapActivity.restoreState(savedInstanceState: Bundle?) {
    if (savedInstanceState == null) return
    locationRequested = savedInstanceState.getBoolean("mLocationRequested")
    // If a key is missing, viewModel and userLocation become null and locationRequested becomes
    // false, not their previous values.
    viewModel = savedInstanceState.getParcelable<PostOfficeViewModel>("mViewModel")
    userLocation = savedInstanceState.getParcelable<Location>("mUserLocation")
}

fun PostOfficeMapActivity.saveState(outState: Bundle) {
    outState.putBoolean("mLocationRequested", locationRequested)
    outState.putParcelable("mViewModel", viewModel)
    outState.putParcelable("mUserLocation", userLocation)
}
