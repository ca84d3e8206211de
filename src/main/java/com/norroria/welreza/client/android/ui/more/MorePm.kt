/*
 * Presentation model for the "more" tab: it builds the item list from remote config, routes item
 * taps to deeplinks, web views or booking screens, and logs analytics for each tap. performCreate
 * subscribes every input action and then fires userRequest. The account stream from that request
 * sets userLoaded and triggers moreItemsRequest, which rebuilds moreItems. Tapped deeplinks that
 * need a user pass through deeplinkNavigate, which loads the cached user, updates userInfo and
 * emits deeplinkCommand. deeplinkClick then opens booking either directly or after fetching
 * bookings, and activity results are matched against the current moreItems list.
 */
package com.norroria.welreza.client.android.ui.more

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.more.items.MoreItemsAdapter

import io.reactivex.Observable

import me.soldavio.rxpm.PresentationModel

import ru.welreza.android.data.NetworkStateManager
import ru.welreza.android.domain.helper.ConnectivityHelper
import ru.welreza.android.domain.manager.MobileAccountManager
import ru.welreza.android.domain.model.moreitems.MoreItem
import ru.welreza.android.domain.model.moreitems.MoreItemsInfo
import ru.welreza.android.domain.model.moreitems.TypeLink
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.repository.AdvBannersRepository
import ru.welreza.android.domain.repository.HomeSectionsRepository
import ru.welreza.android.domain.usecase.ud.GetCachedUser
import ru.welreza.android.repository.OpsBookingRepository
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.NetworkData
import ru.welreza.entities.home.HomeSections
import ru.welreza.entities.home.StaticSections
import ru.welreza.entities.po.booking.OpsBookingsEntity

class MorePm(
    advBannersRepository: AdvBannersRepository,
    private val getCachedUser: GetCachedUser,
    private val opsBookingRepository: OpsBookingRepository,
    private val remoteConfigPreferences: RemoteConfigPreferences,
    private val mobileAccountManager: MobileAccountManager,
    private val connectivityHelper: ConnectivityHelper,
    private val analyticsManager: AnalyticsManager,
    private val stringProvider: StringProvider,
    private val networkStateManager: NetworkStateManager,
    settingsRepository: SettingsRepository,
    homeSectionsRepository: HomeSectionsRepository
) : ScreenPresentationModel() {

    /**
     * Only emissions whose data is non-null reach toState, so extractStaticSections can unwrap
     * data without a null check; the observable of this state drives the banner control.
     */
    private val sections = homeSectionsRepository
        .getHomeSections()
        .toObservable()
        .map { it as NetworkData<*> }
        .filter { it.hasData() }
        .toState { networkData ->
            extractStaticSections(networkData)
        }

    /**
     * Banner loading errors are passed to handleError, which forwards them to the common default
     * error handling.
     */
    val advBannerControl =
        this.createAdvBannerControl(sections.observable,
            advBannersRepository,
            settingsRepository,
            ::handleError,
            analyticsManager,
            "Вкладка \"Ещё\"",
            remoteConfigPreferences,
            false)

    val itemClick = PresentationModel.Action<MoreItemsAdapter.Companion.MoreItemVm>()

    private val userRequest = PresentationModel.Action<Unit>()

    private val moreItemsRequest = PresentationModel.Action<Unit>()

    val userInfo = PresentationModel.State<UserInfo>()

    val accountClick = PresentationModel.Action<Unit>()

    val deeplinkClick = PresentationModel.Action<DeeplinkData>()

    val deeplinkNavigate = PresentationModel.Action<String>()

    val activityResult = PresentationModel.Action<OnActivityResultFromBookingData>()

    val loginVisibility = PresentationModel.Command<Boolean>()

    val deeplinkCommand = PresentationModel.Command<DeeplinkData>()

    val guestState = PresentationModel.State<Boolean>()

    val bookingLoading = PresentationModel.State<Boolean>()

    val bookingCommand = PresentationModel.Command<BookingData>()

    val openDeeplinkCommand = PresentationModel.Command<String>()

    val openWebViewCommand = PresentationModel.Command<OpenWebViewData>()

    val moreItems = PresentationModel.State<List<MoreItemsAdapter.Companion.MoreItemVm>>()

    /**
     * Holds whether the current account has a customerId; it starts as false until the first
     * account emission arrives.
     */
    private var userLoaded = PresentationModel.State(false)

    override fun performCreate() {
        super.performCreate()

        // distinctUntilChanged means the list is rebuilt only when customerId presence flips, for
        // example from false to true after a login; the first emission always passes and triggers
        // the initial load.
        userRequest
            .observable
            .flatMap { requestUserInfo() }
            .map { it.hasUserDetails() }
            .distinctUntilChanged()
            .untilDestroy {
                userLoaded.acceptValue(it)
                moreItemsRequest.acceptValue(Unit)
            }

        itemClick
            .observable
            .filter { it.hasItemVm() }
            .map { it.extractMoreItem() }
            .untilDestroy { openMoreItem(it) }

        accountClick
            .observable
            .untilDestroy { emitLoginVisibility(it) }

        // Each request rereads the remote config. retry resubscribes if building the list throws,
        // so later requests still reach moreItems.
        moreItemsRequest
            .observable
            .map { loadMoreItems() }
            .retry()
            .untilDestroy { moreItems.acceptValue(it) }

        // Each deeplink is paired with the cached user. userInfo is updated even for an empty
        // deeplink, but deeplinkCommand is only emitted for a non-empty one, with isLogged true
        // when the user has contacts. Errors go to handleBookingError and retry keeps the stream
        // subscribed.
        deeplinkNavigate
            .observable
            .doOnNext { bookingLoading.acceptValue(false) }
            .flatMap { deeplink ->
                getCachedUser
                    .createObservable()
                    .map { userInfo -> deeplink to userInfo }
            }
            .doOnNext { bookingLoading.acceptValue(true) }
            .doOnError { handleBookingError(it) }
            .retry()
            .untilDestroy {
                val deeplink = it.first
                val userInfo = it.second
                this.userInfo.acceptValue(userInfo)
                if (deeplink.isNotEmpty()) {
                    deeplinkCommand.acceptValue(DeeplinkData(deeplink, !userInfo.hasNoContacts()))
                }
            }

        // guestState is true when the user has contacts, so it matches the isLogged flag given to
        // deeplinkCommand.
        userInfo
            .observable
            .untilDestroy { guestState.acceptValue(!it.hasNoContacts()) }

        // This filter and the one below are exact complements, so each click takes exactly one
        // path, based on isLogged and the connectivity at that moment. Here a user who is not
        // logged in, or is offline, gets a booking command with no bookings and no postal code.
        deeplinkClick
            .observable
            .filter { it.needsLoginForDeeplink() }
            .untilDestroy { deeplinkData ->
                bookingCommand.acceptValue(BookingData(deeplink = deeplinkData.deeplink, bookings = emptyList<Any>(), postalCode = null))
            }

        // A logged-in, connected user triggers a bookings fetch first. A failed fetch is reported
        // through handleDeeplinkError, and retry keeps later clicks working.
        deeplinkClick
            .observable
            .filter { it.isLoggedDeeplink() }
            .flatMapSingle { deeplinkData ->
                opsBookingRepository
                    .getBookings()
                    .map { deeplinkData.deeplink to it }
            }
            .doOnError { handleDeeplinkError(it) }
            .retry()
            .untilDestroy {
                openBooking(it)
            }

        // Fired only after the subscriptions above exist, so the first account emission reaches
        // the userRequest chain and its moreItemsRequest handler.
        userRequest.acceptValue(Unit)

        // Results whose deepLink matches no item in the current list are dropped. A match opens
        // booking with the postal code that the result carries.
        activityResult
            .observable
            .map { findItemForActivityResult(it) }
            .filter { it.hasFoundItem() }
            .untilDestroy { openBookingFromItem(it) }

        // A second subscriber on itemClick, so each tap both opens the item and logs its
        // analytics.
        bindItemClicks()
    }

    private fun bindItemClicks() {
        itemClick
            .observable
            .filter { it.hasItemModel() }
            .map { it.extractItem() }
            .untilDestroy { item -> trackMoreItemClick(item) }
    }

    private fun findItemForActivityResult(activityResultData: OnActivityResultFromBookingData): Pair<MoreItemsAdapter.Companion.MoreItemVm?, String?> {
        // The non-null check keeps a null deepLink from matching an item that has no deeplink. The
        // postal code is carried along in the second slot of the pair.
        return moreItems.value.find { vm -> vm.moreItem?.deeplink != null && vm.moreItem?.deeplink == activityResultData.deepLink } to activityResultData.postalCode
    }

    private fun Pair<MoreItemsAdapter.Companion.MoreItemVm?, String?>.hasFoundItem(): Boolean {
        return first != null
    }

    /**
     * Groups are keyed by name, and each item's groupId is looked up against those names. Items
     * with isVisible false are dropped, while null counts as visible. Example: A and B in "Cards"
     * and C in "Help" give the titles "Cards", null, "Help". With duplicate group names, toMap
     * keeps the last group.
     */
    private fun buildMoreItems(info: MoreItemsInfo): List<MoreItemsAdapter.Companion.MoreItemVm> {
        val groupsById = info.groups.orEmpty().map { it.name to it }.toMap()
        val addedGroupTitles = mutableSetOf<String>()
        return info.moreItems.filter { it.isVisible != false }.map { item ->
            val group = groupsById[item.groupId]
            // Only the first item of a group carries the group title
            val groupTitle = group?.name?.takeIf { title -> addedGroupTitles.add(title) }
            MoreItemsAdapter.Companion.MoreItemVm(item, groupTitle)
        }
    }

    private fun openBookingFromItem(it: Pair<MoreItemsAdapter.Companion.MoreItemVm?, String?>) {
        // The non-null assertions rely on hasFoundItem and on find matching only items with a
        // non-null deeplink.
        bookingCommand.acceptValue(BookingData(it.first!!.moreItem!!.deeplink!!, emptyList<Any>(), it.second))
    }

    private fun trackMoreItemClick(moreItem: MoreItem) {
        // Every tracked item must have analytic set. The target and id are logged under the
        // more-tab location string.
        analyticsManager.logEvent(stringProvider.getString(R.string.ym_location_more), moreItem.analytic!!.target, moreItem.analytic!!.id)

        // A separate event named by the abTest value is logged only when that value is non-empty.
        if (moreItem.analytic?.abTest.isNullOrEmpty().not()) {
            analyticsManager.logEvent(moreItem.analytic!!.abTest!!)
        }
    }

    private fun emitLoginVisibility(it: Unit) {
        // The result is true only when userInfo holds a value with contacts. Before any userInfo
        // arrives, the result is false.
        loginVisibility.acceptValue(!(userInfo.valueOrNull?.hasNoContacts() ?: true))
    }

    private fun extractStaticSections(data: NetworkData<*>): StaticSections {
        // data is non-null because of the hasData filter, and the cast requires the payload to be
        // HomeSections.
        return (data.data!! as HomeSections).staticSections
    }

    private fun loadMoreItems(): List<MoreItemsAdapter.Companion.MoreItemVm> {
        return buildMoreItems(remoteConfigPreferences.getMoreItemsInfo())
    }

    private fun openMoreItem(moreItem: MoreItem) {
        // The three listed deeplinks go through deeplinkNavigate and the cached user. Other
        // deeplinks open directly. A URL item, or one with no type, opens a web view with a title
        // defaulting to empty, or emits connectionCommand when offline.
        when (moreItem.type) {
            TypeLink.TYPE_DEEPLINK -> {
                // These deeplinks need the cached user before navigating
                if (moreItem.deeplink in setOf("mobileapp://more/ops/booking", "mobileapp://payments", "mobileapp://transfers")) {
                    deeplinkNavigate.acceptValue(moreItem.deeplink!!)
                } else {
                    openDeeplinkCommand.acceptValue(moreItem.deeplink!!)
                }
            }
            TypeLink.TYPE_URL, null -> {
                if (networkStateManager.isNetworkAvailable()) {
                    openWebViewCommand.acceptValue(OpenWebViewData(moreItem.urls!!.url, moreItem.screenTitle ?: ""))
                } else {
                    connectionCommand.acceptValue(true)
                }
            }
        }
    }

    private fun requestUserInfo(): Observable<UserInfo> {
        // Every account emission is cast to UserInfo and feeds the userRequest chain.
        return mobileAccountManager.observeAccount().map { it as UserInfo }
    }

    private fun handleError(it: Throwable) {
        handleCommonErrorWithDefaults(it)
    }

    private fun handleDeeplinkError(it: Throwable) {
        handleCommonErrorWithDefaults(it)
    }

    private fun handleBookingError(it: Throwable) {
        handleCommonErrorWithDefaults(it)
    }

    private fun openBooking(data: Pair<String, OpsBookingsEntity>) {
        // Bookings come from the fetched entity. The postal code is null because it only comes
        // from activity results.
        bookingCommand.acceptValue(BookingData(data.first, data.second.bookings, null))
    }

    private fun DeeplinkData.isLoggedDeeplink() = isLogged && connectivityHelper.isConnected

    private fun DeeplinkData.needsLoginForDeeplink() = !isLogged || !connectivityHelper.isConnected

    private fun MoreItemsAdapter.Companion.MoreItemVm.hasItemModel() = moreItem != null

    private fun MoreItemsAdapter.Companion.MoreItemVm.extractItem() = moreItem!!

    private fun MoreItemsAdapter.Companion.MoreItemVm.hasItemVm() = moreItem != null

    private fun MoreItemsAdapter.Companion.MoreItemVm.extractMoreItem() = moreItem!!

    private fun NetworkData<*>.hasData() = data != null

    /**
     * Account details count as present when customerId is non-null, regardless of contacts.
     */
    private fun UserInfo.hasUserDetails() = customerId != null

    data class OnActivityResultFromBookingData(val deepLink: String?, val postalCode: String?)

    /**
     * bookings is empty when booking is opened without a fetch. postalCode is set only on the
     * activity-result path.
     */
    data class BookingData(
        val deeplink: String,
        val bookings: List<*>,
        val postalCode: String?
    )

    data class DeeplinkData(
        val deeplink: String,
        val isLogged: Boolean
    )

    data class OpenWebViewData(
        val url: String,
        val webViewTitle: String
    )
}
