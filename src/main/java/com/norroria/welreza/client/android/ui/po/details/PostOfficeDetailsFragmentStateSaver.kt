/*
 * Extension functions that copy the fragment's user location, view model, visible animator child
 * index and refresh flag into a Bundle and back, using the same four keys in both directions.
 */
package com.norroria.welreza.client.android.ui.po.details

import android.location.Location
import android.os.Bundle

import com.norroria.welreza.client.android.ui.po.details.viewmodel.PostOfficeDetailsViewModel

fun PostOfficeDetailsFragment.restoreState(savedInstanceState: Bundle?) {
    // With no bundle the fields keep their initial values, and absent keys read back as null, 0 or
    // false.
    if (savedInstanceState == null) return

    userLocation = savedInstanceState
        .getParcelable<Location>("mUserLocation")
    viewModel = savedInstanceState
        .getParcelable<PostOfficeDetailsViewModel>("mPostOffice")
    displayedChildIndex = savedInstanceState.getInt("mViewAnimatorVisibleChild")
    isRefreshingFlag = savedInstanceState.getBoolean("mPtrShown")
}

fun PostOfficeDetailsFragment.saveState(outState: Bundle) {
    outState.putParcelable("mUserLocation", userLocation)
    outState.putParcelable("mPostOffice", viewModel)
    outState.putInt("mViewAnimatorVisibleChild", displayedChildIndex)
    outState.putBoolean("mPtrShown", isRefreshingFlag)
}
