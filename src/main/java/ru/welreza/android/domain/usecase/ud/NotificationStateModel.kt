/*
 * Decides which header banner and which details-screen hint to show a user, and records
 * dismissals. observeHeaderState maps each user-info emission through a fixed visit schedule, one
 * for unregistered and one for registered users, to a resolver. Each resolver checks preference
 * flags and returns either its own state or NONE. dismissHeaderState writes the flags that some
 * resolvers read, so a dismissed state stops being returned. The visit-style counter that
 * incrementVisitCounter advances and the in-memory suppression flag also feed into the results.
 */
package ru.welreza.android.domain.usecase.ud

import io.reactivex.Observable
import ru.welreza.android.domain.model.ud.EzpSettings
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.AppPreferences
import ru.welreza.android.domain.preferences.UserExperiencePreferences
import ru.welreza.android.domain.provider.cache.UserDeviceCache
import ru.welreza.android.repository.SettingsRepository

class NotificationStateModel(
    private val userDeviceCache: UserDeviceCache,
    private val getUserInfo: GetUserInfo,
    private val userExperiencePreferences: UserExperiencePreferences,
    private val appPreferences: AppPreferences,
    private val settingsRepository: SettingsRepository,
) {
    /**
     * Held only in memory, so it resets with each new instance. It is read on every header
     * emission for unregistered users.
     */
    private var notificationsSuppressed: Boolean = false

    // Fallback used when the cache has no user info yet
    private val defaultUserInfo = UserInfo()

    // -- Public API --

    fun observeHeaderState(): Observable<HeaderNotificationState> {
        // Read once when observeHeaderState is called, not on each emission, so a subscription
        // keeps the count it started with.
        val visits = appPreferences.launchCountSinceMigration
        return getUserInfo.observeUserInfo().map { userInfo ->
            if (userInfo.isRegistered && userInfo.ezpSettings?.state == EzpSettings.Companion.State.ACTIVE && !userExperiencePreferences.isSearchShown) {
                dismissHeaderState(HeaderNotificationState.GOSPOCHTA_TO_ENABLE)
                userExperiencePreferences.setSearchHintShown(true)
            }
            if (!userInfo.isRegistered) {
                // Settings are fetched with a blocking call on every emission. If anonymous
                // tracking is off or suppression is on, an unregistered user gets
                // NEED_REGISTRATION and the visit schedule is skipped.
                if (!settingsRepository.fetchSettings().blockingGet().isAnonymousTrackingEnabled || notificationsSuppressed) {
                    return@map HeaderNotificationState.NEED_REGISTRATION
                }
                // Visits 1 to 12 have fixed slots. Past that, a multiple of 10 resolves to
                // evaluate and anything else to gospochta; for example 13 goes to gospochta and 20
                // to evaluate. A count of 0 also lands on evaluate, because 0 % 10 == 0.
                when (visits) {
                    1 -> resolveTrackListState()
                    2 -> resolveRegistration1State()
                    3 -> resolveGospochtaState(userInfo)
                    4 -> resolveRegistration2State()
                    5 -> resolveGospochtaState(userInfo)
                    6 -> resolveEvaluateState()
                    7 -> resolveRegistration2State()
                    8 -> resolveGospochtaState(userInfo)
                    9 -> resolveGospochtaState(userInfo)
                    10 -> resolveRegistration3State()
                    11 -> resolveEvaluateState()
                    12 -> resolveGospochtaState(userInfo)
                    else -> if (visits % 10 == 0) resolveEvaluateState() else resolveGospochtaState(userInfo)
                }
            } else if (userExperiencePreferences.isRatingDismissed()) {
                HeaderNotificationState.GOSPOCHTA_CONFIRMED
            } else {
                // Past 12, multiples of 10 go to evaluate, other even counts to gospochta and odd
                // counts to email; for example 14 goes to gospochta, 15 to email and 30 to
                // evaluate.
                when (visits) {
                    1 -> resolveTrackListState()
                    2 -> resolveGospochtaState(userInfo)
                    3 -> resolveGospochtaState(userInfo)
                    4 -> resolveEmailState(userInfo)
                    5 -> resolveGospochtaState(userInfo)
                    6 -> resolveEvaluateState()
                    7 -> resolveGospochtaState(userInfo)
                    8 -> resolveEmailState(userInfo)
                    9 -> resolveGospochtaState(userInfo)
                    10 -> resolveEmailState(userInfo)
                    11 -> resolveEvaluateState()
                    12 -> resolveEmailState(userInfo)
                    else -> if (visits % 10 == 0) resolveEvaluateState() else if (visits % 2 == 0) resolveGospochtaState(
                        userInfo
                    ) else resolveEmailState(userInfo)
                }
            }
        }
    }

    /**
     * Every user-info emission is turned into exactly one details state; wrapping it in
     * Observable.just inside flatMap behaves like a plain map.
     */
    fun observeDetailsState(): Observable<DetailsNotificationState> {
        return getUserInfo.observeUserInfo().flatMap { userInfo ->
            Observable.just(resolveDetailsState(userInfo))
        }
    }

    /**
     * Each dismissable state clears the flag its resolver checks: REGISTRATION_1, REGISTRATION_2
     * and REGISTRATION_3 turn off isAdsEnabled, crash reporting and isOnboardingShown
     * respectively, so those resolvers then return NONE. The states in the first branch write
     * nothing.
     */
    fun dismissHeaderState(state: HeaderNotificationState) {
        when (state) {
            HeaderNotificationState.NEED_REGISTRATION,
            HeaderNotificationState.EVALUATE_APP,
            HeaderNotificationState.NONE,
                -> { /* no-op */ }

            HeaderNotificationState.TRACK_LIST_SUGGESTION ->
                appPreferences.setAnalyticsEnabled(false)

            HeaderNotificationState.REGISTRATION_1 ->
                appPreferences.isAdsEnabled = false

            HeaderNotificationState.REGISTRATION_2 ->
                appPreferences.setCrashReportingEnabled(false)

            HeaderNotificationState.REGISTRATION_3 ->
                appPreferences.isOnboardingShown = false

            HeaderNotificationState.ADD_EMAIL ->
                userExperiencePreferences.setCarouselShown(false)

            HeaderNotificationState.GOSPOCHTA_TO_ENABLE -> {
                // blockingFirst returns defaultUserInfo when the cache completes without an item,
                // so a missing cache entry takes the same path as an unregistered user.
                val userInfo =
                    userDeviceCache.getUserDevices().blockingFirst(defaultUserInfo)
                if (userInfo == defaultUserInfo || !userInfo.isRegistered) {
                    userExperiencePreferences.setTabsHintShown(false)
                } else {
                    userExperiencePreferences.setFirstSession(false)
                }
            }

            HeaderNotificationState.GOSPOCHTA_CONFIRMED ->
                userExperiencePreferences.setSearchHintShown(false)
        }
    }

    // -- Render state resolvers --

    private fun resolveTrackListState(): HeaderNotificationState {
        return if (appPreferences.isVibrationEnabled()) HeaderNotificationState.TRACK_LIST_SUGGESTION else HeaderNotificationState.NONE
    }

    private fun resolveGospochtaState(userInfo: UserInfo): HeaderNotificationState {
        // Two early exits come before any user checks. If notifications are enabled, or
        // shouldSuppressGospochta returns true, the result is NONE.
        if (appPreferences.isNotificationsEnabled()) return HeaderNotificationState.NONE
        if (shouldSuppressGospochta()) return HeaderNotificationState.NONE
        return when {
            // An ESIA-linked user is offered GOSPOCHTA_TO_ENABLE only when EZP settings exist and
            // are not ACTIVE. Missing settings give NONE.
            userInfo.isLinkedEsia -> {
                val ezpSettings = userInfo.ezpSettings
                if (ezpSettings == null) HeaderNotificationState.NONE
                else if (ezpSettings.state == EzpSettings.Companion.State.ACTIVE) HeaderNotificationState.NONE
                else HeaderNotificationState.GOSPOCHTA_TO_ENABLE
            }

            // Here the userInfo argument is checked, while the suppression check above reads the
            // cached device info instead.
            userInfo != defaultUserInfo && userInfo.isRegistered -> {
                if (userExperiencePreferences.isSwipeEnabled()) HeaderNotificationState.GOSPOCHTA_TO_ENABLE
                else HeaderNotificationState.NONE
            }

            else ->
                if (userExperiencePreferences.isBannerDismissed()) {
                    HeaderNotificationState.GOSPOCHTA_TO_ENABLE
                } else {
                    HeaderNotificationState.NONE
                }
        }
    }

    private fun resolveEmailState(userInfo: UserInfo): HeaderNotificationState {
        // ADD_EMAIL needs both an empty or null email and completed onboarding; either one failing
        // gives NONE.
        return if (!userInfo.email.isNullOrEmpty() || !userExperiencePreferences.isOnboardingComplete()) {
            HeaderNotificationState.NONE
        } else {
            HeaderNotificationState.ADD_EMAIL
        }
    }

    private fun resolveRegistration1State(): HeaderNotificationState {
        if (appPreferences.isAdsEnabled) return HeaderNotificationState.REGISTRATION_1
        return HeaderNotificationState.NONE
    }

    private fun resolveRegistration2State(): HeaderNotificationState {
        if (appPreferences.isCrashReportingEnabled()) return HeaderNotificationState.REGISTRATION_2
        return HeaderNotificationState.NONE
    }

    private fun resolveRegistration3State(): HeaderNotificationState {
        if (appPreferences.isOnboardingShown) return HeaderNotificationState.REGISTRATION_3
        return HeaderNotificationState.NONE
    }

    private fun resolveEvaluateState(): HeaderNotificationState {
        if (appPreferences.isTutorialDone()) return HeaderNotificationState.NONE
        return HeaderNotificationState.EVALUATE_APP
    }

    private fun resolveDetailsState(userInfo: UserInfo): DetailsNotificationState {
        // All three conditions must hold: the user is unregistered, the counter is on a due value,
        // and the search hint has not been shown.
        return if (!userInfo.isRegistered && isSuggestionDue() && !userExperiencePreferences.isSearchHintShown()) {
            DetailsNotificationState.REGISTER_SUGGEST
        } else {
            DetailsNotificationState.NONE
        }
    }

    // -- Internal helpers --

    private fun isSuggestionDue(): Boolean {
        // This counter is the one incrementVisitCounter advances.
        val clicks = userExperiencePreferences.getScrollDepth()
        // The check is due at 1, at 3 and at every multiple of 10, including 0; for example 2 and
        // 11 are not due, while 20 is.
        return clicks == 1 || clicks == 3 || clicks % 10 == 0
    }

    private fun shouldSuppressGospochta(): Boolean {
        // Reads the cached device info, not the emitted userInfo. Unregistered or missing users
        // are suppressed until the banner is dismissed, and registered users until swipe is
        // enabled.
        val userInfo = userDeviceCache.getUserDevices().blockingFirst(defaultUserInfo)
        return if (userInfo == defaultUserInfo || !userInfo.isRegistered) {
            !userExperiencePreferences.isBannerDismissed()
        } else {
            !userExperiencePreferences.isSwipeEnabled()
        }
    }

    /**
     * Marks the rating prompt as shown
     */
    fun markNotificationsShown() {
        userExperiencePreferences.setRatingPromptShown(true)
    }

    /**
     * Increments the counter checked by [isSuggestionDue] and clears the rating prompt flag
     */
    fun incrementVisitCounter() {
        userExperiencePreferences.setScrollDepth(userExperiencePreferences.getScrollDepth() + 1)
        userExperiencePreferences.setRatingPromptShown(false)
    }

    fun setNotificationEnabled(enabled: Boolean) {
        // Stores the value as the rating-dismissed flag, which sends registered users straight to
        // GOSPOCHTA_CONFIRMED in observeHeaderState.
        userExperiencePreferences.setRatingDismissed(enabled)
    }

    fun setNotificationsSuppressed(suppressed: Boolean) {
        this.notificationsSuppressed = suppressed
    }

    /**
     * Returns the same GetUserInfo instance this model observes.
     */
    fun getUserInfoUseCase(): GetUserInfo = getUserInfo

    // -- Enums --

    enum class HeaderNotificationState {
        NEED_REGISTRATION,
        REGISTRATION_1,
        REGISTRATION_2,
        REGISTRATION_3,
        ADD_EMAIL,
        EVALUATE_APP,
        GOSPOCHTA_TO_ENABLE,
        GOSPOCHTA_CONFIRMED,
        TRACK_LIST_SUGGESTION,
        /**
         * Every header resolver returns this when its conditions are not met.
         */
        NONE,
    }

    /**
     * Result of observeDetailsState; REGISTER_SUGGEST is produced only by resolveDetailsState.
     */
    enum class DetailsNotificationState {
        REGISTER_SUGGEST,
        NONE,
    }
}
