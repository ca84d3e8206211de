/*
 * Presentation model for a notification list screen. It loads pages of notification history,
 * tracks a type filter and whether push is enabled, and turns them into UI states and commands.
 * Screen actions reach private handlers. Those handlers emit load events. The repository pages
 * feed historyDataState, which drives both applyLoadResult and the combined screenDataState. A
 * change of selected type resets the end-of-list flag and requests a SWITCH_CHIPS load. On
 * destroy, every notification is marked read in the repository.
 */
package com.norroria.welreza.client.android.ui.notificationcenter

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.notificationcenter.viewholderdelegate.BannerViewHolderDelegate
import com.norroria.welreza.client.android.ui.notificationcenter.viewholderdelegate.NotificationViewHolderDelegate
import io.reactivex.Observable
import kotlin.jvm.optionals.getOrNull
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.push.NotificationManager
import ru.welreza.android.domain.repository.NotificationCenterRepository
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.core.rx.debounce
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.core.ui.delegates.PaginationProgressBarViewHolderDelegate
import ru.welreza.entities.NetworkData
import ru.welreza.entities.notificationcenter.NotificationHistoryStorage
import ru.welreza.entities.notificationcenter.NotificationStorage
import ru.welreza.entities.notificationcenter.NotificationType
import ru.welreza.entities.settings.Settings
import ru.welreza.feature.mobileads.MobileAdsFeatureInjector
import ru.welreza.mobileapp.network.api.ConnectionException
import java.util.Date
import java.util.Optional

class NotificationCenterPm(
    private val notificationCenterRepository: NotificationCenterRepository,
    private val notificationManager: NotificationManager,
    private val analyticsManager: AnalyticsManager,
    settingsRepository: SettingsRepository,
    adsFeatureInjector: MobileAdsFeatureInjector,
) : ScreenPresentationModel() {

    /**
     * The fetched settings are kept as state only so that they can be passed to the ads section
     * below.
     */
    private val settingsState = settingsRepository.fetchSettings().toObservable().toState { settings: Settings -> settings }

    override val defaultAction = Action<Unit>()
    /**
     * Each handledBy action is routed to its companion-object handler. Actions created without
     * handledBy are read directly by other streams in this class.
     */
    private val loadNotificationsAction = handledBy(Action<LoadNotificationsEvent>()) { subscribeLoadNotifications(it) }
    private val refreshAction = handledBy(Action<Unit>()) { subscribeRefresh(it) }
    private val selectedTypeAction = handledBy(Action<java.util.Optional<NotificationType>>()) { subscribeSelectedType(it) }
    private val openLinkAction = handledBy(Action<String>()) { subscribeOpenLink(it) }
    /**
     * Consumed by enableNotificationsCommand and by the analytics subscription in bindInputs.
     */
    private val enableNotificationsAction = Action<Unit>()
    /**
     * Consumed only by bannerState, where every dismissal hides the banner.
     */
    private val dismissBannerAction = Action<Unit>()
    private val notificationsEnabledAction = handledBy(Action<Unit>()) { subscribeNotificationsEnabled(it) }

    /**
     * Lets the screen-open analytics event be sent just once. bindInputs sets it to false after
     * the first report.
     */
    private val isFirstScreenOpeningState by savedState(true)

    fun getOpenAppLinkCommand() = openAppLinkCommand
    fun getEnableNotificationsCommand() = enableNotificationsCommand
    fun getOpenWebLinkCommand() = openWebLinkCommand
    fun getPaginationProgressState() = paginationProgressState
    fun getRefreshAction() = refreshAction
    fun getLoadingState() = loadingState
    fun getScreenDataState() = screenDataState
    fun getSelectedTypeState() = selectedTypeState
    fun getBannerState() = bannerState
    fun getNotificationsState() = notificationsState
    fun getReloadCommand() = reloadCommand
    fun getLoadNotificationsAction() = loadNotificationsAction
    fun getOpenLinkAction() = openLinkAction
    fun getSelectedTypeAction() = selectedTypeAction
    fun getDismissBannerAction() = dismissBannerAction
    fun getNotificationsEnabledAction() = notificationsEnabledAction
    fun getEnableNotificationsAction() = enableNotificationsAction

    /**
     * Has no initial value, so screenDataState emits nothing until the first page result arrives.
     */
    private val historyDataState = State<NetworkData<NotificationHistoryStorage>>()
    /**
     * Cleared on each type switch or refresh. Set again from every non-loading page result.
     */
    private val hasMoreState = State(true)
    /**
     * Read once here at construction. Later updates come only through notificationsEnabledAction.
     */
    private val notificationsEnabledState = State(notificationManager.isPushEnabled())
    /**
     * Set once, from the first result that carries newFrom. toViewData compares item times against
     * it.
     */
    private val lastReadDateState = State<Date>()
    private val selectedTypeState = State(java.util.Optional.empty<NotificationType>())

    /**
     * LOADING results are filtered out, so the empty and error layout keeps its last settled value
     * while a page is in flight.
     */
    private val screenDataState = Observable.combineLatest(
        historyDataState.observable,
        notificationsEnabledState.observable,
        selectedTypeState.observable,
        ::combineInputs
    )
        .filter { it.first.status != NetworkData.Status.LOADING }
        .toState { triple ->
            val notificationsHistoryData = triple.first
            val isNotificationsEnabled = triple.second
            val selectedNotificationType = triple.third.getOrNull()
            // A non-empty list always gives NOTIFICATIONS. An empty list gives EMPTY_FILTER when a
            // type is selected, and EMPTY_ALL when no type is selected.
            val dataType = when {
                notificationsHistoryData.data?.notifications?.isNotEmpty() == true
                        || selectedNotificationType != null ->
                    if (notificationsHistoryData.data?.notifications?.isNotEmpty() == true
                        || selectedNotificationType == null
                    ) {
                        NotificationDataType.NOTIFICATIONS
                    } else {
                        NotificationDataType.EMPTY_FILTER
                    }

                else -> NotificationDataType.EMPTY_ALL
            }
            // A load error takes precedence over the push-disabled state. NOTIFICATIONS_DISABLED
            // is chosen only when the result carries no error.
            val errorType = when (notificationsHistoryData.error) {
                null ->
                    if (!isNotificationsEnabled) {
                        NotificationErrorType.NOTIFICATIONS_DISABLED
                    } else {
                        NotificationErrorType.NONE
                    }

                is ConnectionException -> NotificationErrorType.CONNECTION_ERROR
                else -> NotificationErrorType.SERVICE_ERROR
            }
            // Emitted as a Pair of (data type, error type). For example, an empty list with no
            // filter and a ConnectionException gives EMPTY_ALL to CONNECTION_ERROR.
            dataType to errorType
        }

    private val notificationsState = State<List<NotificationViewHolderDelegate.Data>>()
    /**
     * True only for a LOADING result whose list is empty, i.e. a full-screen loading state.
     * Pagination progress covers the non-empty case.
     */
    private val loadingState = State(false)
    private val paginationProgressState = State(PaginationProgressBarViewHolderDelegate.ProgressBarData(false))
    /**
     * The banner is visible while push is disabled. A dismissal hides it, but any later emission
     * of the enabled state shows it again if push is still off.
     */
    private val bannerState = Observable.merge(
        notificationsEnabledState.observable.map { !it },
        dismissBannerAction
            .observable
            .debounce()
            .map { false }
    ).toState { BannerViewHolderDelegate.Data(it) }

    /**
     * Each debounced defaultAction becomes a reload command for the view.
     */
    private val reloadCommand = defaultAction.observable.debounce().toCommand()
    private val openWebLinkCommand = Command<String>()
    private val openAppLinkCommand = Command<String>()
    /**
     * Debounced so that repeated taps produce a single enable-notifications command.
     */
    private val enableNotificationsCommand = enableNotificationsAction.observable.debounce().toCommand()

    /**
     * The ads section gets the selected type and settings streams, and is dismissed on refresh.
     */
    val mobileAdsSection = adsFeatureInjector.createNotificationCenterSection(
        this,
        selectedTypeState.observable,
        settingsState.observable,
    )

    override fun performCreate() {
        super.performCreate()

        // hasMoreState.reset() has to come before the SWITCH_CHIPS event, because
        // subscribeLoadNotifications filters out every event while hasMoreState.value is false.
        untilDestroy(selectedTypeState.observable) {
            hasMoreState.reset()
            acceptValue(loadNotificationsAction, LoadNotificationsEvent.SWITCH_CHIPS)
        }

        // Only results with data are applied, which is why applyLoadResult can use data!! further
        // down.
        untilDestroy(historyDataState.observable.filter { it.data != null }) { applyLoadResult(it) }

        // Called after the load subscriptions are set up, so it only adds analytics.
        bindInputs()
    }

    override fun performDestroy() {
        super.performDestroy()
        // Runs after super.performDestroy(), so everything shown during the session is marked read
        // when the screen goes away.
        notificationCenterRepository.markAllRead()
    }

    private fun bindInputs() {
        // Guarded by the saved flag, so later runs of performCreate skip the screen-open event.
        if (isFirstScreenOpeningState.value) {
            analyticsManager.reportTimedEvent("Экран Уведомления", "self", "открытие_экрана")
            acceptValue(isFirstScreenOpeningState, false)
        }

        untilDestroy(openLinkAction.observable.debounce()) {
            analyticsManager.reportTimedEvent("Экран Уведомления", "кнопка перехода по ссылке \"Перейти\"", "тап")
        }

        untilDestroy(enableNotificationsAction.observable.debounce()) {
            analyticsManager.reportTimedEvent("Экран Уведомления", "кнопка \"Включить уведомления\"", "тап")
        }
    }

    private fun applyLoadResult(notificationsHistoryData: NetworkData<NotificationHistoryStorage>) {
        // Null when the list itself is null. In that case both loadingState and the pagination
        // flag below become false.
        val isEmpty = notificationsHistoryData.data?.notifications?.isEmpty()

        acceptValue(
            loadingState,
            notificationsHistoryData.status == NetworkData.Status.LOADING && isEmpty == true
        )

        // The footer spinner shows only while loading on top of an already non-empty list.
        acceptValue(
            paginationProgressState,
            PaginationProgressBarViewHolderDelegate.ProgressBarData(
                isLoading = notificationsHistoryData.status == NetworkData.Status.LOADING
                        && isEmpty == false
            )
        )

        // Written only the first time, so later pages compare against the same date. It is set
        // before the mapping below, so the current page already uses it.
        if (!lastReadDateState.hasValue() && notificationsHistoryData.data?.newFrom != null) {
            acceptValue(lastReadDateState, notificationsHistoryData.data!!.newFrom!!)
        }

        // Each result replaces the whole list. Page merging is therefore up to the repository's
        // NotificationHistoryStorage.
        val notifications = notificationsHistoryData.data?.notifications.orEmpty()

        acceptValue(notificationsState, notifications.map { it.toViewData() })
        if (notificationsHistoryData.status != NetworkData.Status.LOADING) {
            // A non-loading page with lastReadNotificationCount of 0 marks the end of the list.
            // After that, further load events are filtered out until the next reset.
            acceptValue(hasMoreState, notificationsHistoryData.data!!.lastReadNotificationCount != 0)
        }
    }

    /**
     * Maps a stored notification to row data. The icon and the oval drawable are chosen per type,
     * and a null type gets the default icon with the silver oval.
     */
    private fun NotificationStorage.toViewData() = NotificationViewHolderDelegate.Data(
        id = id,
        text = text,
        date = time,
        deeplink = deeplink,
        url = url,
        icon = when (type) {
            NotificationType.TRACKING -> R.drawable.ic18_postal_box_default
            NotificationType.RECEIPT -> R.drawable.ic18_finance_invoice
            NotificationType.POSTOMAT -> R.drawable.ic18_map_postamat
            NotificationType.CODE -> R.drawable.ic18_privacy_unlock
            NotificationType.EZP -> R.drawable.ic18_postal_letter_shield
            NotificationType.OFFER -> R.drawable.ic18_commerce_tag
            null -> R.drawable.ic18_action_notification_default
        },
        different = when (type) {
            NotificationType.TRACKING -> R.drawable.bg_oval_xenon
            NotificationType.RECEIPT -> R.drawable.bg_oval_mandarin
            NotificationType.POSTOMAT -> R.drawable.bg_oval_sky
            NotificationType.CODE -> R.drawable.bg_oval_viola
            NotificationType.EZP -> R.drawable.bg_oval_jardin
            NotificationType.OFFER -> R.drawable.bg_oval_gold
            null -> R.drawable.bg_oval_silver
        },
        // Notifications older than the last read date (or all, while it is unknown) are shown as read
        background = if (lastReadDateState.hasValue()) {
            // An item whose time equals the last read date counts as unread, because before() is
            // strict.
            if (time.before(lastReadDateState.value)) {
                R.drawable.bg_readed_notification_item
            } else {
                R.drawable.bg_unreaded_notification_item
            }
        } else {
            R.drawable.bg_readed_notification_item
        },
    )

    /**
     * Chosen in screenDataState from the result's error and from the push-enabled flag.
     */
    enum class NotificationErrorType {
        NONE,
        NOTIFICATIONS_DISABLED,
        SERVICE_ERROR,
        CONNECTION_ERROR
    }

    /**
     * Chosen in screenDataState from list emptiness and from whether a type filter is set.
     */
    enum class NotificationDataType {
        EMPTY_ALL,
        EMPTY_FILTER,
        NOTIFICATIONS
    }

    /**
     * Only REFRESH and SWITCH_CHIPS restart from the top. SCROLL_TO_END continues after the last
     * loaded item.
     */
    enum class LoadNotificationsEvent {
        REFRESH,
        SWITCH_CHIPS,
        SCROLL_TO_END
    }

    companion object {

        /**
         * switchMap drops any page request still in flight when a new event arrives, so a chip
         * switch or refresh supersedes a pending scroll page. Events are ignored while
         * hasMoreState.value is false.
         */
        private fun NotificationCenterPm.subscribeLoadNotifications(
            observable: Observable<LoadNotificationsEvent>
        ) = observable
            .filter { hasMoreState.value }
            .switchMap {
                // Requests pages of 20. The type filter is taken from selectedTypeState at the
                // moment of the event.
                notificationCenterRepository.getNotificationPage(
                    limit = 20,
                    // Next page starts after the last loaded item unless the list is reloaded
                    from = if (!notificationsState.valueOrNull.isNullOrEmpty()
                        && it !in setOf(LoadNotificationsEvent.REFRESH, LoadNotificationsEvent.SWITCH_CHIPS))
                    {
                        // The date of the last shown row becomes the cursor for the next page.
                        notificationsState.value.last().date
                    } else {
                        null
                    },
                    type = selectedTypeState.value.getOrNull(),
                    reset = it == LoadNotificationsEvent.REFRESH
                            || (selectedTypeState.value.getOrNull() == null
                            && it == LoadNotificationsEvent.SWITCH_CHIPS),
                ).toObservable()
            }
            .doOnError { handleLoadError(it) }
            .retry()
            .subscribe { applyHistoryData(it) }

        /**
         * Delegates to the common error handling. retry() then resubscribes, so the load stream
         * survives the failure.
         */
        private fun NotificationCenterPm.handleLoadError(exception: Throwable) {
            handleCommonErrorWithDefaults(exception)
        }

        /**
         * Every page result, including LOADING ones, goes into historyDataState, and both
         * screenDataState and applyLoadResult listen to it.
         */
        private fun NotificationCenterPm.applyHistoryData(
            notificationsHistoryData: NetworkData<NotificationHistoryStorage>
        ) {
            acceptValue(historyDataState, notificationsHistoryData)
        }

        private fun NotificationCenterPm.subscribeOpenLink(observable: Observable<String>) = observable
            .debounce()
            .subscribe { link ->
                if (link.startsWith("mobileapp://")) {
                    acceptValue(openAppLinkCommand, link)
                } else {
                    acceptValue(openWebLinkCommand, link)
                }
            }

        /**
         * Repeated selection of the current type is ignored. Otherwise it would reset hasMoreState
         * and reload the first page.
         */
        private fun NotificationCenterPm.subscribeSelectedType(
            observable: Observable<java.util.Optional<NotificationType>>
        ) = observable
            .filter { it != selectedTypeState.value }
            .subscribe { acceptValue(selectedTypeState, it) }

        /**
         * Asks notificationManager again on every signal. Repeated identical answers are not
         * passed on.
         */
        private fun NotificationCenterPm.subscribeNotificationsEnabled(observable: Observable<Unit>) = observable
            .map {
                notificationManager.isPushEnabled()
            }
            .distinctUntilChanged()
            .subscribe { acceptValue(notificationsEnabledState, it) }

        /**
         * Each refresh also sends a dismiss to the ads section.
         */
        private fun NotificationCenterPm.subscribeRefresh(observable: Observable<Unit>) = observable
            .subscribe {
                // As with chip switching, hasMoreState.reset() precedes the REFRESH event so the load
                // filter does not drop it after the list has ended.
                hasMoreState.reset()
                acceptValue(loadNotificationsAction, LoadNotificationsEvent.REFRESH)
                acceptUnit(mobileAdsSection.dismissAction)
            }

        /**
         * Packs the three latest inputs into a Triple for combineLatest, in the order read by
         * screenDataState.
         */
        private fun combineInputs(
            notificationsHistoryData: NetworkData<NotificationHistoryStorage>,
            isNotificationsEnabled: Boolean,
            selectedNotificationType: java.util.Optional<NotificationType>
        ) = Triple(notificationsHistoryData, isNotificationsEnabled, selectedNotificationType)
    }
}
