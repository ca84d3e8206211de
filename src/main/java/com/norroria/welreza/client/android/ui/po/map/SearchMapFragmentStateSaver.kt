/*
 * Extension functions that save SearchMapFragment's map state into a Bundle and restore it. The
 * state is the control visibility, the post office list, numbering, camera lock, and three pending
 * operations. Each pending operation is a flag, and two of them also keep a location. All of these
 * go under the same keys on both sides.
 */
package com.norroria.welreza.client.android.ui.po.map

import android.location.Location
import android.os.Bundle

import com.norroria.welreza.client.android.ui.po.viewmodel.PostOfficeViewModels

/**
 * Keys must match those written in saveState. A null bundle leaves every field unchanged.
 */
fun SearchMapFragment.restoreState(savedInstanceState: Bundle?) {
    if (savedInstanceState == null) return
    // Controls default to visible when the key is absent. Every other boolean defaults to false,
    // so an old bundle restores with nothing pending and the camera unlocked.
    controlsVisible = savedInstanceState.getBoolean("mControlsVisible", true)
    pendingLocation = savedInstanceState.getParcelable<Location>("mPendingLocation")
    postOffices = savedInstanceState.getParcelable<PostOfficeViewModels>("mPostOffices")
    numbered = savedInstanceState.getBoolean("mNumbered")
    hasPendingUserLocation = savedInstanceState.getBoolean("mHasPendingUserLocation")
    // A pending center is stored as a location plus a separate flag, so the flag and the location
    // must be saved and restored together.
    pendingCenterLocation = savedInstanceState.getParcelable<Location>("mPendingCenterLocation")
    hasPendingCenter = savedInstanceState.getBoolean("mHasPendingCenter")
    hasPendingShowAll = savedInstanceState.getBoolean("mHasPendingShowAll")
    cameraLocked = savedInstanceState.getBoolean("mCameraLocked")
}

fun SearchMapFragment.saveState(outState: Bundle) {
    outState.putBoolean("mControlsVisible", controlsVisible)
    outState.putParcelable("mPendingLocation", pendingLocation)
    outState.putParcelable("mPostOffices", postOffices)
    outState.putBoolean("mNumbered", numbered)
    outState.putBoolean("mHasPendingUserLocation", hasPendingUserLocation)
    outState.putParcelable("mPendingCenterLocation", pendingCenterLocation)
    outState.putBoolean("mHasPendingCenter", hasPendingCenter)
    outState.putBoolean("mHasPendingShowAll", hasPendingShowAll)
    outState.putBoolean("mCameraLocked", cameraLocked)
}
