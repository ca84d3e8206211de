package com.norroria.welreza.client.android.ui.po

import android.os.Bundle
import android.os.Parcelable

/**
 * Returns null when the key is absent; T is only used to infer the result type.
 */
private inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? =
    getParcelable(key)

/**
 * The safe cast yields null instead of throwing when the stored value has another type.
 */
private inline fun <reified T> Bundle.serializable(key: String): T? =
    getSerializable(key) as? T

/**
 * A null bundle means nothing was saved, so fields keep their initial values. Missing keys restore
 * false, 0 or null.
 */
fun PostOfficesFragment.restoreState(savedInstanceState: Bundle?) {
    if (savedInstanceState == null) return
    // Keys do not always match property names, for example "mSearchState" holds mixedSearchState;
    // rename both sides together.
    mixedSearchState = savedInstanceState.parcelable("mSearchState")
    mapSearchState = savedInstanceState.parcelable("mSearchMapState")
    mMapExpanded = savedInstanceState.getBoolean("mMapExpanded")
    mPTRVisible = savedInstanceState.getBoolean("mPTRVisible")

    mLoadingMore = savedInstanceState.getBoolean("mLoadingMore")
    mLoadingMoreHidden = savedInstanceState.getBoolean("mLoadingMoreHidden")

    mUserLocation = savedInstanceState.parcelable("mUserLocation")
    mFiltersApplied = savedInstanceState.getBoolean("mFiltersApplied")
    mSearchLimit = savedInstanceState.getInt("mSearchLimit")
    mSearchFilter = savedInstanceState.getString("mSearchFilter")
    mSearchRadius = savedInstanceState.serializable("mSearchRadius")
    mSearchLocation = savedInstanceState.parcelable("mSearchLocation")
    mSearchYandexAddress = savedInstanceState.getString("mSearchYandexAddress")
    mSearchYandexGeoObject = savedInstanceState.getString("mSearchYandexGeoObject")
    mPostOffices = savedInstanceState.parcelable("mPostOffices")
    mSearching = savedInstanceState.getBoolean("mSearching")
    mEnumerated = savedInstanceState.getBoolean("mEnumerated")
    mPostOfficesAnimatorVisibleChild = savedInstanceState.getInt("mPostOfficesAnimatorVisibleChild")
    mMainViewAnimatorVisibleChild = savedInstanceState.getInt("mMainViewAnimatorVisibleChild")
    mLocationPermissionWasDenied = savedInstanceState.getBoolean("mLocationPermissionWasDenied")
    mCloseRequested = savedInstanceState.getBoolean("mCloseRequested")
    mBookingFilter = savedInstanceState.getBoolean("mBookingFilter")
    mPaymentUponReceipt = savedInstanceState.getBoolean("mPaymentUponReceipt")
}

/**
 * Every key written here must be read back in restoreState under exactly the same name.
 */
fun PostOfficesFragment.saveState(outState: Bundle) {
    outState.putParcelable("mSearchState", mixedSearchState)
    outState.putParcelable("mSearchMapState", mapSearchState)
    outState.putBoolean("mMapExpanded", mMapExpanded)
    outState.putBoolean("mPTRVisible", mPTRVisible)

    outState.putBoolean("mLoadingMore", mLoadingMore)
    outState.putBoolean("mLoadingMoreHidden", mLoadingMoreHidden)

    outState.putParcelable("mUserLocation", mUserLocation)
    outState.putBoolean("mFiltersApplied", mFiltersApplied)
    outState.putInt("mSearchLimit", mSearchLimit)
    outState.putString("mSearchFilter",mSearchFilter)
    // The radius goes through Serializable, not Parcelable, so restoreState must read it with
    // serializable().
    outState.putSerializable("mSearchRadius", mSearchRadius)
    outState.putParcelable("mSearchLocation", mSearchLocation)
    outState.putString("mSearchYandexAddress", mSearchYandexAddress)
    outState.putString("mSearchYandexGeoObject", mSearchYandexGeoObject)
    outState.putParcelable("mPostOffices", mPostOffices)
    outState.putBoolean("mSearching", mSearching)
    outState.putBoolean("mEnumerated", mEnumerated)
    outState.putInt("mPostOfficesAnimatorVisibleChild", mPostOfficesAnimatorVisibleChild)
    outState.putInt("mMainViewAnimatorVisibleChild", mMainViewAnimatorVisibleChild)
    outState.putBoolean("mLocationPermissionWasDenied", mLocationPermissionWasDenied)
    outState.putBoolean("mCloseRequested", mCloseRequested)
    outState.putBoolean("mBookingFilter", mBookingFilter)
    outState.putBoolean("mPaymentUponReceipt", mPaymentUponReceipt)
}
