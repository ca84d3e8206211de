/*
 * Contract for the post-offices screen, joining LCView, ApiCheckerView and
 * UserLocationTrackingView with members for search, map, office list, confirmation dialog,
 * permissions and locations. Every member is abstract, so the implementing class provides all
 * behaviour and state.
 */
package com.norroria.welreza.client.android.ui.po

import android.content.IntentSender
import android.location.Location
import com.norroria.welreza.client.android.base.view.ApiCheckerView
import com.norroria.welreza.client.android.base.view.LCView
import com.norroria.welreza.client.android.ui.po.viewmodel.PostOfficeViewModels
import com.norroria.welreza.client.android.ui.shared.location.UserLocationTrackingView
import ru.welreza.android.repository.GeolocationRepository

interface PostOfficesView : LCView, ApiCheckerView, UserLocationTrackingView {

    val searchQuery: String

    fun showConfirmDialog()

    fun isConfirmEnabled(): Boolean

    fun dismissDialog()

    fun isSelectionConfirmed(): Boolean

    val selectedAddress: String

    fun showRefreshing()

    fun requestLocationPermission()

    /**
     * Declared non-null, so an implementation must supply a Location whenever this is read.
     */
    val deviceLocation: Location

    fun isOffline(): Boolean

    fun showPochtamatOnMap()

    fun showOfficeList()

    fun openSettings()

    fun isNavigationAvailable(): Boolean

    val officeViewModels: PostOfficeViewModels

    fun isMapReady(): Boolean

    fun moveMapTo(location: Location)

    fun setRefreshEnabled(enabled: Boolean)

    val geoObject: String

    fun showPostalCodeError(error: String)

    fun isPostalCodeValid(postalCode: String): Boolean

    fun clearSearch()

    fun isSearchEmpty(): Boolean

    val selectedTabIndex: Int

    fun setSelectedTab(index: Int)

    /**
     * Takes a postal code with a post-office-terminal flag, the same pair PostOfficeClickInfo
     * holds.
     */
    fun showOfficeDetails(postalCode: String, pochtamat: Boolean)

    @Throws(IntentSender.SendIntentException::class)
    fun showResolutionError(ape: GeolocationRepository.ApiProviderException)

    fun hasLocationPermission(): Boolean

    fun isPermissionGranted(): Boolean

    /**
     * The parameter is nullable, so implementations must handle a missing radius.
     */
    fun setSearchRadius(distance: Double?)

    fun setMapEnabled(enabled: Boolean)

    fun showUserLocation(location: Location)

    fun isMapVisible(): Boolean

    fun hideMap()

    fun isListEmpty(): Boolean

    /**
     * clearAndShow tells the view whether to replace the shown offices or add to them.
     */
    fun showOffices(offices: PostOfficeViewModels, clearAndShow: Boolean)

    fun isLoadingMore(): Boolean

    fun showEmptyMessage()

    fun showAddress(address: String)

    fun scrollToTop()

    fun setButtonEnabled(enabled: Boolean)

    fun showEmptyState()

    fun setListVisible(visible: Boolean)

    fun showSelectedLocation(location: Location)

    fun showNoLocationError()

    val userLocation: Location

    fun setProgressVisible(visible: Boolean)

    /**
     * An empty companion lets extension members be declared on PostOfficesView.Companion.
     */
    companion object
}
