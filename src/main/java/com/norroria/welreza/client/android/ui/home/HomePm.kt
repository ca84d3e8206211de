/*
 * Acts as the presentation model for the home screen. It keeps the user info state, the home
 * section layout and a loading flag, and passes these streams to the child presentation models it
 * builds for each section. From the section layout and the feed ad state it derives one ordered
 * UiData list that the screen renders. A refresh reloads the user info and the home sections and
 * dismisses both ad sections. A deep link or a user data change in the sending section reloads
 * bookings or the cached user. The subscriptions are started in performCreate and last until the
 * model is destroyed.
 */
package com.norroria.welreza.client.android.ui.home

import com.norroria.welreza.client.android.ui.more.createAdvBannerControl
import com.norroria.welreza.client.android.ui.qr.nestedpm.createTrackedItemListQrCodePm
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import me.soldavio.rxpm.PresentationModel.Action
import me.soldavio.rxpm.PresentationModel.State
import ru.welreza.android.data.NetworkStateManager
import ru.welreza.android.domain.c2cprof.C2CProfService
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.UserExperiencePreferences
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.qr.QrCodeGenerationService
import ru.welreza.android.domain.repository.AdvBannersRepository
import ru.welreza.android.domain.repository.CalendarEventRepository
import ru.welreza.android.domain.repository.HomeSectionsRepository
import ru.welreza.android.domain.repository.NotificationCenterRepository
import ru.welreza.android.domain.repository.SecureDataRepository
import ru.welreza.android.domain.repository.TechbreakRepository
import ru.welreza.android.domain.usecase.ud.GetCachedUser
import ru.welreza.android.domain.usecase.ud.GetUserInfo
import ru.welreza.android.repository.OpsBookingRepository
import ru.welreza.android.repository.ProfileRepository
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.NetworkData
import ru.welreza.entities.home.HomeSections
import ru.welreza.feature.mobileads.MobileAdsFeatureInjector
import ru.welreza.feature.mobileads.ui.MobileAdsSectionPm
import ru.welreza.feature.qrAuth.ui.QrFeatureActivator

class HomePm(
    advBannersRepository: AdvBannersRepository,
    settingsRepository: SettingsRepository,
    analyticsManager: AnalyticsManager,
    qrFeatureActivator: QrFeatureActivator,
    qrCodeGenerationService: QrCodeGenerationService,
    secureDataRepository: SecureDataRepository,
    networkStateManager: NetworkStateManager,
    stringProvider: StringProvider,
    private val getUserInfo: GetUserInfo,
    getCachedUser: GetCachedUser,
    opsBookingRepository: OpsBookingRepository,
    private val homeSectionsRepository: HomeSectionsRepository,
    calendarEventRepository: CalendarEventRepository,
    notificationCenterRepository: NotificationCenterRepository,
    userExperiencePreferences: UserExperiencePreferences,
    remoteConfigPreferences: RemoteConfigPreferences,
    mobileAdsFeatureInjector: MobileAdsFeatureInjector,
    profileRepository: ProfileRepository,
    techbreakRepository: TechbreakRepository,
    c2CProfService: C2CProfService,
) : ScreenPresentationModel() {

    // region Action

    val showAdvBannerAction = Action<Unit>().handledBy {
        // Showing the banner also re-reads the cached user through loadUserInfoAction, so the
        // header and sections get the stored user again.
        it.subscribe {
            advBannerControl.visibilityState.acceptValue(true)
            loadUserInfoAction.acceptUnit()
        }
    }
    /**
     * Hiding only changes visibility; it triggers no reload.
     */
    val hideAdvBannerAction = Action<Unit>().handledBy {
        it.subscribe { advBannerControl.visibilityState.acceptValue(false) }
    }
    /**
     * The refresh action is shared: loadHomeSections, the techbreak section and the calendar
     * section all react to it.
     */
    val refreshAction = Action<Unit>()

    /**
     * Fired when the banner is shown and when sending user data changes or is saved; each firing
     * re-reads the cached user.
     */
    private val loadUserInfoAction = Action<Unit>()

    /**
     * Fired by refresh; it is the only path that toggles loadingState.
     */
    private val fetchUserInfoAction = Action<Unit>()
    /**
     * Pushes a UserInfo straight into userInfoState, so every section that observes the user
     * stream gets it without a fetch.
     */
    val userInfoUpdateAction = Action<UserInfo>().handledBy {
        it.subscribe { userInfo -> userInfoState.consumer.accept(userInfo) }
    }

    /**
     * Only URLs that start with the booking prefix in subscribeToDeepLinks have any effect.
     */
    val deepLinkAction = Action<String>()

    // endregion

    // region State

    private val userInfoState = Observable.merge(
        getUserInfo.createObservable(),
        loadUserInfoAction.observable
            .switchMap { getCachedUser.createObservable() },
        fetchUserInfoAction.observable
            .switchMap {
                // switchMap drops a fetch still running when a new refresh arrives, and doFinally
                // then resets loading to false. The empty doOnError plus retry resubscribes after
                // a failure, so one failed fetch does not end the merged user stream.
                getUserInfo.observeUserInfo()
                    .doOnSubscribe { loadingState.consumer.accept(true) }
                    .doFinally { loadingState.consumer.accept(false) }
            }
            .doOnError { }
            .retry(),
    ).toState { it }

    /**
     * The first value comes from one getHomeSections call. Later values are pushed by
     * loadHomeSections on each refresh. Responses whose data is null are skipped, so the previous
     * layout stays.
     */
    private val homeSectionsState = homeSectionsRepository.getHomeSections()
        .toObservable()
        .map { it as NetworkData<*> }
        .filter { it.data != null }
        .toState {
            // This is never null, because the filter above drops items with null data.
            it.data!! as HomeSections
        }

    /**
     * Settings are fetched once and passed only to the three mobile ad sections.
     */
    private val settingsState = settingsRepository.fetchSettings()
        .toObservable()
        .toState { it }

    /**
     * This raw flag is set true when a user fetch is subscribed and false when it ends; the screen
     * sees only the debounced copy.
     */
    private val loadingState = State<Boolean>()

    /**
     * A value is passed on only after 500 ms with no newer value. For example, true at 0 ms and
     * false at 300 ms emits only false, at 800 ms, so fast fetches never show a loader.
     */
    val debouncedLoadingState = loadingState.observable
        .debounce(LOADING_DELAY, TimeUnit.MILLISECONDS)
        .toState(false) { it }

    /**
     * Changes in this section's state rebuild orderAdapterState, which reads the feed ad unit id
     * from it.
     */
    private val feedMobileAdsPm = mobileAdsFeatureInjector.createHomeFeedAdvertisingSection(
        this,
        settingsState.observable,
    )

    // Sections without an order are dropped, the rest are sorted by their order
    val orderAdapterState = Observable.merge(
        homeSectionsState.observable,
        feedMobileAdsPm.state.observable,
    )
        .filter { homeSectionsState.hasValue() }
        .map {
            // The hasValue filter above guarantees a value here; an emission from either source
            // rebuilds the list from the latest sections.
            val homeSections = homeSectionsState.value
            val sectionsOrigin = homeSections.staticSections
            val sections = mutableListOf<Pair<Section, Int?>>().apply {
                add(Pair(Section.ADV_BANNER, sectionsOrigin.bannersSection?.order))
                add(Pair(Section.EVENTS, sectionsOrigin.eventsSection?.order))
                // Sending and services fall back to Int.MIN_VALUE and Int.MIN_VALUE + 1 when their
                // section is missing. So they are never dropped and they sort first, sending
                // before services. Any other static section with a null order is dropped by the
                // filter below.
                add(Pair(Section.SENDING, sectionsOrigin.sendSection?.order ?: Int.MIN_VALUE))
                add(Pair(Section.SERVICES, sectionsOrigin.servicesSection?.order ?: (Int.MIN_VALUE + 1)))
                add(Pair(Section.MONEY, sectionsOrigin.moneySection?.order))
                add(Pair(Section.CALENDAR, sectionsOrigin.eventsCalendarSection?.order))
                add(Pair(Section.LOTTERY, sectionsOrigin.lotterySection?.order))
                add(Pair(Section.ADVERTISING, sectionsOrigin.advertisingSection?.order))
                add(Pair(Section.ADVERTISING_2, sectionsOrigin.advertising2Section?.order))
                // Each dynamic section adds its own DYNAMIC_SECTION entry, so the list can hold
                // several of them, told apart by their order.
                homeSections.dynamicSections.forEach {
                    add(Pair(Section.DYNAMIC_SECTION, it.order))
                }
            }.filter { it.second != null }.toMutableList()
            // The sort is stable and ascending. For example, sending absent, money 3 and services
            // 5, with no banner, gives SENDING(MIN_VALUE), MONEY(3), SERVICES(5). Equal orders
            // keep the insertion order above.
            if (sections.size > 1) {
                sections.sortBy { it.second }
            }
            // The order value goes on as orderAsId, which the UI can use to tell entries of the
            // same section type apart.
            sections.map { SectionAndOrder(it.first, it.second) }
        }
        .startWith(
            listOf(
                SectionAndOrder(Section.SENDING, null),
                SectionAndOrder(Section.SERVICES, null),
            ),
        )
        .map {
            // The startWith placeholder, sending and services with null orders, also passes
            // through here before any sections arrive. The unit id comes from the first
            // FeedYandexUiData in the current feed ad state, or is null if there is none. Because
            // UiData is a data class, distinctUntilChanged drops equal rebuilds.
            UiData(
                sections = it,
                feedAdUnitId = (
                    feedMobileAdsPm.state.valueOrNull
                        ?.firstOrNull { uiData -> uiData is MobileAdsSectionPm.FeedYandexUiData }
                        as MobileAdsSectionPm.FeedYandexUiData?
                    )?.adUnitId,
            )
        }
        .distinctUntilChanged()
        .toState { it }

    // endregion

    // region Partial Presentation Model

    val headerSectionPm = createHeaderSectionPm(
        userInfoObservable = userInfoState.observable,
        analyticsManager = analyticsManager,
        stringProvider = stringProvider,
        notificationCenterRepository = notificationCenterRepository,
        userExperiencePreferences = userExperiencePreferences,
        settingsRepository = settingsRepository,
        analyticsLocation = ANALYTICS_PAGE,
    )

    /**
     * Reloads its techbreak data on every refresh.
     */
    val techbreakSectionPm = createTechbreakSectionPm(
        techbreakRepository = techbreakRepository,
        onRefreshObservable = refreshAction.observable,
    )

    /**
     * Load errors go to the common error handler. Visibility is driven by showAdvBannerAction and
     * hideAdvBannerAction.
     */
    val advBannerControl = createAdvBannerControl(
        staticSectionsObservable = homeSectionsState.observable.map { it.staticSections },
        advBannersRepository = advBannersRepository,
        settingsRepository = settingsRepository,
        onError = { handleCommonErrorWithDefaults(it) },
        analyticsManager = analyticsManager,
        analyticsLocation = ANALYTICS_PAGE,
        remoteConfigPreferences = remoteConfigPreferences,
        isStaticEnabled = true,
    )

    /**
     * Uses both the fresh and the cached user sources, plus the network state, to build the
     * tracked item QR code.
     */
    val trackedItemQrPm = createTrackedItemListQrCodePm(
        qrFeatureActivator = qrFeatureActivator,
        qrCodeGenerationService = qrCodeGenerationService,
        secureDataRepository = secureDataRepository,
        getUserInfo = getUserInfo,
        cachedUser = getCachedUser,
        settingsRepository = settingsRepository,
        analyticsManager = analyticsManager,
        networkStateManager = networkStateManager,
        analyticsLocation = ANALYTICS_PAGE,
    )

    val findPostOfficesPm = createFindPostOfficesPm(
        analyticsLocation = ANALYTICS_PAGE,
        analyticsManager = analyticsManager,
    )

    /**
     * Reloads calendar events on every refresh.
     */
    internal val calendarEventSectionPm = createCalendarEventSectionPm(
        analyticsManager = analyticsManager,
        calendarEventRepository = calendarEventRepository,
        stringProvider = stringProvider,
        analyticLocation = ANALYTICS_PAGE,
        settingsRepository = settingsRepository,
        onRefreshObservable = refreshAction.observable,
    )

    /**
     * Its userDataPm actions are observed in subscribeOnChangeServiceBookingDate.
     */
    val sendingPm = createSendingPm(
        userInfoObservable = userInfoState.observable,
        staticSectionsObservable = homeSectionsState.observable.map { it.staticSections },
        stringProvider = stringProvider,
        analyticsManager = analyticsManager,
        profileRepository = profileRepository,
        settingsRepository = settingsRepository,
        networkStateManager = networkStateManager,
        c2CProfService = c2CProfService,
    )

    /**
     * Its loadBookingsAction is fired by booking deep links.
     */
    val servicesSectionPm = createServicesSectionPm(
        staticSectionsObservable = homeSectionsState.observable.map { it.staticSections },
        analyticsManager = analyticsManager,
        stringProvider = stringProvider,
        opsBookingRepository = opsBookingRepository,
    )

    val moneySectionPm = createMoneySectionPm(
        staticSectionsObservable = homeSectionsState.observable.map { it.staticSections },
        analyticsManager = analyticsManager,
        stringProvider = stringProvider,
        userInfoObservable = userInfoState.observable,
    )

    val lotterySectionPm = createLotterySectionPm(
        staticSectionsObservable = homeSectionsState.observable.map { it.staticSections },
        analyticsManager = analyticsManager,
        stringProvider = stringProvider,
    )

    /**
     * The dismissAction of this ad section and of the second one is fired on every refresh.
     */
    val mobileAdsFirstPm = mobileAdsFeatureInjector.createHomeAdvertisingSection(
        this,
        homeSectionsState.observable.map { it.staticSections },
        settingsState.observable,
    )

    val mobileAdsSecondPm = mobileAdsFeatureInjector.createHomeAdvertising2Section(
        this,
        homeSectionsState.observable.map { it.staticSections },
        settingsState.observable,
    )

    /**
     * Gets only the dynamic part of the home sections.
     */
    val dynamicSectionsPm = createDynamicSectionsPm(
        dynamicSectionsObservable = homeSectionsState.observable.map { it.dynamicSections },
        analyticsManager = analyticsManager,
    )

    // endregion

    override fun performCreate() {
        // The base setup runs before the subscriptions below are attached.
        super.performCreate()
        loadHomeSections()
        subscribeToDeepLinks()
        subscribeOnChangeServiceBookingDate()
    }

    private fun subscribeOnChangeServiceBookingDate() {
        // A change or a save of sending user data re-reads the cached user.
        Observable.merge(
            sendingPm.userDataPm
                .userDataChangedAction
                .observable,
            sendingPm.userDataPm
                .userDataSavedAction
                .observable,
        )
            .untilDestroy {
                loadUserInfoAction.acceptUnit()
            }
    }

    private fun loadHomeSections() {
        // On each refresh this subscription fetches the user and dismisses both ad sections.
        refreshAction.observable
            .untilDestroy {
                fetchUserInfoAction.acceptUnit()
                mobileAdsFirstPm.dismissAction.acceptUnit()
                mobileAdsSecondPm.dismissAction.acceptUnit()
            }
        // switchMap drops a section load still running when a new refresh comes. The empty
        // doOnError plus retry resubscribes after an error so later refreshes still load.
        // Responses with null data are ignored, so the current layout remains.
        refreshAction.observable
            .switchMap { homeSectionsRepository.getHomeSections().toObservable() }
            .map { it as NetworkData<*> }
            .filter { it.data != null }
            .doOnError {}
            .retry()
            .untilDestroy { homeSectionsState.acceptValue(it.data!! as HomeSections) }
    }

    private fun subscribeToDeepLinks() {
        // Any URL that starts with this prefix matches, including one with a longer path or a
        // query after it.
        deepLinkAction.observable
            .filter { url -> url.startsWith("mobileapp://more/ops/booking") }
            .untilDestroy { servicesSectionPm.loadBookingsAction.acceptUnit() }
    }

    private companion object {
        /**
         * Debounce window for loadingState, in milliseconds.
         */
        const val LOADING_DELAY = 500L
        /**
         * The page label passed as the analytics location to the child presentation models.
         */
        const val ANALYTICS_PAGE = "Вкладка \"Главная\""
    }

    /**
     * The order of the constants does not decide the display order; only ties keep the order in
     * which orderAdapterState adds them.
     */
    enum class Section {
        ADV_BANNER,
        EVENTS,
        SENDING,
        SERVICES,
        MONEY,
        CALENDAR,
        LOTTERY,
        ADVERTISING,
        ADVERTISING_2,
        DYNAMIC_SECTION,
    }

    /**
     * orderAsId is null only in the startWith placeholder; otherwise it holds the section's order
     * or the fallback for sending and services.
     */
    data class SectionAndOrder(
        val section: Section,
        val orderAsId: Int?,
    )

    /**
     * feedAdUnitId is null when the feed ad state has no FeedYandexUiData entry.
     */
    data class UiData(
        val sections: List<SectionAndOrder>,
        val feedAdUnitId: String?,
    )
}
