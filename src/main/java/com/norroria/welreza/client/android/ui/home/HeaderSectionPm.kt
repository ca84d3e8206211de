/*
 * Drives the home screen header: it turns the user info stream, a one-time settings fetch and a
 * notification count into one header state, and turns taps into navigation commands, badge
 * commands and analytics events. The count reloads whenever the view binds, user info changes or
 * the host sends sign-in or sign-out, but only for a loaded registered user. The header state is
 * rebuilt from the current values of the user, count and settings states each time any of them
 * emits. The notifications and profile tap handlers read and write the experience preferences. A
 * profile tap also edits the header state directly.
 */
package com.norroria.welreza.client.android.ui.home

import com.norroria.welreza.client.android.R
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.UserExperiencePreferences
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.repository.NotificationCenterRepository
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.android.utils.PhoneFormatter
import ru.welreza.core.rx.throttleUi
import ru.welreza.entities.settings.Settings

class HeaderSectionPm(
    userInfoObservable: Observable<UserInfo>,
    analyticsManager: AnalyticsManager,
    stringProvider: StringProvider,
    notificationCenterRepository: NotificationCenterRepository,
    userExperiencePreferences: UserExperiencePreferences,
    settingsRepository: SettingsRepository,
    analyticsLocation: String

) : SugaredPresentationModel() {

    private val analyticsManager: AnalyticsManager

    private val experiencePreferences: UserExperiencePreferences

    private val analyticsLocation: String

    val departmentsTapAction = Action<Unit>()
    val chatTapAction = Action<Unit>()
    val notificationsTapAction = Action<Unit>().handledBy { it.bindNotificationsFirstSeen() }
    val profileTapAction = Action<Unit>().handledBy { it.bindNotificationHistoryClick() }
    val searchTapAction = Action<Unit>()
    /**
     * Both names refer to the same Action object as notificationsTapAction. A tap sent through any
     * of them runs the first-seen handler and is reported to analytics.
     */
    val notificationsAction = notificationsTapAction
    val notificationsAliasAction = notificationsAction

    private val userProfileClickAction =
        Action<Unit>().handledBy { it.bindUserProfileClick() }

    private val userInfoState = userInfoObservable
        .toState { it }

    /**
     * The settings are fetched once, and only their notification-history flag is kept, as a
     * Boolean.
     */
    private val settingsState = settingsRepository
        .fetchSettings()
        .toObservable()
        .toState(mapFunc = Settings::isNotificationHistoryEnabled)

    private val notificationsRefreshAction = Action<Unit>()

    /**
     * The host's sign-in and sign-out results: each reloads the notification count.
     */
    val signInAction = notificationsRefreshAction
    val signOutAction = notificationsRefreshAction

    /**
     * Each trigger starts its own repository load, and flatMap takes the results in the order they
     * complete. Triggers that arrive before user info, or while the user is not registered, are
     * dropped, so no count is ever loaded for a guest.
     */
    private val notificationCountState = Observable
        .merge(
            notificationsRefreshAction.observable,
            userInfoState.observable
        )
        .filter { isRegisteredUserLoaded() }
        .flatMap { loadNotificationCount(notificationCenterRepository) }
        .toState { it }

    /**
     * The count is read with valueOrNull, so the header appears once user and settings are loaded
     * and does not wait for the count; a later count emission rebuilds it.
     */
    val headerState = Observable.merge(
        userInfoState.observable,
        notificationCountState.observable,
        settingsState.observable
    )
        .filter { isUserAndSettingsLoaded() }
        .toState { buildHeaderState(stringProvider) }

    val departmentsCommand = departmentsTapAction.observable
        .throttleUi()
        .toCommand()

    val chatCommand = chatTapAction.observable
        .throttleUi()
        .toCommand()

    val searchCommand = searchTapAction.observable
        .throttleUi()
        .toCommand()

    val showProfileBadgeCommand = Command<Unit>()

    val hideProfileBadgeCommand = Command<Unit>()

    val showGuestBadgeCommand = Command<Unit>()

    val guestProfileCommand = Command<Unit>()

    val userProfileCommand = Command<Unit>()

    /**
     * Zero counts are dropped here, so this command fires only when the loaded count is positive.
     */
    val notificationCountCommand = notificationCountState.observable
        .filter { it > 0 }
        .toCommand()

    init {

        this.analyticsManager = analyticsManager

        this.experiencePreferences = userExperiencePreferences

        this.analyticsLocation = analyticsLocation
    }

    /**
     * Each bind triggers a count reload. Before a registered user is loaded, the filter in
     * notificationCountState drops it.
     */
    override fun performBind() {
        super.performBind()

        notificationsRefreshAction.acceptUnit()
    }

    /**
     * The analytics subscriptions made here last until destroy, separately from the handlers
     * attached with handledBy.
     */
    override fun performCreate() {
        super.performCreate()

        trackTaps()
    }

    private fun Observable<Unit>.bindUserProfileClick(): Disposable {
        return this
            .throttleUi()
            .subscribe {
                userProfileCommand.acceptUnit()
            }
    }

    /**
     * hasValue is checked first so that value is only read once a user has arrived.
     */
    private fun isRegisteredUserLoaded(): Boolean {
        return userInfoState.hasValue() && userInfoState.value.isRegistered
    }

    /**
     * A null count yields no count at all, instead of a zero.
     */
    private fun loadNotificationCount(
        notificationCenterRepository: NotificationCenterRepository
    ): Observable<Int> =
        notificationCenterRepository
            .getNotificationCount()
            .toObservable()
            .filter { it != null }
            .map { it!! }

    /**
     * Taps before user info has loaded are ignored. The emitted flag is the value read before the
     * write. True gives the guest badge for an unregistered user and the profile badge for a
     * registered one. False hides the profile badge.
     */
    private fun Observable<Unit>.bindNotificationsFirstSeen(): Disposable {
        return this
            .throttleUi()
            .filter { userInfoState.hasValue() }
            .map {
                // the flag is read before it gets marked as seen
                val firstLaunch = experiencePreferences.isTipDismissed()
                experiencePreferences.setBannerDismissed(true)
                firstLaunch
            }
            .subscribe {
                if (!userInfoState.value.isRegistered && it) {
                    showGuestBadgeCommand.acceptUnit()
                } else if (it) {
                    showProfileBadgeCommand.acceptUnit()
                } else if (!it) {
                    hideProfileBadgeCommand.acceptUnit()
                }
            }
    }

    /**
     * Runs only once both user and header are loaded. It clears showProfileBadge by pushing a copy
     * of the current header. Any later emission from the merged sources rebuilds the header
     * through buildHeaderState, which computes the badge from the preferences again. The tap then
     * routes to the user or guest profile depending on isRegistered at that moment.
     */
    private fun Observable<Unit>.bindNotificationHistoryClick(): Disposable {
        return this
            .throttleUi()
            .filter {
                val isLoaded = userInfoState.hasValue() && headerState.hasValue()
                isLoaded
            }
            .map {
                experiencePreferences.setSwipeEnabled(true)

                // The when covers both variants of the sealed interface, so every header state
                // gets its badge cleared.
                when (val state = headerState.value) {
                    is HeaderSectionStateUi.HeaderSectionWithoutNotificationsStateUi -> {
                        headerState.acceptValue(state.copy(showProfileBadge = false))
                    }

                    is HeaderSectionStateUi.HeaderSectionWithNotificationsStateUi -> {
                        headerState.acceptValue(state.copy(showProfileBadge = false))
                    }
                }
            }
            .subscribe {
                if (userInfoState.value.isRegistered) {
                    userProfileCommand.acceptUnit()
                } else {
                    guestProfileCommand.acceptUnit()
                }
            }
    }

    /**
     * Each tap is throttled on its own chain and reported with analyticsLocation, a button label
     * and an action label. The profile tap's analytics and its navigation handler are throttled
     * independently.
     */
    private fun trackTaps() {

        departmentsTapAction.observable
            .throttleUi()
            .untilDestroy {
                analyticsManager.reportTimedEvent(
                    analyticsLocation,
                    "кнопка \"Отделения\"",
                    "тап"
                )
            }

        chatTapAction.observable
            .throttleUi()
            .untilDestroy {
                analyticsManager.reportTimedEvent(
                    analyticsLocation,
                    "кнопка \"Чат\"",
                    "тап"
                )
            }

        notificationsTapAction.observable
            .throttleUi()
            .untilDestroy {
                analyticsManager.reportTimedEvent(
                    analyticsLocation,
                    "кнопка \"Уведомления\"",
                    "тап"
                )
            }

        searchTapAction.observable
            .throttleUi()
            .untilDestroy {
                analyticsManager.reportTimedEvent(
                    analyticsLocation,
                    "кнопка \"Поиск\"",
                    "тап"
                )
            }

        profileTapAction.observable
            .throttleUi()
            .untilDestroy {
                analyticsManager.reportTimedEvent(
                    analyticsLocation,
                    "кнопка \"Профиль\" и \"Имя пользователя\"",
                    "тап"
                )
            }
    }

    private fun isUserAndSettingsLoaded(): Boolean {
        return userInfoState.hasValue() && settingsState.hasValue()
    }

    /**
     * Title rules: a registered user with first name "Anna" and last name "Smith" gets "Anna S.";
     * with only the last name, "S."; with neither, the formatted phone if present. A guest always
     * gets the greeting string, because nameParts stays empty.
     */
    private fun buildHeaderState(stringProvider: StringProvider): HeaderSectionStateUi {
        val userInfo = userInfoState.value
        val notificationCount = notificationCountState.valueOrNull
        val isNotificationHistoryEnabled = settingsState.value

        val nameParts = if (userInfo.isRegistered) {
            listOfNotNull(
                userInfo.firstName?.takeIf { it.isNotEmpty() },
                userInfo.lastName?.take(1)?.takeIf { it.isNotEmpty() }
                    ?.let { "$it." }
            )
        } else {
            emptyList()
        }

        val phone = userInfo.phone
        val title = when {
            nameParts.isNotEmpty() -> nameParts.joinToString(" ")
            userInfo.isRegistered && phone != null -> PhoneFormatter.formatPhone(phone)
            else -> stringProvider.getString(R.string.hi)
        }

        // The badge flag is the negation of isFirstSession, and both variants use it.
        val isFirstLaunch = !experiencePreferences.isFirstSession()

        // A null or zero count selects the variant without a label. Otherwise counts 1 to 99 show
        // as digits, so 5 gives "5", and any other count, such as 150, gives "99+".
        return if (notificationCount == null || notificationCount == 0) {
            HeaderSectionStateUi.HeaderSectionWithoutNotificationsStateUi(
                title = title,
                showProfileBadge = isFirstLaunch,
                isNotificationHistoryEnabled = isNotificationHistoryEnabled
            )
        } else {
            HeaderSectionStateUi.HeaderSectionWithNotificationsStateUi(
                title = title,
                showProfileBadge = isFirstLaunch,
                isNotificationHistoryEnabled = isNotificationHistoryEnabled,
                notificationLabel = if (notificationCount in 1..99) {
                    notificationCount.toString()
                } else {
                    "99+"
                }
            )
        }
    }

    /**
     * Both variants carry the title, the badge flag and the history flag. Only the variant with
     * notifications adds the count label, so a view must branch on the type to show it.
     */
    sealed interface HeaderSectionStateUi {
        data class HeaderSectionWithoutNotificationsStateUi(
            val title: String,
            val showProfileBadge: Boolean,
            val isNotificationHistoryEnabled: Boolean,
        ) : HeaderSectionStateUi

        data class HeaderSectionWithNotificationsStateUi(
            val title: String,
            val showProfileBadge: Boolean,
            val isNotificationHistoryEnabled: Boolean,
            val notificationLabel: String,
        ) : HeaderSectionStateUi
    }
}
