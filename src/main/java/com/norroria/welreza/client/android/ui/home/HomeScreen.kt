/*
 * Shows the home screen as one vertical RecyclerView whose adapter is a ConcatAdapter, rebuilt
 * from orderAdapterState each time it emits. Every fixed section has its own SingleAdapter field
 * that lives as long as the fragment. Click lambdas inside those adapters forward to actions on
 * HomePm's sub-models. The observe methods bind each sub-model's state to its adapter's item, and
 * its commands to the private open and show methods that start activities or bottom sheets.
 * Activity results come back through onActivityResult, where the request code decides which HomePm
 * action runs next.
 */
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
import ru.welreza.android.utils.extensions.isDarkMode
import ru.welreza.android.utils.extensions.setSystemBarsAppearance
import ru.welreza.android.utils.extensions.setVisibleOrGone
import ru.welreza.core.common.di.provider.MobileAdsDependenciesProvider
import ru.welreza.core.ui.applyInsetsPadding
import ru.welreza.entities.po.booking.OpsBookingInfoEntity
import ru.welreza.entities.ads.CarouselAd
import ru.welreza.feature.qrAuth.ui.NavigationHelper
import ru.welreza.mobileapp.widget.adapterdelegates.HorizontalBordersItemDecorator
import ru.welreza.mobileapp.widget.adapterdelegates.HorizontalViewHolderDelegate
import ru.welreza.mobileapp.widget.adapterdelegates.SingleAdapter
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate
import ru.welreza.mobileapp.widget.adapterdelegates.HorizontalItems
import ru.welreza.mobileapp.widget.adapterdelegates.ListDelegationAdapter
import ru.welreza.payments.PaymentContract

/**
 * Fragment screen driven by HomePm, using the FragmentHomeBinding layout; presentationModel,
 * binding and bindTo come from the Screen base class.
 */
class HomeScreen : Screen<HomePm, FragmentHomeBinding>() {

    /**
     * Resolved on first access by casting the application context to
     * MobileAdsDependenciesProvider. The cast throws if the application doesn't implement that
     * interface, and requireContext throws if the fragment is detached at that moment.
     */
    private val mobileAdsDependencies by lazy {
        (requireContext().applicationContext as MobileAdsDependenciesProvider).mobileAdsDependencies
    }

    /**
     * Always the first child of every ConcatAdapter built in applyUiData. bindPresentationModel
     * gives it the single Unit item.
     */
    private val emptyAdapter = SingleAdapter(EmptyItemViewHolderDelegate())

    /**
     * Shows the techbreak row only while submitTechbreakData gives it a non-null item.
     */
    private val techbreakAdapter = SingleAdapter(
        TechbreakDelegate(),
    )

    /**
     * The first lambda starts QR generation and the second starts the post office search.
     * observeHomeSections gives this adapter a Unit item, so it always shows one row once it is in
     * the list.
     */
    private val eventsAdapter = SingleAdapter(
        EventsDelegate(
            { homePm.trackedItemQrPm.generateButtonAction.runAction() },
            { homePm.findPostOfficesPm.searchAction.runAction() }
        ),
    )

    /**
     * Horizontal carousel of calendar events followed by a show-all cell. observeCalendarState
     * sets its item to null when the event list is empty, which hides the whole section.
     */
    private val calendarAdapter = SingleAdapter(
        HorizontalViewHolderDelegate<Any>(
                CalendarEventDelegate(
                    { homePm.calendarEventSectionPm.cardClickAction.runActionWith(it) },
                    { homePm.calendarEventSectionPm.actionButtonClickAction.runActionWith(it) }
                ),
                ShowAllEventsDelegate(
                    { homePm.calendarEventSectionPm.showAllEventsClickAction.runAction() }
                ),
            itemDecorations = listOf(
                HorizontalBordersItemDecorator(
                    R.dimen.home_events_calendar_space_vertical,
                    R.dimen.spacebar_12dp,
                    R.dimen.spacebar_12dp,
                    R.dimen.home_events_calendar_space_vertical,
                    R.dimen.home_events_calendar_space_between
                )
            )
        ).apply {
            // Whatever the listener reports while the carousel scrolls is passed straight to
            // hideEventsAction.
            addScrollListener(
                EventViewedScrollListener { homePm.calendarEventSectionPm.hideEventsAction.runActionWith(it) }
            )
        }
    )

    /**
     * Lambdas are passed by position, so their order must match SendingDelegate's constructor
     * parameters. Swapping two of them still compiles, because they share a type, but the taps
     * would go to the wrong action.
     */
    private val sendingAdapter = SingleAdapter(
        SendingDelegate(
            { homePm.sendingPm.openBonusesAction.runAction() },
            { homePm.sendingPm.sendParcelAction.runAction() },
            { homePm.sendingPm.sendLetterAction.runAction() },
            { homePm.sendingPm.callCourierAction.runAction() },
            { homePm.sendingPm.internationalSendAction.runAction() },
            { homePm.sendingPm.homeC2CProfPm.discountBannerAction.runAction() },
            { homePm.sendingPm.homeC2CProfPm.discountButtonAction.runAction() },
            { homePm.sendingPm.homeC2CProfPm.refreshAction.runAction() },
            { homePm.sendingPm.homeC2CProfPm.retryBonusProfileAction.runAction() },
        ),
    )

    /**
     * Same positional rule as the sending adapter: each lambda's place decides which service
     * button triggers it.
     */
    private val servicesAdapter = SingleAdapter(
        ServicesDelegate(
            { homePm.servicesSectionPm.allServicesAction.runAction() },
            { homePm.servicesSectionPm.loadBookingsAction.runAction() },
            { homePm.servicesSectionPm.postcardsAction.runAction() },
            { homePm.servicesSectionPm.ezpAction.runAction() },
            { homePm.servicesSectionPm.telegrammaAction.runAction() },
            { homePm.servicesSectionPm.prepareAction.runAction() },
            { homePm.servicesSectionPm.aboxAction.runAction() }
        ),
    )

    /**
     * The order is domestic transfer, foreign transfer, then payments, matching MoneyDelegate's
     * parameter order.
     */
    private val moneyAdapter = SingleAdapter(
        MoneyDelegate(
            { homePm.moneySectionPm.transferRusAction.runAction() },
            { homePm.moneySectionPm.transferForeignAction.runAction() },
            { homePm.moneySectionPm.paymentsAction.runAction() }
        ),
    )

    /**
     * Serves the LOTTERY section. Its click runs lotterySectionPm.clickAction, and its item is
     * null when the state is NoContentStateUi.
     */
    private val bannerSectionAdapter = SingleAdapter(
        BannerSectionDelegate(
            { homePm.lotterySectionPm.clickAction.runAction() }
        ),
    )

    /**
     * Built on first use, so presentationComponent and its glide loader are only read when
     * applyUiData or updateAdvBannerData first touches this adapter.
     */
    private val advBannerAdapter by lazy {
        SingleAdapter(
            AdvBannerDelegate(
                { homePm.advBannerControl.bannerClickAction.runActionWith(it) },
                { homePm.advBannerControl.bannerCloseAction.runActionWith(it) },
                { homePm.advBannerControl.bannerPageSelectedAction.runActionWith(it) },
                presentationComponent.glideImageLoader()
            )
        )
    }

    /**
     * The unchecked cast lets submitList accept the list emitted by mobileAdsFirstPm.state.
     * Building the adapter also forces mobileAdsDependencies to resolve.
     */
    @Suppress("UNCHECKED_CAST")
    private val advertisingAdapter by lazy {
        // The retry callback casts its argument to CarouselAd, so any other type throws here.
        mobileAdsDependencies.mobileAdsFeatureInjector.createDelegationAdapter {
            homePm.mobileAdsFirstPm.retryAction.runActionWith(it as CarouselAd)
        } as ListDelegationAdapter<Any>
    }

    /**
     * Separate instance for the second carousel, fed by mobileAdsSecondPm, so both carousels can
     * hold different lists at once.
     */
    @Suppress("UNCHECKED_CAST")
    private val advertising2Adapter by lazy {
        mobileAdsDependencies.mobileAdsFeatureInjector.createDelegationAdapter {
            // Same CarouselAd cast as the first carousel, but routed to the second model's retry
            // action.
            homePm.mobileAdsSecondPm.retryAction.runActionWith(it as CarouselAd)
        } as ListDelegationAdapter<Any>
    }

    /**
     * Filled only by applyUiData. A later rebuild reuses entries with the same order and never
     * removes old ones.
     */
    private val dynamicSectionAdapters: MutableMap<Int, SingleAdapter<DynamicSectionDelegate.UiData, *>> = mutableMapOf()

    /**
     * Resolved on first use by openDeepLink, which every route and deep-link command goes through.
     */
    private val deepLinkIntentFactory by lazy {
        presentationComponent.deepLinkIntentFactory()
    }

    /**
     * Starts at 0 and is returned as the analytics id.
     */
    private var layoutResId: Int = 0

    override fun getAnalyticsId(): Int {
        return layoutResId
    }

    /**
     * Inflates without a parent, so layout params from the container aren't applied to the root
     * view.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater)
    }

    override fun providePresentationModel(): HomePm = presentationComponent.homePm()

    override fun onStart() {
        super.onStart()
        // Hides the activity toolbar for this screen. onResume repeats this, so it also takes
        // effect when the fragment comes back without being stopped.
        updateToolbarVisibility()
    }

    override fun bindPresentationModel(pm: HomePm) {
        // A pull to refresh only runs refreshAction. The spinner is then switched off by
        // debouncedLoadingState, not by this listener.
        binding.swipeLayout.setOnRefreshListener { pm.refreshAction.runAction() }
        pm.debouncedLoadingState bindTo { binding.swipeLayout.isRefreshing = it }
        // Each emission builds a new ConcatAdapter and replaces the RecyclerView's adapter.
        pm.orderAdapterState bindTo ::applyUiData

        // Gives the leading empty row its single item before any section is added.
        emptyAdapter.setItem(Unit)

        // Every observe method subscribes to one group of sub-model states and commands.
        // observeBanners also starts the banner load once its bindings are in place.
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
            // Bottom system-bar inset goes on the root. consume = false leaves the insets
            // available to the child views below.
            root.applyInsetsPadding(
                bottom = true,
                consume = false,
            )

            // Only the header takes the top inset, so the status bar area sits above the header
            // and not above the list.
            header.applyInsetsPadding(
                top = true,
            )

            // Adds 6dp of padding above and below the list content.
            content.applyInsetsPadding(
                topPaddingRes = R.dimen.spacebar_6dp,
                bottomPaddingRes = R.dimen.spacebar_6dp
            )
            // The layout manager is set here, while the adapter is only set later, in applyUiData.
            content.layoutManager = LinearLayoutManager(context)
            // Passes the 6dp spacing as the second and fourth arguments and zero as the others.
            val spacing = resources.getDimensionPixelSize(R.dimen.spacebar_6dp)
            content.addItemDecoration(
                SpacingItemDecoration(0, spacing, 0, spacing)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebinds only the first advertising carousel on each resume. On the first resume this
        // also creates that adapter and resolves the mobile ads dependencies.
        advertisingAdapter.notifyDataSetChanged()
        updateToolbarVisibility()
        activity?.run {
            // Runs only while the fragment is attached to an activity, and passes the inverse of
            // isDarkMode as the second argument.
            setSystemBarsAppearance(false, !isDarkMode())
        }
        // Runs on every resume, but the argument is removed after it is read, so a given deep link
        // is handled once.
        consumeDeepLinkArgument()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        // The section adapters are fields and outlive the view, so the RecyclerView lets go of
        // them here. The next applyUiData attaches a new ConcatAdapter to the new view.
        binding.content.adapter = null

        super.onDestroyView()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Each branch acts only on RESULT_OK, so cancelled or failed results are ignored. Request
        // codes not listed here go to the base implementation.
        when (requestCode) {
            // Sign-in and PEP share one path: the user info extra is applied when present, then QR
            // loading is switched off with false.
            REQUEST_SIGN_IN,
            REQUEST_PEP,
            -> {
                if (resultCode == Activity.RESULT_OK) {
                    SignInActivity.getUserInfoExtra(data)?.let { homePm.userInfoUpdateAction.runActionWith(it) }
                    homePm.trackedItemQrPm.loadingAction.runActionWith(false)
                }
            }

            // A successful QR connect switches QR loading on with true. No user info is read from
            // the result.
            REQUEST_QR_CONNECT ->
                if (resultCode == Activity.RESULT_OK) {
                    homePm.trackedItemQrPm.loadingAction.runActionWith(true)
                }

            // After a sign-in started from the money section, transferRusAction runs again, so the
            // tap that required sign-in carries on.
            REQUEST_MONEY_SIGN_IN -> {
                if (resultCode == Activity.RESULT_OK) {
                    SignInActivity.getUserInfoExtra(data)?.let { homePm.userInfoUpdateAction.runActionWith(it) }
                    homePm.moneySectionPm.transferRusAction.runAction()
                }
            }

            // After a header sign-in, the user info is applied first, then
            // headerSectionPm.signInAction runs.
            REQUEST_HEADER_SIGN_IN -> {
                if (resultCode == Activity.RESULT_OK) {
                    SignInActivity.getUserInfoExtra(data)?.let { homePm.userInfoUpdateAction.runActionWith(it) }
                    homePm.headerSectionPm.signInAction.runAction()
                }
            }

            // A completed notification onboarding also runs signInAction, but no user info is read
            // from the result.
            REQUEST_NOTIFICATION_ONBOARDING -> {
                if (resultCode == Activity.RESULT_OK) {
                    homePm.headerSectionPm.signInAction.runAction()
                }
            }

            // Any change returned by the profile screen is picked up by reloading the whole home
            // screen.
            REQUEST_USER_PROFILE -> {
                if (resultCode == Activity.RESULT_OK) {
                    homePm.refreshAction.runAction()
                }
            }

            // The secondary header sign-in only applies the user info and runs no follow-up
            // action.
            REQUEST_HEADER_SIGN_IN_SECONDARY -> {
                if (resultCode == Activity.RESULT_OK) {
                    SignInActivity.getUserInfoExtra(data)?.let { homePm.userInfoUpdateAction.runActionWith(it) }
                }
            }

            REQUEST_C2C_PROF_SIGN_IN -> {
                if (resultCode == Activity.RESULT_OK) {
                    // C2C sign-in reports the user only to the c2cProf state, not to
                    // homePm.isAuthorized.
                    SignInActivity.getUserInfoExtra(data)?.let { homePm.sendingPm.homeC2CProfPm.checkBonusMembershipAction.runActionWith(it) }
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Returns false for every back press.
     */
    override fun handleBackPress(): Boolean {
        return false
    }

    /**
     * Public so other code can call it. The safe cast makes it do nothing when the host activity
     * isn't a ToolbarVisibilityController.
     */
    fun updateToolbarVisibility() {
        (activity as? ToolbarVisibilityController)?.setToolbarVisible(this, false)
    }

    /**
     * Shorthand for the base class's presentationModel, used by the lambdas in the adapter fields.
     * Those lambdas read it only when they run, not when the fields are created.
     */
    private val homePm: HomePm
        get() = presentationModel

    private fun consumeDeepLinkArgument() {
        // Read and removed straight away, so a later resume or a fragment rebuilt from the same
        // arguments doesn't run the same deep link twice.
        val deepLink = arguments?.getString(ARG_DEEPLINK, null)
        arguments?.remove(ARG_DEEPLINK)
        if (deepLink != null) {
            homePm.deepLinkAction.runActionWith(deepLink)
        }
    }

    /**
     * Child order is the empty row, techbreak, then data.sections in the order given, then an
     * optional feed ad. For example, sections SENDING then MONEY with a non-null feedAdUnitId give
     * five children: empty, techbreak, sending, money, feed ad. The fixed adapters are reused, so
     * their items survive the rebuild.
     */
    private fun applyUiData(data: HomePm.UiData) {
        val adapter = ConcatAdapter(emptyAdapter, techbreakAdapter)
        for (sectionAndOrder in data.sections) {
            // The when covers every Section value it lists and yields the matching long-lived
            // adapter, except for DYNAMIC_SECTION, which is looked up in or added to the map.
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
                    val dynamicAdapter = SingleAdapter(
                        DynamicSectionDelegate(
                            presentationComponent.glideImageLoader(),
                            { banner -> homePm.dynamicSectionsPm.bannerAction.runActionWith(banner) },
                            { link -> homePm.dynamicSectionsPm.linkAction.runActionWith(link) }
                        )
                    )
                    // Sections without an order are left out of the list
                    val order = sectionAndOrder.orderAsId ?: continue
                    // This map is keyed by the section order, but observeDynamicSections looks
                    // entries up by sectionId, so dynamic content only reaches an adapter whose
                    // order equals that sectionId. An adapter already stored under the key is
                    // reused on a rebuild, so its item survives.
                    dynamicSectionAdapters.getOrPut(order) { dynamicAdapter }
                }
            }
            // Each section adapter is added once per entry in data.sections.
            adapter.addAdapter(sectionAdapter)
        }
        // A new feed ad adapter is created on every rebuild, unlike the cached section adapters. A
        // null feedAdUnitId leaves it out.
        data.feedAdUnitId?.let { adapter.addAdapter(mobileAdsDependencies.mobileAdsFeatureInjector.createFeedAdAdapter(it)) }
        // Replacing the adapter makes the RecyclerView drop its current rows and bind the new
        // concatenation from scratch.
        binding.content.adapter = adapter
    }

    private fun observeHeaderClicks() {
        // Each header view's click stream only runs the matching headerSectionPm action. Where the
        // user ends up is decided by the commands bound below.
        binding.header.postOffices.clicks() bindTo { homePm.headerSectionPm.departmentsTapAction.runAction() }
        binding.header.chat.clicks() bindTo { homePm.headerSectionPm.chatTapAction.runAction() }
        binding.header.notifications.clicks() bindTo { homePm.headerSectionPm.notificationsTapAction.runAction() }
        binding.header.profileContainer.clicks() bindTo { homePm.headerSectionPm.profileTapAction.runAction() }
        binding.search.clicks() bindTo { homePm.headerSectionPm.searchTapAction.runAction() }

        homePm.headerSectionPm.headerState bindTo ::bindHeaderState

        // The department tap opens the post office screen with the false flag, the same target
        // used by findPostOfficesPm.searchCommand.
        homePm.headerSectionPm.departmentsCommand bindTo ::openTrackedPostOffices
        homePm.headerSectionPm.chatCommand bindTo ::openChat
        homePm.headerSectionPm.searchCommand bindTo ::openMainScreen
        homePm.headerSectionPm.notificationCountCommand bindTo ::refreshHeaderCounter
        // When this command fires, the notification center opens directly, without a result.
        homePm.headerSectionPm.hideProfileBadgeCommand bindTo ::openNotificationCenter
        // When this command fires, the onboarding opens for a result. RESULT_OK then runs
        // signInAction in onActivityResult.
        homePm.headerSectionPm.showProfileBadgeCommand bindTo ::openNotificationOnboarding

        // A guest profile tap uses REQUEST_HEADER_SIGN_IN, whose success runs signInAction. The
        // badge variant below uses the secondary code, which only applies the user info.
        homePm.headerSectionPm.guestProfileCommand bindTo ::openSignInAndConnectC
        homePm.headerSectionPm.showGuestBadgeCommand bindTo ::openSignInAndConnectD
        homePm.headerSectionPm.userProfileCommand bindTo ::openUserProfile
    }

    private fun observeTechbreak() {
        // Techbreak state is the only thing bound here. The row's visibility follows the isVisible
        // flag in submitTechbreakData.
        homePm.techbreakSectionPm.uiState bindTo ::submitTechbreakData
    }

    private fun observeBanners() {
        homePm.advBannerControl.bannerData bindTo ::updateAdvBannerData

        homePm.advBannerControl.openDeeplinkCommand bindTo ::openDeepLink
        homePm.advBannerControl.openUrlCommand bindTo ::openWebPage
        // Starts the banner load only after bannerData and the banner commands are bound.
        homePm.advBannerControl.bannerBindAction.runAction()
    }

    private fun observeHomeSections() {
        // Gives the events row its item here rather than from any state, so the row is present
        // whenever EVENTS is in the section list.
        eventsAdapter.setItem(Unit)

        // Of the QR flow commands, the auth-required command opens the device credential dialog,
        // whose result goes back to deviceAuthResultAction.
        homePm.trackedItemQrPm.authRequiredCommand bindTo ::openNavigationHelper
        homePm.trackedItemQrPm.qrGeneratedCommand bindTo ::openQrCode
        homePm.trackedItemQrPm.userInfoMissingCommand bindTo ::openQrConnect
        homePm.trackedItemQrPm.authSuccessCommand bindTo ::openSignIn
        homePm.trackedItemQrPm.profileIncompleteCommand bindTo ::openPep
        homePm.findPostOfficesPm.searchCommand bindTo ::openTrackedPostOffices
    }

    private fun observeCalendarState() {
        // An empty event list becomes a null item, which hides the carousel. A non-empty list is
        // wrapped in HorizontalItems for the horizontal delegate.
        homePm.calendarEventSectionPm.getEventItemsState() bindTo { calendarAdapter.setItem(if (it.isEmpty()) null else HorizontalItems(it)) }
        homePm.calendarEventSectionPm.showAllEventsCommand bindTo ::openCalendarEvents
        homePm.calendarEventSectionPm.openDetailsCommand bindTo ::showCalendarEventDetails
        homePm.calendarEventSectionPm.openTrackingCommand bindTo ::openTrackedItemDetails
        // Calendar bonus cards and the sending section's bonus button both open the same bonus
        // screen.
        homePm.calendarEventSectionPm.openBonusesCommand bindTo ::openMyBonus
        homePm.calendarEventSectionPm.openActionUrlCommand bindTo ::openWebPage
    }

    private fun observeAuthState() {
        // Binds the sending section's data and commands.
        homePm.sendingPm.sendingData bindTo ::submitSendingData
        homePm.sendingPm.bonusesCommand bindTo ::openMyBonus
        homePm.sendingPm.sendCommand bindTo ::openSendPackage
        homePm.sendingPm.callCourierCommand bindTo ::openCourier
        // The letter option opens a bottom sheet inside this fragment instead of starting another
        // activity.
        homePm.sendingPm.sendLetterCommand bindTo ::showSendLetterSheet
    }

    private fun observeBookingState() {
        // Binds the services section. Booking taps split into the empty case, which opens the map
        // with the true flag, and the case that opens one booking.
        homePm.servicesSectionPm.state bindTo ::submitServicesState
        homePm.servicesSectionPm.allServicesCommand bindTo ::openFeatureLinks
        homePm.servicesSectionPm.emptyBookingsCommand bindTo ::openPostOfficeMapAuthorized
        // The command value is cast to OpsBookingInfoEntity, and any other type throws here.
        homePm.servicesSectionPm.bookingsCommand bindTo { openPostOfficeBooking(it as OpsBookingInfoEntity) }
        // The ezp service opens as a deep link, while other service links open in the web view.
        homePm.servicesSectionPm.ezpCommand bindTo ::openDeepLink
        homePm.servicesSectionPm.linkCommand bindTo ::openWebPage
    }

    private fun observeMoney() {
        homePm.moneySectionPm.sectionsState bindTo ::submitMoneyData
        homePm.moneySectionPm.authorizedCommand bindTo ::openTransfers
        // When unauthorized, the user signs in with REQUEST_MONEY_SIGN_IN, and a successful result
        // re-runs transferRusAction.
        homePm.moneySectionPm.unauthorizedCommand bindTo ::openSignInAndConnectA
        homePm.moneySectionPm.paymentsCommand bindTo ::openPayments
    }

    private fun observeLottery() {
        // Lottery state feeds bannerSectionAdapter. The URL command opens the lottery bottom
        // sheet, not the web view.
        homePm.lotterySectionPm.bannerState bindTo ::submitBannerSection
        homePm.lotterySectionPm.urlCommand bindTo ::openLotterySheet
    }

    private fun observeDynamicSections() {
        // Each emission pushes every dynamic section's content into the adapter registered for
        // that section's order.
        homePm.dynamicSectionsPm.state bindTo { sections ->
            for (section in sections) {
                // Sections whose order has no adapter in the map, such as those left out for
                // lacking an order, are dropped without error.
                dynamicSectionAdapters[section.order]?.setItem(section.section)
            }
        }
        // Dynamic section links open in the web view, while routes go through the deep-link
        // factory.
        homePm.dynamicSectionsPm.urlCommand bindTo ::openWebPage
        homePm.dynamicSectionsPm.routeCommand bindTo ::openDeepLink
    }

    private fun observeCarousels() {
        // An empty list is submitted as null, which clears the first carousel.
        homePm.mobileAdsFirstPm.state bindTo { advertisingAdapter.submitList(if (it.isEmpty()) null else it) }
        // Same empty-to-null rule for the second carousel.
        homePm.mobileAdsSecondPm.state bindTo { advertising2Adapter.submitList(if (it.isEmpty()) null else it) }
    }

    private fun observeAdsDialogs() {
        homePm.sendingPm.homeC2CProfPm.discountBannerCommand bindTo ::openC2CProfOnboarding
        homePm.sendingPm.homeC2CProfPm.refreshCommand bindTo ::showC2CProfDetails
        homePm.sendingPm.homeC2CProfPm.joinBonusCommand bindTo ::openC2CProfSignIn
        // The lambda only builds the dialog from alertData. The positive button closes it through
        // dc, the dialog control passed in alongside the data.
        homePm.sendingPm.homeC2CProfPm.dialogControl bindTo { alertData, dc ->
            AlertDialog.Builder(requireContext())
                .setTitle(alertData.title)
                .setMessage(alertData.message)
                .setPositiveButton(alertData.positiveButtonText) { _, _ -> dc.dismiss() }
                .create()
        }
    }

    /**
     * Without notifications, the counter is always hidden. With notifications, the counter's text
     * is set and its visibility follows isNotificationHistoryEnabled, the same flag as the bell.
     */
    private fun bindHeaderState(state: HeaderSectionPm.HeaderSectionStateUi) {
        when (state) {
            is HeaderSectionPm.HeaderSectionStateUi.HeaderSectionWithoutNotificationsStateUi -> {
                binding.header.text.setText(state.title)
                binding.header.notificationsCounter.setVisibleOrGone(false)
                binding.header.notifications.setVisibleOrGone(state.isNotificationHistoryEnabled)
                binding.header.profileBadge.setVisibleOrGone(state.showProfileBadge)
            }
            is HeaderSectionPm.HeaderSectionStateUi.HeaderSectionWithNotificationsStateUi -> {
                binding.header.text.setText(state.title)
                binding.header.notificationsCounter.setText(state.notificationLabel)
                binding.header.notifications.setVisibleOrGone(state.isNotificationHistoryEnabled)
                binding.header.notificationsCounter.setVisibleOrGone(state.isNotificationHistoryEnabled)
                binding.header.profileBadge.setVisibleOrGone(state.showProfileBadge)
            }
        }
    }

    private fun openTrackedPostOffices(unit: Unit) {
        // Opens the post office screen with the false flag. The empty-bookings path uses the same
        // screen with true.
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
        // The count value isn't read. Each emission only plays the header notifications animation.
        binding.header.playNotificationsAnimation()
    }

    private fun openNotificationCenter(unit: Unit) {
        AppActivity.start(requireContext(), NotificationCenterScreen.contract())
    }

    private fun openNotificationOnboarding(unit: Unit) {
        AppActivity.startForResultFromFragment(this, NotificationCenterOnboardingScreen.screenContract(), REQUEST_NOTIFICATION_ONBOARDING)
    }

    /**
     * The four sign-in launchers below start the same intent. Only their request codes differ, and
     * those codes decide what onActivityResult does after a success.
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
        // Opens the profile for a result, passing false. RESULT_OK triggers a full home refresh.
        startActivityForResult(UserProfileActivity.createRequiredFieldsIntent(requireContext(), false), REQUEST_USER_PROFILE)
    }

    private fun submitTechbreakData(data: TechbreakSectionPm.UiData) {
        // A hidden state is turned into a null item, which removes the techbreak row.
        techbreakAdapter.setItem(if (!data.isVisible) null else data)
    }

    private fun updateAdvBannerData(data: AdvBannerDelegate.Data) {
        // Same hide-by-null rule for the ad banner. Calling this also creates the lazy banner
        // adapter if it doesn't exist yet.
        advBannerAdapter.setItem(if (!data.isVisible) null else data)
    }

    private fun openDeepLink(url: String) {
        startActivity(deepLinkIntentFactory.createIntent(requireContext(), url))
    }

    private fun openWebPage(url: String) {
        startActivity(WebViewActivity.createIntent(requireContext(), "", url))
    }

    private fun openNavigationHelper(unit: Unit) {
        // Shows the device credential dialog on the host activity and hands the result back to the
        // QR model.
        NavigationHelper.openDeviceCredentialDialog(requireActivity()) { result ->
            homePm.trackedItemQrPm.deviceAuthResultAction.runActionWith(result)
        }
    }

    private fun openQrCode(unit: Unit) {
        AppActivity.start(requireContext(), QrCodeScreen.contract())
    }

    private fun openQrConnect(unit: Unit) {
        // Opens QR connect for a result with the DEFAULT launch type. Only RESULT_OK turns QR
        // loading on.
        AppActivity.startForResultFromFragment(this, QrConnectScreen.contractFor(QrConnectLaunchType.DEFAULT), REQUEST_QR_CONNECT)
    }

    private fun openSignIn(unit: Unit) {
        // Starts sign-in with a null argument and REQUEST_SIGN_IN, which shares its result path
        // with PEP.
        startActivityForResult(SignInActivity.createIntent(requireContext(), null), REQUEST_SIGN_IN)
    }

    private fun openPep(unit: Unit) {
        startActivityForResult(PepActivity.createIntent(requireContext()), REQUEST_PEP)
    }

    private fun openCalendarEvents(unit: Unit) {
        AppActivity.start(requireContext(), CalendarEventsScreen.contract())
    }

    private fun showCalendarEventDetails(state: CalendarEventSectionPm.CalendarEventEventUiState) {
        // The sheet is shown in childFragmentManager and tagged with its class name.
        CalendarEventDetailsBottomSheet.newInstance(state.rawEvent)
            .show(childFragmentManager, CalendarEventDetailsBottomSheet::class.java.name)
    }

    private fun openTrackedItemDetails(barcode: String) {
        startActivity(TrackedItemDetailsActivity.createDetailsIntent(requireContext(), barcode, true, false, false))
    }

    private fun openSendPackage(unit: Unit) {
        AppActivity.start(requireContext(), SendPackageScreen.createContract(null))
    }

    private fun submitSendingData(data: SendingDelegate.SendingData) {
        // The item is always replaced, and there is no hidden state here.
        sendingAdapter.setItem(data)
    }

    private fun openMyBonus(unit: Unit) {
        AppActivity.start(requireContext(), MyBonusScreen.screenContract)
    }

    private fun openCourier(unit: Unit) {
        startActivity(CourierActivity.createIntent(requireContext(), null))
    }

    private fun showSendLetterSheet(unit: Unit) {
        SendLetterBottomSheet.newInstance()
            .show(childFragmentManager, SendLetterBottomSheet::class.java.name)
    }

    private fun submitServicesState(state: ServicesDelegate.ServicesStateUi) {
        // The item is always replaced, so the services row stays present while its section is
        // listed.
        servicesAdapter.setItem(state)
    }

    private fun openFeatureLinks(unit: Unit) {
        startActivity(AppActivity.createIntent(requireContext(), FeatureLinksScreen.createContract(true)))
    }

    private fun openPostOfficeBooking(entity: OpsBookingInfoEntity) {
        startActivity(PostOfficeBookingInfoScreen.createIntent(requireContext(), entity))
    }

    private fun submitMoneyData(data: MoneyDelegate.Data) {
        // When isVisible is false the item is null, which hides the money row.
        moneyAdapter.setItem(if (!data.isVisible) null else data)
    }

    private fun openTransfers(unit: Unit) {
        startActivity(TransfersContract.createIntent(requireContext()))
    }

    private fun openPayments(unit: Unit) {
        startActivity(PaymentContract.createIntent(requireContext()))
    }

    private fun submitBannerSection(state: BannerSectionDelegate.BannerSectionStateUi) {
        // Only NoContentStateUi hides the lottery row. Every other state is shown as it is.
        bannerSectionAdapter.setItem(if (state is BannerSectionDelegate.NoContentStateUi) null else state)
    }

    private fun openLotterySheet(url: String) {
        LotteryBottomSheet.newInstance(url)
            .show(childFragmentManager, LotteryBottomSheet::class.java.name)
    }

    private fun openC2CProfOnboarding(unit: Unit) {
        AppActivity.start(requireContext(), C2CProfOnboardingScreen.create())
    }

    private fun showC2CProfDetails(data: C2CProfService.DetailsUiData) {
        // The details data is passed to the sheet, which is shown in childFragmentManager.
        C2CProfDetailsBottomSheet.newInstance(data)
            .show(childFragmentManager, C2CProfDetailsBottomSheet::class.java.name)
    }

    companion object {

        /**
         * Fully qualified class name of this fragment, readable by other code.
         */
        val className: String = HomeScreen::class.java.name

        /**
         * Key for a deep link string in the fragment arguments, read once by
         * consumeDeepLinkArgument.
         */
        private const val ARG_DEEPLINK = "ARG_DEEPLINK"

        /**
         * onActivityResult matches results by these values, so each one must stay distinct from
         * the others.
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
         * Creates the fragment with no arguments, so consumeDeepLinkArgument finds no deep link
         * unless arguments are set afterwards.
         */
        fun newInstance(): Fragment = HomeScreen()
    }
}
