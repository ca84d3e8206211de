package com.norroria.welreza.client.android.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.FragmentHomeBinding
import com.norroria.welreza.client.android.ui.AppActivity
import com.norroria.welreza.client.android.ui.auth.pep.PepActivity
import com.norroria.welreza.client.android.ui.auth.signin.SignInActivity
import com.norroria.welreza.client.android.ui.auth.userprofile.UserProfileActivity
import com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.mybonus.MyBonusScreen
import com.norroria.welreza.client.android.ui.c2cprof.dialog.C2CProfDetailsBottomSheet
import com.norroria.welreza.client.android.ui.c2cprof.onboarding.C2CProfOnboardingScreen
import com.norroria.welreza.client.android.ui.calendarevent.CalendarEventsScreen
import com.norroria.welreza.client.android.ui.calendarevent.EventViewedScrollListener
import com.norroria.welreza.client.android.ui.chat.ChatActivity
import com.norroria.welreza.client.android.ui.chat.WebChatFragment
import com.norroria.welreza.client.android.ui.featurelinks.FeatureLinksScreen
import com.norroria.welreza.client.android.ui.main.MainActivity
import com.norroria.welreza.client.android.ui.main.ToolbarVisibilityController
import com.norroria.welreza.client.android.ui.notificationcenter.NotificationCenterScreen
import com.norroria.welreza.client.android.ui.notificationcenter.onboarding.NotificationCenterOnboardingScreen
import com.norroria.welreza.client.android.ui.order_courier.CourierActivity
import com.norroria.welreza.client.android.ui.po.booking_info.PostOfficeBookingInfoScreen
import com.norroria.welreza.client.android.ui.qr.QrCodeScreen
import com.norroria.welreza.client.android.ui.qr.QrConnectScreen
import com.norroria.welreza.client.android.ui.qr.without.sms.SignInAndFeatureConnectActivity
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.SendPackageScreen
import com.norroria.welreza.client.android.ui.shared.decoration.SpacingItemDecoration
import com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailsActivity
import com.norroria.welreza.client.android.ui.tracking.details.postofficesmap.TrackedItemDetailsPostOfficeActivity
import com.norroria.welreza.client.android.ui.tracking.details.sections.EmptyItemViewHolderDelegate
import com.norroria.welreza.client.android.ui.webview.WebViewActivity
import ru.welreza.android.domain.c2cprof.C2CProfService
import ru.welreza.android.domain.safety.QrConnectLaunchType
import ru.welreza.android.rptransfer.TransfersContract
import ru.welreza.android.utils.extensions.isDarkTheme
import ru.welreza.android.utils.extensions.setVisible
import ru.welreza.android.utils.extensions.setupSystemBars
import ru.welreza.core.common.di.provider.MobileAdsDependenciesProvider
import ru.welreza.core.ui.setInsets
import ru.welreza.entities.po.booking.OpsBookingInfoEntity
import ru.welreza.feature.qrAuth.ui.NavigationHelper
import ru.welreza.mobileapp.widget.adapterdelegates.HorizontalBordersItemDecorator
import ru.welreza.mobileapp.widget.adapterdelegates.HorizontalViewHolderDelegate
import ru.welreza.mobileapp.widget.adapterdelegates.SingleAdapter
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate
import ru.welreza.mobileapp.widget.adapterdelegates.submitItems
import ru.welreza.payments.PaymentContract

class HomeScreen : Screen<HomePm, FragmentHomeBinding>() {

    /**
     * Lazy because requireContext throws before the fragment is attached. The cast throws if the
     * application does not implement MobileAdsDependenciesProvider.
     */
    private val mobileAdsDependencies by lazy {
        (requireContext().applicationContext as MobileAdsDependenciesProvider).provideMobileAdsDependencies()
    }

    private val emptyAdapter = SingleAdapter(EmptyItemViewHolderDelegate())

    private val techbreakAdapter = SingleAdapter(
        TechbreakDelegate(),
    )

    private val eventsAdapter = SingleAdapter(
        EventsDelegate(
            { bm.qrLinksState.onQrClick.trigger() },
            { bm.postOfficeMapState.onPostOfficeMapClick.trigger() }
        ),
    )

    private val calendarAdapter = SingleAdapter(
        HorizontalViewHolderDelegate(
            arrayOf<ViewHolderDelegate<*>>(
                CalendarEventDelegate(
                    { bm.calendarState.onEventClick push it },
                    { bm.calendarState.onEventActionClick push it }
                ),
                ShowAllEventsDelegate(
                    { bm.calendarState.onShowAllClick.trigger() }
                )
            ),
            listOf(
                HorizontalBordersItemDecorator(
                    R.dimen.home_events_calendar_space_vertical,
                    R.dimen.spacebar_12dp,
                    R.dimen.spacebar_12dp,
                    R.dimen.home_events_calendar_space_vertical,
                    R.dimen.home_events_calendar_space_between
                )
            )
        ).apply {
            // Reports which calendar events have scrolled into view to onEventsViewed.
            addScrollListener(
                EventViewedScrollListener { bm.calendarState.onEventsViewed push it }
            )
        }
    )

    private val sendingAdapter = SingleAdapter(
        SendingDelegate(
            { bm.sendingState.onSendPackageClick.trigger() },
            { bm.sendingState.onSendCourierClick.trigger() },
            { bm.sendingState.onPostOfficeCounterClick.trigger() },
            { bm.sendingState.onShipmentClick.trigger() },
            { bm.sendingState.onMyBonusClick.trigger() },
            { bm.sendingState.c2cProfState.onOnboardingClick.trigger() },
            { bm.sendingState.c2cProfState.onDetailsClick.trigger() },
            { bm.sendingState.c2cProfState.onConnectClick.trigger() },
            { bm.sendingState.c2cProfState.onCloseClick.trigger() },
        ),
    )

    private val servicesAdapter = SingleAdapter(
        ServicesDelegate(
            { bm.servicesState.onDeliveredToApartmentClick.trigger() },
            { bm.servicesState.onRecipientRefusedToAcceptClick.trigger() },
            { bm.servicesState.onFirstTimeDeliveryClick.trigger() },
            { bm.servicesState.onParcelReturnClick.trigger() },
            { bm.servicesState.onLetterForIndividualClick.trigger() },
            { bm.servicesState.onLetterNoticeClick.trigger() },
            { bm.servicesState.onPostOfficesClick.trigger() }
        ),
    )

    private val moneyAdapter = SingleAdapter(
        MoneyDelegate(
            { bm.moneyState.onTransactionConfirmClick.trigger() },
            { bm.moneyState.onTransactionInfoClick.trigger() },
            { bm.moneyState.onPostInformationClick.trigger() }
        ),
    )

    private val bannerSectionAdapter = SingleAdapter(
        BannerSectionDelegate(
            { bm.dynamicSectionBanner.onBannerClick.trigger() }
        ),
    )

    private val advBannerAdapter by lazy {
        SingleAdapter(
            AdvBannerDelegate(
                { bm.advertisingBanner.onBannerClick push it },
                { bm.advertisingBanner.onBannerSecondaryClick push it },
                { bm.advertisingBanner.onPositionChanged push it },
                policeManager.glideImageLoader()
            )
        )
    }

    private val advertisingAdapter by lazy {
        mobileAdsDependencies.adapterFactory().createCarouselAdapter { bm.advertisingState.onAdClick push it }
    }

    private val advertising2Adapter by lazy {
        mobileAdsDependencies.adapterFactory().createCarouselAdapter { bm.moneyCarouselState.onAdClick push it }
    }

    /**
     * Filled only by applyUiData. A later rebuild overwrites entries with the same order but never
     * removes old ones.
     */
    private val dynamicSectionAdapters: MutableMap<Int, SingleAdapter<Any>> = mutableMapOf()

    private val deepLinkIntentFactory by lazy {
        policeManager.deepLinkIntentFactory()
    }

    private var layoutResId: Int = 0

    override fun getAnalyticsId(): Int {
        return layoutResId
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater)
    }

    override fun getPm(): HomePm {
        return policeManager.homeScreenPm()
    }

    override fun onStart() {
        super.onStart()
        updateToolbarVisibility()
    }

    override fun bindPm(pm: HomePm) {
        // A pull to refresh triggers refreshAll, and isRefreshing drives the spinner, so the model
        // alone decides when it stops.
        binding.swipeRefreshLayout.setOnRefreshListener { pm.refreshAll.trigger() }
        pm.isRefreshing bindTo { binding.swipeRefreshLayout.isRefreshing = it }
        pm.state.observable bindTo ::applyUiData

        // The empty row is always present and always first in the ConcatAdapter built by
        // applyUiData.
        emptyAdapter.setItem(Unit)

        observeHeaderClicks()
        observeTechbreak()
        observeBanners()
        observeHomeSections()
        observeCalendarState()
        observeAuthState()
        observeBookingState()
        observeMoney()
        observeLottery()
        observeCarousels()
        observeAdsDialogs()
        observeDynamicSections()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            root.setInsets(
                bottom = true,
                consumeInsets = false,
            )

            header.setInsets(
                top = true,
            )

            content.setInsets(
                paddingTop = R.dimen.spacebar_6dp,
                paddingBottom = R.dimen.spacebar_6dp
            )
            // Only the layout manager and decoration are set here; the adapter is attached later,
            // when pm.state first emits.
            content.layoutManager = LinearLayoutManager(context)
            val spacing = resources.getDimensionPixelSize(R.dimen.spacebar_6dp)
            content.addItemDecoration(
                SpacingItemDecoration(0, spacing, 0, spacing)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // advertisingAdapter is lazy, so if nothing touched it earlier, this call creates it from
        // mobileAdsDependencies.
        advertisingAdapter.notifyDataSetChanged()
        updateToolbarVisibility()
        activity?.run {
            setupSystemBars(false, !isDarkTheme())
        }
        bm.onScreenResume.trigger()
        // Runs after onScreenResume, so the model has seen the resume before the deep link
        // arrives. A null arguments bundle or a missing key pushes nothing.
        consumeDeepLinkArgument()
    }

    override fun onPause() {
        super.onPause()
        bm.onScreenPause.trigger()
    }

    override fun onDestroyView() {
        // The adapters are fields that outlive the view. Detaching them here stops them from
        // holding on to the destroyed RecyclerView when the view is recreated.
        binding.content.adapter = null
        // The header web view is cleared before super, while the binding is still reachable.
        binding.header.clearWebView()

        super.onDestroyView()
    }

    /**
     * Fragment.onActivityResult and startActivityForResult are deprecated in AndroidX. Results
     * here still come through this override.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Every branch acts only on RESULT_OK, so a cancelled flow leaves the model unchanged.
        when (requestCode) {
            REQUEST_SIGN_IN,
            REQUEST_PEP,
            -> {
                if (resultCode == Activity.RESULT_OK) {
                    // If the result carries no user info, authorization is not pushed, but the QR
                    // flag is still set to false.
                    SignInActivity.getUserInfoExtra(data)?.let { bm.isAuthorized push it }
                    bm.qrLinksState.isQrEnabled push false
                }
            }

            // Only QR connect sets the QR flag to true; sign-in and PEP results set it to false.
            REQUEST_QR_CONNECT ->
                if (resultCode == Activity.RESULT_OK) {
                    bm.qrLinksState.isQrEnabled push true
                }

            REQUEST_MONEY_SIGN_IN -> {
                if (resultCode == Activity.RESULT_OK) {
                    SignInActivity.getUserInfoExtra(data)?.let { bm.isAuthorized push it }
                    // Once money sign-in succeeds, the confirm-click event fires again so the
                    // transaction flow continues without another tap.
                    bm.moneyState.onTransactionConfirmClick.trigger()
                }
            }

            REQUEST_HEADER_SIGN_IN -> {
                if (resultCode == Activity.RESULT_OK) {
                    SignInActivity.getUserInfoExtra(data)?.let { bm.isAuthorized push it }
                    bm.headerState.onSignInSuccess.trigger()
                }
            }

            REQUEST_NOTIFICATION_ONBOARDING -> {
                if (resultCode == Activity.RESULT_OK) {
                    bm.headerState.onOnboardingFinished.trigger()
                }
            }

            REQUEST_USER_PROFILE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A profile change refreshes every section, not only the header.
                    bm.refreshAll.trigger()
                }
            }

            REQUEST_HEADER_SIGN_IN_SECONDARY -> {
                if (resultCode == Activity.RESULT_OK) {
                    SignInActivity.getUserInfoExtra(data)?.let { bm.isAuthorized push it }
                }
            }

            REQUEST_C2C_PROF_SIGN_IN -> {
                if (resultCode == Activity.RESULT_OK) {
                    // C2C sign-in reports the user only to the c2cProf state, not to
                    // bm.isAuthorized.
                    SignInActivity.getUserInfoExtra(data)?.let { bm.sendingState.c2cProfState.onSignedIn push it }
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Always false, so this screen never consumes the back press itself.
     */
    override fun handleBackPress(): Boolean {
        return false
    }

    /**
     * Hides the host toolbar while this screen is shown. It is called from both onStart and
     * onResume. If the activity is not a ToolbarVisibilityController, nothing happens.
     */
    fun updateToolbarVisibility() {
        (activity as? ToolbarVisibilityController)?.setToolbarVisible(this, false)
    }

    private val bm: HomePm
        get() = rxModel

    private fun consumeDeepLinkArgument() {
        val deepLink = arguments?.getString(ARG_DEEPLINK, null)
        // The argument is removed right after it is read because this runs on every onResume.
        // Without the removal, the same deep link would be pushed again each time the screen
        // resumes.
        arguments?.remove(ARG_DEEPLINK)
        if (deepLink != null) {
            bm.onDeepLink push deepLink
        }
    }

    /**
     * Every emission builds a new ConcatAdapter and replaces the RecyclerView adapter. The empty
     * and techbreak rows are always first, then the sections in the order of data.sections, then
     * the ads adapter if adsData is present. The fixed section adapters are reused, so their items
     * survive a rebuild.
     */
    private fun applyUiData(data: HomePm.UiData) {
        val adapter = ConcatAdapter(emptyAdapter, techbreakAdapter)
        for (sectionAndOrder in data.sections) {
            val sectionAdapter: RecyclerView.Adapter<*> = when (sectionAndOrder.section) {
                HomePm.Section.ADV_BANNER -> advBannerAdapter
                HomePm.Section.EVENTS -> eventsAdapter
                HomePm.Section.SENDING -> sendingAdapter
                HomePm.Section.SERVICES -> servicesAdapter
                HomePm.Section.MONEY -> moneyAdapter
                HomePm.Section.LOTTERY -> bannerSectionAdapter
                HomePm.Section.CALENDAR -> calendarAdapter
                HomePm.Section.ADVERTISING -> advertisingAdapter
                HomePm.Section.ADVERTISING_2 -> advertising2Adapter
                HomePm.Section.DYNAMIC_SECTION -> {
                    // Created before the order check, so a section without an order still builds
                    // an adapter that is then discarded.
                    val dynamicAdapter = SingleAdapter<Any>(
                        DynamicSectionDelegate(
                            policeManager.glideImageLoader(),
                            { banner -> bm.dynamicSectionsState.onBannerClick push banner },
                            { link -> bm.dynamicSectionsState.onLinkClick push link }
                        )
                    )
                    // Sections without an order are left out of the list
                    val order = sectionAndOrder.order ?: continue
                    // This map is keyed by the section order, but observeDynamicSections looks
                    // entries up by sectionId, so dynamic content only reaches an adapter whose
                    // order equals that sectionId. Each rebuild puts a fresh adapter with no item
                    // under the key, and it stays empty until dynamicSectionsState.data emits
                    // again.
                    dynamicSectionAdapters[order] = dynamicAdapter
                    dynamicAdapter
                }
            }
            adapter.addAdapter(sectionAdapter)
        }
        // A new ads adapter is created on every emission that carries adsData rather than being
        // kept in a field.
        data.adsData?.let { adapter.addAdapter(mobileAdsDependencies.adapterFactory().createAdapter(it)) }
        binding.content.adapter = adapter
    }

    private fun observeHeaderClicks() {
        binding.header.postOffices.clicks() bindTo { bm.headerState.onHeaderPostOfficeClick.trigger() }
        binding.header.chat.clicks() bindTo { bm.headerState.onHeaderChatClick.trigger() }
        binding.header.notifications.clicks() bindTo { bm.headerState.onHeaderNotificationClick.trigger() }
        binding.header.profileContainer.clicks() bindTo { bm.headerState.onHeaderProfileClick.trigger() }
        binding.search.clicks() bindTo { bm.headerState.onSearchClick.trigger() }

        bm.headerState.data.observable bindTo ::bindHeaderState

        bm.headerState.openPostOffices bindTo ::openTrackedPostOffices
        bm.headerState.openChat bindTo ::openChat
        bm.headerState.openMain bindTo ::openMainScreen
        bm.headerState.openCounter bindTo ::refreshHeaderCounter
        bm.headerState.openNotificationCenter bindTo ::openNotificationCenter
        bm.headerState.openNotificationOnboarding bindTo ::openNotificationOnboarding

        bm.headerState.openSignInAndConnectC bindTo ::openSignInAndConnectC
        bm.headerState.openSignInAndConnectD bindTo ::openSignInAndConnectD
        bm.headerState.openUserProfile bindTo ::openUserProfile
    }

    private fun observeTechbreak() {
        bm.techbreakState.data bindTo ::submitTechbreakData
    }

    private fun observeBanners() {
        bm.advertisingBanner.data bindTo ::updateAdvBannerData

        bm.advertisingBanner.deepLinks bindTo ::openDeepLink
        bm.advertisingBanner.uri bindTo ::openWebPage
    }

    private fun observeHomeSections() {
        // The events row has no data of its own; a single Unit item makes it show.
        eventsAdapter.setItem(Unit)

        bm.qrLinksState.goToQr bindTo ::openNavigationHelper
        bm.qrLinksState.goToDecodingScreen bindTo ::openQrCode
        bm.qrLinksState.goToSignInQrRegistration bindTo ::openQrConnect
        bm.qrLinksState.goToSignInScreen bindTo ::openSignIn
        bm.qrLinksState.goToPepScreen bindTo ::openPep
        bm.postOfficeMapState.updatePostOfficeMapTabEvent bindTo ::openTrackedPostOffices
    }

    private fun observeCalendarState() {
        // An empty list is submitted as null, matching how the other sections pass null when they
        // have nothing to show.
        bm.calendarState.data bindTo { calendarAdapter.submitItems(if (it.isEmpty()) null else it) }
        bm.calendarState.openEventsList bindTo ::openCalendarEvents
        bm.calendarState.openEventDetails bindTo ::showCalendarEventDetails
        bm.calendarState.openTrackedItem bindTo ::openTrackedItemDetails
        bm.calendarState.openSendPackage bindTo ::openSendPackage
        bm.calendarState.openWebsite bindTo ::openWebPage
    }

    private fun observeAuthState() {
        bm.sendingState.data bindTo ::submitSendingData
        bm.sendingState.openMyBonusScreen bindTo ::openMyBonus
        bm.sendingState.openSendPackageScreen bindTo ::openSendPackage
        bm.sendingState.openSendCourierScreen bindTo ::openCourier
        bm.sendingState.openSendLetterBottomSheet bindTo ::showSendLetterSheet
    }

    private fun observeBookingState() {
        bm.servicesState.data bindTo ::submitServicesState
        bm.servicesState.openFeatureLinks bindTo ::openFeatureLinks
        bm.servicesState.openUnifiedMap bindTo ::openPostOfficeMapAuthorized
        bm.servicesState.openBookingSelection bindTo ::openPostOfficeBooking
        bm.servicesState.openDeepLink bindTo ::openDeepLink
        bm.servicesState.openWebsite bindTo ::openWebPage
    }

    private fun observeMoney() {
        bm.moneyState.data bindTo ::submitMoneyData
        bm.moneyState.openTransfers bindTo ::openTransfers
        bm.moneyState.openSignInFlow bindTo ::openSignInAndConnectA
        bm.moneyState.openPayments bindTo ::openPayments
    }

    private fun observeLottery() {
        bm.dynamicSectionBanner.data bindTo ::submitBannerSection
        bm.dynamicSectionBanner.openLottery bindTo ::openLotterySheet
    }

    private fun observeDynamicSections() {
        bm.dynamicSectionsState.data bindTo { sections ->
            for (section in sections) {
                // Sections whose sectionId has no adapter in the map, such as those left out for
                // lacking an order, are dropped without error.
                dynamicSectionAdapters[section.sectionId]?.setItem(section.content)
            }
        }
        bm.dynamicSectionsState.openWebPage bindTo ::openWebPage
        bm.dynamicSectionsState.openPostDeepLink bindTo ::openDeepLink
    }

    private fun observeCarousels() {
        // As with the calendar, empty carousel lists are submitted as null.
        bm.advertisingState.data bindTo { advertisingAdapter.submitList(if (it.isEmpty()) null else it) }
        bm.moneyCarouselState.data bindTo { advertising2Adapter.submitList(if (it.isEmpty()) null else it) }
    }

    private fun observeAdsDialogs() {
        bm.sendingState.c2cProfState.openOnboarding bindTo ::openC2CProfOnboarding
        bm.sendingState.c2cProfState.openDetails bindTo ::showC2CProfDetails
        bm.sendingState.c2cProfState.openSignIn bindTo ::openC2CProfSignIn
        bm.sendingState.c2cProfState.dialog bindTo { alertData, dc ->
            AlertDialog.Builder(requireContext())
                .setTitle(alertData.title)
                .setMessage(alertData.message)
                .setPositiveButton(alertData.positiveButtonText) { _, _ -> dc.dismiss() }
                .create()
        }
    }

    private fun bindHeaderState(state: HeaderSectionPm.HeaderSectionStateUi) {
        when (state) {
            is HeaderSectionPm.HeaderSectionStateUi.HeaderSectionWithoutNotificationsStateUi -> {
                // This variant always hides the counter, whatever the notifications flag says.
                binding.header.text.setText(state.title)
                binding.header.notificationsCounter.setVisible(false)
                binding.header.notifications.setVisible(state.isNotificationsVisible)
                binding.header.profileBadge.setVisible(state.isProfileBadgeVisible)
            }
            is HeaderSectionPm.HeaderSectionStateUi.HeaderSectionWithNotificationsStateUi -> {
                binding.header.text.setText(state.title)
                binding.header.notificationsCounter.setText(state.notificationsCount)
                binding.header.notifications.setVisible(state.isNotificationsVisible)
                // In this variant the counter is shown exactly when the notifications icon is.
                binding.header.notificationsCounter.setVisible(state.isNotificationsVisible)
                binding.header.profileBadge.setVisible(state.isProfileBadgeVisible)
            }
        }
    }

    private fun openTrackedPostOffices(unit: Unit) {
        startActivity(TrackedItemDetailsPostOfficeActivity.newIntent(requireContext(), false))
    }

    private fun openPostOfficeMapAuthorized(unit: Unit) {
        startActivity(TrackedItemDetailsPostOfficeActivity.newIntent(requireContext(), true))
    }

    private fun openChat(unit: Unit) {
        startActivity(ChatActivity.createIntent(requireContext(), WebChatFragment.GetLinkType.HOME))
    }

    private fun openMainScreen(unit: Unit) {
        startActivity(MainActivity.createIntent(requireContext()))
    }

    private fun refreshHeaderCounter(count: Int) {
        binding.header.updateCounter()
    }

    private fun openNotificationCenter(unit: Unit) {
        AppActivity.start(requireContext(), NotificationCenterScreen.newInstance())
    }

    private fun openNotificationOnboarding(unit: Unit) {
        AppActivity.startForResult(this, NotificationCenterOnboardingScreen.newInstance(), REQUEST_NOTIFICATION_ONBOARDING)
    }

    /**
     * SignInAndFeatureConnectActivity is opened with the same intent by four methods. Only the
     * request code decides which branch of onActivityResult handles the result, so each caller
     * needs its own code.
     */
    private fun openSignInAndConnectA(unit: Unit) {
        startActivityForResult(
            SignInAndFeatureConnectActivity.createIntent(requireContext()),
            REQUEST_MONEY_SIGN_IN
        )
    }

    private fun openSignInAndConnectC(unit: Unit) {
        startActivityForResult(
            SignInAndFeatureConnectActivity.createIntent(requireContext()),
            REQUEST_HEADER_SIGN_IN
        )
    }

    private fun openSignInAndConnectD(unit: Unit) {
        startActivityForResult(
            SignInAndFeatureConnectActivity.createIntent(requireContext()),
            REQUEST_HEADER_SIGN_IN_SECONDARY
        )
    }

    private fun openC2CProfSignIn(unit: Unit) {
        startActivityForResult(
            SignInAndFeatureConnectActivity.createIntent(requireContext()),
            REQUEST_C2C_PROF_SIGN_IN
        )
    }

    private fun openUserProfile(unit: Unit) {
        startActivityForResult(UserProfileActivity.createIntent(requireContext(), false), REQUEST_USER_PROFILE)
    }

    private fun submitTechbreakData(data: TechbreakSectionPm.UiData) {
        // Passes null instead of the data when it is not visible.
        techbreakAdapter.setItem(if (!data.isVisible) null else data)
    }

    private fun updateAdvBannerData(data: AdvBannerDelegate.Data) {
        // Null when the banner has no content.
        advBannerAdapter.setItem(if (!data.hasContent) null else data)
    }

    private fun openDeepLink(url: String) {
        deepLinkIntentFactory.forUrl(requireContext(), url).launch()
    }

    private fun openWebPage(url: String) {
        // The title argument is passed empty for every page opened from this screen.
        startActivity(WebViewActivity.createIntent(requireContext(), "", url))
    }

    private fun openNavigationHelper(unit: Unit) {
        NavigationHelper.startDeviceAuth(requireActivity()) { result ->
            bm.qrLinksState.deviceAuthResult push result
        }
    }

    private fun openQrCode(unit: Unit) {
        AppActivity.start(requireContext(), QrCodeScreen.newInstance())
    }

    private fun openQrConnect(unit: Unit) {
        AppActivity.startForResult(this, QrConnectScreen.newInstance(QrConnectLaunchType.DEFAULT), REQUEST_QR_CONNECT)
    }

    private fun openSignIn(unit: Unit) {
        startActivityForResult(SignInActivity.createIntent(requireContext(), null), REQUEST_SIGN_IN)
    }

    private fun openPep(unit: Unit) {
        startActivityForResult(PepActivity.createIntent(requireContext()), REQUEST_PEP)
    }

    private fun openCalendarEvents(unit: Unit) {
        AppActivity.start(requireContext(), CalendarEventsScreen.newInstance())
    }

    /**
     * The tag is the class name, so show() is keyed by that tag in childFragmentManager.
     */
    private fun showCalendarEventDetails(state: CalendarEventSectionPm.CalendarEventEventUiState) {
        CalendarEventDetailsBottomSheet.newInstance(state.eventId)
            .show(childFragmentManager, CalendarEventDetailsBottomSheet::class.java.name)
    }

    private fun openTrackedItemDetails(barcode: String) {
        startActivity(TrackedItemDetailsActivity.createIntent(requireContext(), barcode, true, false, false))
    }

    private fun openSendPackage(unit: Unit) {
        AppActivity.start(requireContext(), SendPackageScreen.newInstance(null))
    }

    private fun submitSendingData(data: SendingDelegate.SendingData) {
        sendingAdapter.setItem(data)
    }

    private fun openMyBonus(unit: Unit) {
        AppActivity.start(requireContext(), MyBonusScreen.newInstance())
    }

    private fun openCourier(unit: Unit) {
        startActivity(CourierActivity.createIntent(requireContext(), null))
    }

    private fun showSendLetterSheet(unit: Unit) {
        SendLetterBottomSheet.newInstance()
            .show(childFragmentManager, SendLetterBottomSheet::class.java.name)
    }

    private fun submitServicesState(state: ServicesDelegate.ServicesStateUi) {
        servicesAdapter.setItem(state)
    }

    private fun openFeatureLinks(unit: Unit) {
        startActivity(AppActivity.createIntent(requireContext(), FeatureLinksScreen.newInstance(true)))
    }

    private fun openPostOfficeBooking(entity: OpsBookingInfoEntity) {
        startActivity(PostOfficeBookingInfoScreen.createIntent(requireContext(), entity))
    }

    private fun submitMoneyData(data: MoneyDelegate.Data) {
        // Null when the money section is not visible.
        moneyAdapter.setItem(if (!data.isVisible) null else data)
    }

    private fun openTransfers(unit: Unit) {
        startActivity(TransfersContract.createIntent(requireContext()))
    }

    private fun openPayments(unit: Unit) {
        startActivity(PaymentContract.createIntent(requireContext()))
    }

    private fun submitBannerSection(state: BannerSectionDelegate.BannerSectionStateUi) {
        // NoContentStateUi is mapped to null; every other state is submitted as is.
        bannerSectionAdapter.setItem(if (state is BannerSectionDelegate.NoContentStateUi) null else state)
    }

    private fun openLotterySheet(url: String) {
        LotteryBottomSheet.newInstance(url)
            .show(childFragmentManager, LotteryBottomSheet::class.java.name)
    }

    private fun openC2CProfOnboarding(unit: Unit) {
        AppActivity.start(requireContext(), C2CProfOnboardingScreen.newInstance())
    }

    private fun showC2CProfDetails(data: C2CProfService.DetailsUiData) {
        C2CProfDetailsBottomSheet.newInstance(data)
            .show(childFragmentManager, C2CProfDetailsBottomSheet::class.java.name)
    }

    companion object {

        val className: String = HomeScreen::class.java.name

        private const val ARG_DEEPLINK = "ARG_DEEPLINK"

        /**
         * Each code selects one branch in onActivityResult and must be unique among them. Any
         * other code falls through to super.
         */
        private const val REQUEST_SIGN_IN = 1001
        private const val REQUEST_PEP = 1002
        private const val REQUEST_QR_CONNECT = 1003
        private const val REQUEST_MONEY_SIGN_IN = 1004
        private const val REQUEST_HEADER_SIGN_IN = 1005
        private const val REQUEST_NOTIFICATION_ONBOARDING = 1006
        private const val REQUEST_USER_PROFILE = 1007
        private const val REQUEST_HEADER_SIGN_IN_SECONDARY = 1008
        private const val REQUEST_C2C_PROF_SIGN_IN = 1009

        /**
         * Creates the screen with no arguments. consumeDeepLinkArgument then finds no bundle and
         * pushes nothing.
         */
        fun newInstance(): Fragment = HomeScreen()
    }
}
