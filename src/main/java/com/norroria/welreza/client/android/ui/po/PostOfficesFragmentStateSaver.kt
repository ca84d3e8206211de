/*
 * Saves and restores the post offices fragment's fields through its instance-state Bundle, using
 * extension functions on the fragment. Each field is written under a fixed string key and read
 * back under that same key, so the two functions must change together. Many keys do not match the
 * property they hold; for example, mLoadingMore holds pullRefresh. Only the key strings connect
 * the two sides.
 */
package com.norroria.welreza.client.android.ui.po

import android.os.Bundle
import android.os.Parcelable

private inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? =
    getParcelable(key)

/**
 * Because of the reified safe cast, a stored value of another type yields null instead of
 * throwing.
 */
private inline fun <reified T> Bundle.serializable(key: String): T? =
    getSerializable(key) as? T

fun PostOfficesFragment.restoreState(savedInstanceState: Bundle?) {
    // On first creation nothing is restored, and every field keeps its initial value.
    if (savedInstanceState == null) return
    mixedSearchState = savedInstanceState.parcelable("mSearchState")
    mapSavedState = savedInstanceState.parcelable("mSearchMapState")
    mapExpanded = savedInstanceState.getBoolean("mMapExpanded")
    // An absent boolean or int key reads as false or 0, and an absent parcelable or string key
    // reads as null.
    refreshing = savedInstanceState.getBoolean("mPTRVisible")

    pullRefresh = savedInstanceState.getBoolean("mLoadingMore")
    filterHidden = savedInstanceState.getBoolean("mLoadingMoreHidden")

    userLocation = savedInstanceState.parcelable("mUserLocation")
    filterEnabled = savedInstanceState.getBoolean("mFiltersApplied")
    // sortOrder is stored under mSearchLimit, and saveState writes it under the same key.
    sortOrder = savedInstanceState.getInt("mSearchLimit")
    workFilter = savedInstanceState.getString("mSearchFilter")
    // distance travels as a Serializable, so it is read back with the safe-cast helper.
    distance = savedInstanceState.serializable("mSearchRadius")
    location = savedInstanceState.parcelable("mSearchLocation")
    searchText = savedInstanceState.getString("mSearchYandexAddress")
    geoObject = savedInstanceState.getString("mSearchYandexGeoObject")
    models = savedInstanceState.parcelable("mPostOffices")
    searchExpanded = savedInstanceState.getBoolean("mSearching")
    mapFilterActive = savedInstanceState.getBoolean("mEnumerated")
    currentIndex = savedInstanceState.getInt("mPostOfficesAnimatorVisibleChild")
    loadingIndex = savedInstanceState.getInt("mMainViewAnimatorVisibleChild")
    errorShown = savedInstanceState.getBoolean("mLocationPermissionWasDenied")
    fadedOut = savedInstanceState.getBoolean("mCloseRequested")
    opsMode = savedInstanceState.getBoolean("mBookingFilter")
    pickupMode = savedInstanceState.getBoolean("mPaymentUponReceipt")
}

fun PostOfficesFragment.saveState(outState: Bundle) {
    // Every key and put type here must match the read in restoreState, or the restored field falls
    // back to its default.
    outState.putParcelable("mSearchState", mixedSearchState)
    outState.putParcelable("mSearchMapState", mapSavedState)
    outState.putBoolean("mMapExpanded", mapExpanded)
    outState.putBoolean("mPTRVisible", refreshing)

    outState.putBoolean("mLoadingMore", pullRefresh)
    outState.putBoolean("mLoadingMoreHidden", filterHidden)

    outState.putParcelable("mUserLocation", userLocation)
    outState.putBoolean("mFiltersApplied", filterEnabled)
    outState.putInt("mSearchLimit", sortOrder)
    outState.putString("mSearchFilter",workFilter)
    outState.putSerializable("mSearchRadius", distance)
    outState.putParcelable("mSearchLocation", location)
    outState.putString("mSearchYandexAddress", searchText)
    outState.putString("mSearchYandexGeoObject", geoObject)
    outState.putParcelable("mPostOffices", models)
    outState.putBoolean("mSearching", searchExpanded)
    outState.putBoolean("mEnumerated", mapFilterActive)
    outState.putInt("mPostOfficesAnimatorVisibleChild", currentIndex)
    outState.putInt("mMainViewAnimatorVisibleChild", loadingIndex)
    outState.putBoolean("mLocationPermissionWasDenied", errorShown)
    outState.putBoolean("mCloseRequested", fadedOut)
    outState.putBoolean("mBookingFilter", opsMode)
    outState.putBoolean("mPaymentUponReceipt", pickupMode)
}
